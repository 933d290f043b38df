/*
 * Turns Android library archives into a class folder and per-library resource folders, then links
 * them with the app's resources through aapt. main dispatches on the first argument: "unpack"
 * extracts, and anything else links. unpack writes RES/NAME/ with res/, R.txt and package.txt, and
 * link reads exactly that layout back. Jar contents from every AAR land in one shared class
 * folder. A stamp file records the sorted AAR list so that an unchanged list skips the work. link
 * runs aapt, maps each library's symbols to the linked ids in generated R.java files, and writes a
 * test_config.properties next to the test resources.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * The two Android build steps that Maven has no plugin for, JDK only.
 * unpack AARS CLASSES RES: each AAR's classes.jar and libs/*.jar into one class folder, its res/,
 * package and R.txt into RES/NAME/ (resources newer than the API 29 framework-res are left out).
 * link MANIFEST APPRES RES GEN APK TESTRES SKIP...: aapt links the app's and the libraries' res
 * into APK; each library package gets an R class from its R.txt with the linked ids; the test
 * class path gets Robolectric's test_config.properties.
 */
public class AndroidBuild {
    /**
     * Given to aapt with -I, so references to android: resources resolve against this APK.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Matches lStar in three forms: as an attribute on an element, as a style item, and as an attr
     * declaration with or without format. aapt1 deletes every match.
     */
    static final Pattern NEW_ATTR = Pattern.compile("\\s+android:(lStar)=\"[^\"]*\"|<item name=\"android:(lStar)\">[^<]*</item>|<attr (format=\"\\w+\" )?name=\"android:(lStar)\"\\s*/>");
    /**
     * Group 1 is the macro's name and group 2 its body. unpack collects these from values files
     * and aapt1 inlines them.
     */
    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
    /**
     * Matches an API-level suffix on a resource directory. For example, "values-v31" gives 31,
     * which is above 29, so unpack skips it; "drawable-v21" is kept.
     */
    static final Pattern NEW_DIR = Pattern.compile(".*-v(\\d+)$");

    public static void main(String[] a) throws Exception {
        if (a[0].equals("unpack")) unpack(Path.of(a[1]), Path.of(a[2]), Path.of(a[3]));
        else link(a);
    }

