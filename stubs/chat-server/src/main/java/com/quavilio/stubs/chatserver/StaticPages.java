/*
 * Stand-in chat server (replaces the third-party web pages and images the SDK fetches): builds
 * (1) an HTML page for link previews under /preview/..., whose <title>, og:title, og:description,
 * meta description and favicon link are computed from the request path and query (the SDK reads
 * them with Jsoup in ConversationRepositoryImpl.getLinkMetadata / PreviewHyperlinkService), and
 * (2) a small SVG avatar under /assets/avatar/{name}.svg, with initials and colour computed from
 * the name (or from the widget's name and theme colour when the name is a widget id).
 */
package com.quavilio.stubs.chatserver;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class StaticPages {
    private StaticPages() {
    }

    /**
     * Title: the "title" query parameter, else the last path segment with '-', '_' and '+' turned
     * into spaces and each word capitalised ("/preview/blog/spring-sale" gives "Spring Sale").
     * Description: the "description" query parameter, else a sentence computed from the title and
     * the path.
     */
    static String previewPage(String baseUrl, String path, String titleParam, String descriptionParam) {
        String rest = path.substring("/preview".length()).replaceAll("^/+|/+$", "");
        String last = rest.isEmpty() ? "" : rest.substring(rest.lastIndexOf('/') + 1);
        String title = titleParam != null && !titleParam.isBlank() ? titleParam.trim() : titleFromSlug(last);
        List<String> sections = new ArrayList<>();
        for (String s : rest.split("/")) {
            if (!s.isBlank()) {
                sections.add(titleFromSlug(s));
            }
        }
        String description = descriptionParam != null && !descriptionParam.isBlank()
                ? descriptionParam.trim()
                : title + ": a " + words(title) + "-word page in section \""
                        + (sections.size() > 1 ? String.join(" / ", sections.subList(0, sections.size() - 1)) : "Home")
                        + "\", served at " + path + ".";
        String url = baseUrl + path;
        String iconName = last.isEmpty() ? "preview" : last;
        return "<!DOCTYPE html>\n<html lang=\"en\">\n<head>\n"
                + "<meta charset=\"utf-8\">\n"
                + "<title>" + esc(title) + "</title>\n"
                + "<meta property=\"og:title\" content=\"" + esc(title) + "\">\n"
                + "<meta property=\"og:description\" content=\"" + esc(description) + "\">\n"
                + "<meta property=\"og:url\" content=\"" + esc(url) + "\">\n"
                + "<meta property=\"og:type\" content=\"article\">\n"
                + "<meta name=\"description\" content=\"" + esc(description) + "\">\n"
                + "<link rel=\"icon\" href=\"/assets/avatar/" + esc(iconName) + ".svg\">\n"
                + "</head>\n<body>\n"
                + "<h1>" + esc(title) + "</h1>\n"
                + "<p>" + esc(description) + "</p>\n"
                + "</body>\n</html>\n";
    }

    static String avatarSvg(String name, String label, String colour) {
        String initials = initials(label == null || label.isBlank() ? name : label);
        String fill = colour != null && colour.matches("#[0-9A-Fa-f]{6}") ? colour : colourFor(name);
        return "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"96\" height=\"96\" viewBox=\"0 0 96 96\">"
                + "<title>" + esc(label == null || label.isBlank() ? name : label) + "</title>"
                + "<circle cx=\"48\" cy=\"48\" r=\"48\" fill=\"" + fill + "\"/>"
                + "<text x=\"48\" y=\"60\" font-family=\"sans-serif\" font-size=\"36\" text-anchor=\"middle\" fill=\"#FFFFFF\">"
                + esc(initials) + "</text></svg>";
    }

    static String titleFromSlug(String slug) {
        String decoded = URLDecoder.decode(slug.replace("+", " "), StandardCharsets.UTF_8);
        int dot = decoded.lastIndexOf('.');
        if (dot > 0) {
            decoded = decoded.substring(0, dot);
        }
        StringBuilder out = new StringBuilder();
        for (String w : decoded.split("[-_\\s]+")) {
            if (w.isEmpty()) {
                continue;
            }
            if (out.length() > 0) {
                out.append(' ');
            }
            out.append(Character.toUpperCase(w.charAt(0))).append(w.substring(1));
        }
        return out.length() == 0 ? "Preview" : out.toString();
    }

    private static int words(String s) {
        return s.isBlank() ? 0 : s.trim().split("\\s+").length;
    }

    private static String initials(String s) {
        StringBuilder out = new StringBuilder();
        for (String w : s.split("[^\\p{L}\\p{N}]+")) {
            if (!w.isEmpty() && out.length() < 2) {
                out.append(Character.toUpperCase(w.charAt(0)));
            }
        }
        return out.length() == 0 ? "?" : out.toString();
    }

    private static String colourFor(String name) {
        int h = Math.floorMod(name.toLowerCase(Locale.ROOT).hashCode(), 360);
        // HSL(h, 55%, 45%) to RGB
        double s = 0.55;
        double l = 0.45;
        double c = (1 - Math.abs(2 * l - 1)) * s;
        double x = c * (1 - Math.abs((h / 60.0) % 2 - 1));
        double m = l - c / 2;
        double[] rgb = h < 60 ? new double[] {c, x, 0} : h < 120 ? new double[] {x, c, 0}
                : h < 180 ? new double[] {0, c, x} : h < 240 ? new double[] {0, x, c}
                : h < 300 ? new double[] {x, 0, c} : new double[] {c, 0, x};
        return String.format("#%02X%02X%02X",
                Math.round((rgb[0] + m) * 255), Math.round((rgb[1] + m) * 255), Math.round((rgb[2] + m) * 255));
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
