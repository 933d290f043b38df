/*
 * Stand-in chat server (replaces the real backend's file-type detection): decides the MIME type of
 * an upload. The SDK names upload parts "upload_<millis>" without an extension and may send
 * "application/*" as the part type (UploadFileUseCase passes that literal), so the type is taken
 * from a concrete part Content-Type, else the file name extension, else the first bytes.
 */
package com.quavilio.stubs.chatserver;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;

final class MimeTypes {
    private static final Map<String, String> BY_EXTENSION = Map.ofEntries(
            Map.entry("png", "image/png"),
            Map.entry("jpg", "image/jpeg"),
            Map.entry("jpeg", "image/jpeg"),
            Map.entry("gif", "image/gif"),
            Map.entry("webp", "image/webp"),
            Map.entry("svg", "image/svg+xml"),
            Map.entry("mp4", "video/mp4"),
            Map.entry("3gp", "video/3gpp"),
            Map.entry("webm", "video/webm"),
            Map.entry("pdf", "application/pdf"),
            Map.entry("txt", "text/plain"),
            Map.entry("json", "application/json"),
            Map.entry("zip", "application/zip"),
            Map.entry("doc", "application/msword"),
            Map.entry("docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"),
            Map.entry("xls", "application/vnd.ms-excel"),
            Map.entry("xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"));

    private MimeTypes() {
    }

    static String resolve(String declared, String fileName, byte[] content) {
        String type = declared == null ? "" : declared.split(";")[0].trim().toLowerCase(Locale.ROOT);
        if (!type.isEmpty() && !type.contains("*") && !type.equals("application/octet-stream")) {
            return type;
        }
        String byName = BY_EXTENSION.get(extensionOf(fileName));
        if (byName != null) {
            return byName;
        }
        String sniffed = sniff(content);
        return sniffed != null ? sniffed : "application/octet-stream";
    }

    /** Extension (with dot) for the stored name: the original one, else one matching the type. */
    static String extension(String fileName, String mimeType) {
        String ext = extensionOf(fileName);
        if (!ext.isEmpty() && ext.length() <= 5) {
            return "." + ext;
        }
        for (Map.Entry<String, String> e : BY_EXTENSION.entrySet()) {
            if (e.getValue().equals(mimeType) && !e.getKey().equals("jpeg")) {
                return "." + e.getKey();
            }
        }
        return ".bin";
    }

    /** Message type the SDK uses for a file message (and so the download folder it picks). */
    static String messageType(String mimeType) {
        if (mimeType.startsWith("image/")) {
            return "image";
        }
        if (mimeType.startsWith("video/")) {
            return "video";
        }
        return "document";
    }

    private static String extensionOf(String fileName) {
        if (fileName == null) {
            return "";
        }
        int dot = fileName.lastIndexOf('.');
        return dot < 0 || dot == fileName.length() - 1 ? "" : fileName.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    private static String sniff(byte[] b) {
        if (startsWith(b, 0x89, 'P', 'N', 'G')) {
            return "image/png";
        }
        if (startsWith(b, 0xFF, 0xD8, 0xFF)) {
            return "image/jpeg";
        }
        if (startsWith(b, 'G', 'I', 'F', '8')) {
            return "image/gif";
        }
        if (startsWith(b, '%', 'P', 'D', 'F')) {
            return "application/pdf";
        }
        if (b.length >= 12 && b[4] == 'f' && b[5] == 't' && b[6] == 'y' && b[7] == 'p') {
            return "video/mp4";
        }
        if (startsWith(b, 'R', 'I', 'F', 'F') && b.length >= 12
                && new String(b, 8, 4, StandardCharsets.ISO_8859_1).equals("WEBP")) {
            return "image/webp";
        }
        if (startsWith(b, 'P', 'K', 3, 4)) {
            return "application/zip";
        }
        return looksLikeText(b) ? "text/plain" : null;
    }

    private static boolean startsWith(byte[] b, int... prefix) {
        if (b.length < prefix.length) {
            return false;
        }
        for (int i = 0; i < prefix.length; i++) {
            if ((b[i] & 0xFF) != prefix[i]) {
                return false;
            }
        }
        return true;
    }

    private static boolean looksLikeText(byte[] b) {
        int n = Math.min(b.length, 512);
        for (int i = 0; i < n; i++) {
            int c = b[i] & 0xFF;
            if (c < 0x09 || (c > 0x0D && c < 0x20 && c != 0x1B)) {
                return false;
            }
        }
        return n > 0;
    }
}