    static void unpack(Path aars, Path classes, Path resOut) throws IOException {
        Path stamp = classes.resolve(".unpacked");
        List<Path> files = new ArrayList<>();
        try (var s = Files.list(aars)) { s.filter(p -> p.toString().endsWith(".aar")).sorted().forEach(files::add); }
        // Only the file names are compared, so a changed AAR under the same name does not trigger
        // a new unpack.
        if (Files.exists(stamp) && Files.readString(stamp).equals(files.toString())) return;
        Files.createDirectories(classes);
        for (Path aar : files) {
            String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            Path libRes = resOut.resolve(name);
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                Map<String, String> macros = new HashMap<>();
                // This first pass gathers every macro in the AAR before the second pass rewrites
                // any XML, so a reference resolves whatever the entry order.
                for (ZipEntry e : Collections.list(zip.entries()))
                    if (e.getName().startsWith("res/values")) MACRO.matcher(new String(zip.getInputStream(e).readAllBytes(), "UTF-8")).results().forEach(m -> macros.put(m.group(1), m.group(2)));
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (ZipInputStream in = new ZipInputStream(zip.getInputStream(e))) { jar(in, classes, name); }
                    } else if (n.startsWith("res/")) {
                        // Index 1 is the qualifier directory, e.g. "res/layout-v31/a.xml" gives
                        // "layout-v31".
                        String dir = n.split("/")[1];
                        Matcher m = NEW_DIR.matcher(dir);
                        if (m.matches() && Integer.parseInt(m.group(1)) > 29) continue;
                        byte[] data = zip.getInputStream(e).readAllBytes();
                        // Outside values directories, a layout may reference an id before any file
                        // declares it, so only those files get the @+id rewrite.
                        if (n.endsWith(".xml")) data = aapt1(new String(data, "UTF-8"), macros, !dir.startsWith("values")).getBytes("UTF-8");
                        write(libRes.resolve(n), data);
                    } else if (n.equals("R.txt")) {
                        write(libRes.resolve("R.txt"), zip.getInputStream(e).readAllBytes());
                    } else if (n.equals("AndroidManifest.xml")) {
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.getInputStream(e).readAllBytes(), "UTF-8"));
                        if (m.find()) write(libRes.resolve("package.txt"), m.group(1).getBytes());
                    }
                }
            }
        }
        Files.writeString(stamp, files.toString());
    }

    /** Writes the aapt2-only forms of library resources in the form that aapt (v1) reads. */
    static String aapt1(String xml, Map<String, String> macros, boolean refsMayComeFirst) {
        // The "+" makes aapt create the id instead of failing on a reference that has not been
        // declared yet.
        if (refsMayComeFirst) xml = xml.replace("\"@id/", "\"@+id/");
        xml = NEW_ATTR.matcher(xml).replaceAll("");
        xml = MACRO.matcher(xml).replaceAll("");
        // Each @macro/NAME is replaced by the body collected from the same AAR, and
        // quoteReplacement keeps any $ or \ in it literal.
        xml = Pattern.compile("@macro/([\\w.]+)").matcher(xml).replaceAll(m -> Matcher.quoteReplacement(macros.get(m.group(1))));
        // Turns id elements and percentage dimens into generic item elements.
        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        xml = xml.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
        return xml.replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:");
    }

    static void jar(ZipInputStream in, Path classes, String owner) throws IOException {
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")) continue;
            Path target = classes.resolve(n);
            byte[] data = in.readAllBytes();
            // Two jars can ship the same .kotlin_module. The later one gets the owner's name
            // added, e.g. foo.kotlin_module from library "bar" becomes foo_bar.kotlin_module.
            if (Files.exists(target) && n.endsWith(".kotlin_module")) target = classes.resolve(n.replace(".kotlin_module", "_" + owner + ".kotlin_module"));
            // Service registration files are appended to, with a newline in between, so providers
            // from every jar stay listed. Any other duplicate path is overwritten by the AAR that
            // comes later in sorted order.
            if (Files.exists(target) && n.startsWith("META-INF/services/")) {
                Files.write(target, ("\n" + new String(data, "UTF-8")).getBytes("UTF-8"), StandardOpenOption.APPEND);
                continue;
            }
            write(target, data);
        }
    }

    static void write(Path p, byte[] data) throws IOException {
        Files.createDirectories(p.getParent());
        Files.write(p, data);
    }

    static void link(String[] a) throws Exception {
        Path manifest = Path.of(a[1]), appRes = Path.of(a[2]), libs = Path.of(a[3]), gen = Path.of(a[4]), apk = Path.of(a[5]), testRes = Path.of(a[6]);
        // Every argument after the sixth path is a package name that gets no generated R class.
        Set<String> skip = new HashSet<>(Arrays.asList(a).subList(7, a.length));
        Path symbols = Files.createTempDirectory("rtxt"), javaOut = Files.createTempDirectory("rjava");
        List<Path> libDirs = new ArrayList<>();
        try (var s = Files.list(libs)) { s.sorted().forEach(libDirs::add); }
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(), "-I", FRAMEWORK, "-F", apk.toString(), "-J", javaOut.toString(),
                "--output-text-symbols", symbols.toString(), "-S", appRes.toString()));
        // Library res directories follow the app's in sorted order; --auto-add-overlay lets them
        // add resources the app lacks.
        for (Path lib : libDirs) if (Files.isDirectory(lib.resolve("res"))) { cmd.add("-S"); cmd.add(lib.resolve("res").toString()); }
        Files.createDirectories(apk.getParent());
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        Map<String, String> ids = new HashMap<>();
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            // An R.txt line reads "TYPE KIND NAME VALUE". For example, "int string title
            // 0x7f0b0001" is stored under the key "string title".
            String[] f = line.split(" ", 4);
            ids.put(f[1] + " " + f[2], f[3]);
        }
        Map<String, Set<String>> byPackage = new TreeMap<>();
        for (Path lib : libDirs) {
            Path pkg = lib.resolve("package.txt"), rtxt = lib.resolve("R.txt");
            if (!Files.exists(pkg) || !Files.exists(rtxt)) continue;
            String name = Files.readString(pkg).trim();
            if (skip.contains(name)) continue;
            // Libraries that share a package merge their lines, and the TreeSet drops identical
            // lines and sorts them.
            byPackage.computeIfAbsent(name, k -> new TreeSet<>()).addAll(Files.readAllLines(rtxt));
        }
        for (var e : byPackage.entrySet()) {
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String line : e.getValue()) {
                String[] f = line.split(" ", 4);
                if (f.length < 4) continue;
                // A symbol that aapt did not link gets 0, or an empty array for int[] entries.
                String value = ids.getOrDefault(f[1] + " " + f[2], f[0].equals("int[]") ? "{ }" : "0");
                types.computeIfAbsent(f[1], k -> new StringBuilder())
                        .append("    public static ").append(f[0]).append(' ').append(f[2]).append(" = ")
                        .append(f[0].equals("int[]") ? "new int[] " : "").append(value).append(";\n");
            }
            StringBuilder src = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            types.forEach((t, body) -> src.append("  public static final class ").append(t).append(" {\n").append(body).append("  }\n"));
            write(gen.resolve(e.getKey().replace('.', '/')).resolve("R.java"), src.append("}\n").toString().getBytes("UTF-8"));
        }
        // get() throws when the manifest has no package attribute.
        String pkg = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest)).results().findFirst().get().group(1);
        write(testRes.resolve("com/android/tools/test_config.properties"), ("android_merged_manifest=" + manifest.toAbsolutePath()
                + "\nandroid_resource_apk=" + apk.toAbsolutePath() + "\nandroid_custom_package=" + pkg + "\n").getBytes("UTF-8"));
    }
}
