/*
 * Stand-in chat server (replaces the real backend's HTTP front): one HTTP request as the REST
 * routes see it, independent of the Netty types, plus the reply they give back. Header names are
 * lower-cased; the path is the raw request path without its query (duplicate slashes collapsed, so
 * a base URL written with a trailing slash still reaches the same routes).
 */
package com.quavilio.stubs.chatserver;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

record HttpCall(
        String method,
        String path,
        Map<String, List<String>> query,
        Map<String, String> headers,
        byte[] body) {

    static String normalisePath(String rawPath) {
        String p = rawPath == null || rawPath.isEmpty() ? "/" : rawPath;
        p = p.replaceAll("/{2,}", "/");
        return p.startsWith("/") ? p : "/" + p;
    }

    String header(String name) {
        return headers.get(name.toLowerCase());
    }

    String queryParam(String name) {
        List<String> values = query.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    /** Reply of a route: status, content type, body and extra headers. */
    record Reply(int status, String contentType, byte[] body, Map<String, String> headers) {

        static Reply json(int status, Object body) {
            return new Reply(status, "application/json; charset=utf-8", Json.write(body), Map.of());
        }

        static Reply html(int status, String html) {
            return new Reply(status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8), Map.of());
        }

        static Reply bytes(String contentType, byte[] body, Map<String, String> headers) {
            return new Reply(200, contentType, body, new LinkedHashMap<>(headers));
        }

        static Reply error(ApiError error) {
            return json(error.status(), error.body());
        }
    }
}
