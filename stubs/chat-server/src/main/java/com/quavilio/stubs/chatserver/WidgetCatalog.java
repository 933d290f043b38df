/*
 * Stand-in chat server (replaces the real backend's per-account widget configuration): loads the
 * widgets the server knows from a JSON data file (default: the widgets.json resource) and checks
 * each entry has what the SDK needs. The loaded widgets are read-only; everything that changes at
 * run time (tokens, customers, rooms, messages, files) lives in ChatStore.
 */
package com.quavilio.stubs.chatserver;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class WidgetCatalog {
    static final String DEFAULT_RESOURCE = "/widgets.json";
    static final long DEFAULT_TOKEN_TTL_SECONDS = 3600;

    /** One configured widget; maps are the raw JSON objects of widgets.json. */
    record Widget(
            String widgetId,
            String appId,
            List<String> allowedPackages,
            Map<String, Object> company,
            Map<String, Object> agent,
            Map<String, Object> bot,
            Map<String, Object> divisionTree,
            Map<String, Object> setting) {

        boolean allowsPackage(String appPackage) {
            return allowedPackages.isEmpty() || allowedPackages.contains(appPackage);
        }

        @SuppressWarnings("unchecked")
        List<Map<String, Object>> divisionAnswers() {
            Object answers = divisionTree.get("answers");
            return answers instanceof List ? (List<Map<String, Object>>) answers : List.of();
        }
    }

    private final Map<String, Widget> widgets;
    private final long tokenTtlSeconds;

    private WidgetCatalog(Map<String, Widget> widgets, long tokenTtlSeconds) {
        this.widgets = widgets;
        this.tokenTtlSeconds = tokenTtlSeconds;
    }

    static WidgetCatalog loadDefault() {
        try (InputStream in = WidgetCatalog.class.getResourceAsStream(DEFAULT_RESOURCE)) {
            if (in == null) {
                throw new IllegalStateException("resource " + DEFAULT_RESOURCE + " is missing");
            }
            return parse(in, DEFAULT_RESOURCE);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + DEFAULT_RESOURCE, e);
        }
    }

    static WidgetCatalog load(Path file) {
        try (InputStream in = Files.newInputStream(file)) {
            return parse(in, file.toString());
        } catch (IOException e) {
            throw new IllegalStateException("cannot read widget file " + file, e);
        }
    }

    @SuppressWarnings("unchecked")
    private static WidgetCatalog parse(InputStream in, String source) throws IOException {
        Map<String, Object> root = Json.readCommentedObject(in);
        Object list = root.get("widgets");
        if (!(list instanceof List) || ((List<?>) list).isEmpty()) {
            throw new IllegalStateException(source + ": \"widgets\" must be a non-empty array");
        }
        Map<String, Widget> byId = new LinkedHashMap<>();
        for (Object entry : (List<Object>) list) {
            if (!(entry instanceof Map)) {
                throw new IllegalStateException(source + ": every widget must be an object");
            }
            Map<String, Object> w = (Map<String, Object>) entry;
            String widgetId = requireText(w, "widget_id", source);
            String appId = requireText(w, "appid", source);
            List<String> packages = new ArrayList<>();
            if (w.get("allowed_packages") instanceof List<?> raw) {
                raw.forEach(p -> packages.add(String.valueOf(p)));
            }
            Widget widget = new Widget(
                    widgetId,
                    appId,
                    Collections.unmodifiableList(packages),
                    objectOrEmpty(w, "company"),
                    objectOrEmpty(w, "agent"),
                    objectOrEmpty(w, "bot"),
                    objectOrEmpty(w, "division_tree"),
                    objectOrEmpty(w, "setting"));
            if (byId.put(widgetId, widget) != null) {
                throw new IllegalStateException(source + ": duplicate widget_id " + widgetId);
            }
        }
        long ttl = root.get("token_ttl_seconds") instanceof Number n ? n.longValue() : DEFAULT_TOKEN_TTL_SECONDS;
        return new WidgetCatalog(Collections.unmodifiableMap(byId), ttl);
    }

    private static String requireText(Map<String, Object> w, String key, String source) {
        Object value = w.get(key);
        if (!(value instanceof String s) || s.isBlank()) {
            throw new IllegalStateException(source + ": widget entry without \"" + key + "\": " + w);
        }
        return s;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> objectOrEmpty(Map<String, Object> w, String key) {
        Object value = w.get(key);
        return value instanceof Map ? Collections.unmodifiableMap((Map<String, Object>) value) : Map.of();
    }

    Widget find(String widgetId) {
        return widgetId == null ? null : widgets.get(widgetId);
    }

    Widget byAppId(String appId) {
        for (Widget w : widgets.values()) {
            if (w.appId().equals(appId)) {
                return w;
            }
        }
        return null;
    }

    List<Widget> all() {
        return List.copyOf(widgets.values());
    }

    long tokenTtlSeconds() {
        return tokenTtlSeconds;
    }
}
