/*
 * Stand-in chat server (replaces the real backend's REST API): routes the paths of the SDK's
 * Retrofit interfaces (GenerateTokenService, WidgetSettingService, CustomerService, SessionService,
 * ConversationService, FileService, TokenService) to ChatStore, plus the file downloads, avatars
 * and link-preview pages. Successful answers use the SDK's SuccessResponse envelope
 * {"data", "status", "message"}; generate_token answers a bare GenerateTokenResponse, because
 * that service is read by GenerateTokenNetworkResponseCall, not by NetworkResponseCall.
 */
package com.quavilio.stubs.chatserver;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Supplier;

final class RestApi {
    static final String MOBILE = "/api/module/mobile";
    static final String ROOM = MOBILE + "/room";

    private final ChatStore store;
    private final WidgetCatalog catalog;
    private final Supplier<String> baseUrl;

    RestApi(ChatStore store, WidgetCatalog catalog, Supplier<String> baseUrl) {
        this.store = store;
        this.catalog = catalog;
        this.baseUrl = baseUrl;
    }

    HttpCall.Reply handle(HttpCall call) {
        try {
            return route(call);
        } catch (ApiError e) {
            return HttpCall.Reply.error(e);
        } catch (Json.BadRequest e) {
            return HttpCall.Reply.error(new ApiError(400, "bad_request", e.getMessage()));
        } catch (RuntimeException e) {
            return HttpCall.Reply.error(new ApiError(500, "server_error", e.toString()));
        }
    }

    private HttpCall.Reply route(HttpCall call) throws Json.BadRequest {
        String path = call.path();
        String method = call.method();

        if (path.equals(MOBILE + "/generate_token")) {
            requireMethod(call, "POST");
            return generateToken(call);
        }
        if (path.equals(MOBILE + "/widget/setting") || path.startsWith(MOBILE + "/widget/setting/")) {
            requireMethod(call, "GET");
            String email = tail(path, MOBILE + "/widget/setting");
            return ok(store.widgetSetting(auth(call), email), "Widget setting");
        }
        if (path.equals(ROOM + "/create_new_customer")) {
            requireMethod(call, "POST");
            return ok(store.createCustomer(auth(call), Json.readObject(call.body())), "Customer created");
        }
        if (path.equals(ROOM + "/session_customer")) {
            requireMethod(call, "POST");
            return ok(store.createSession(auth(call), Json.readObject(call.body())), "Session created");
        }
        if (path.equals(ROOM + "/conversation_history") || path.startsWith(ROOM + "/conversation_history/")) {
            requireMethod(call, "GET");
            List<Map<String, Object>> history =
                    store.conversationHistory(auth(call), tail(path, ROOM + "/conversation_history"));
            return ok(history, history.size() + " conversation(s)");
        }
        if (path.startsWith(ROOM + "/conversation_status/")) {
            requireMethod(call, "GET");
            return ok(store.conversationStatus(auth(call), tail(path, ROOM + "/conversation_status")), "Conversation status");
        }
        if (path.startsWith(ROOM + "/conversation_detail/")) {
            requireMethod(call, "GET");
            List<Map<String, Object>> detail =
                    store.conversationDetail(auth(call), tail(path, ROOM + "/conversation_detail"));
            return ok(detail, detail.size() + " message(s)");
        }
        if (path.equals(ROOM + "/conversation_division_tree")) {
            requireMethod(call, "GET");
            Map<String, Object> tree = store.divisionTree(auth(call));
            return ok(tree, tree == null ? "No division tree" : "Division tree");
        }
        if (path.equals(ROOM + "/create_message")) {
            requireMethod(call, "POST");
            return ok(store.createMessage(auth(call), Json.readObject(call.body())), "Message created");
        }
        if (path.equals(ROOM + "/upload_file")) {
            requireMethod(call, "POST");
            return uploadFile(call);
        }
        if (path.equals("/open_api/v1/device/remove_widget_token")) {
            requireMethod(call, "POST");
            return ok(store.removeDeviceToken(Json.readObject(call.body())), "Token removed");
        }
        if (path.startsWith("/assets/widget/")) {
            requireMethod(call, "GET");
            return download(path);
        }
        if (path.startsWith("/assets/avatar/") && path.endsWith(".svg")) {
            requireMethod(call, "GET");
            return avatar(path);
        }
        if (path.equals("/preview") || path.startsWith("/preview/")) {
            requireMethod(call, "GET");
            return HttpCall.Reply.html(200, StaticPages.previewPage(baseUrl.get(), path,
                    call.queryParam("title"), call.queryParam("description")));
        }
        throw ApiError.notFound("No route for " + method + " " + path);
    }

    private HttpCall.Reply generateToken(HttpCall call) throws Json.BadRequest {
        Map<String, Object> body = Json.readObject(call.body());
        Object rawId = body.get("widget_id");
        String widgetId = rawId == null ? "" : String.valueOf(rawId);
        String appPackage = call.header("x-app-package");
        ChatStore.TokenOutcome outcome = store.issueToken(widgetId, appPackage);
        // Errors travel inside a 200 body: the SDK maps a non-null "error" to NotFound, body code
        // 403 to Forbidden and body code 401 to Unauthorized (GenerateTokenNetworkResponseCall).
        Json.Obj reply = Json.obj();
        if (outcome instanceof ChatStore.Issued issued) {
            reply.with("status", "success").with("code", 200).with("token", issued.token())
                    .with("expired_in", issued.expiresInSeconds()).with("message", "Token generated")
                    .with("error", null);
        } else if (outcome instanceof ChatStore.UnknownWidget unknown) {
            reply.with("status", "error").with("code", 404).with("token", null).with("expired_in", null)
                    .with("message", "Widget not found")
                    .with("error", unknown.widgetId().isBlank()
                            ? "widget_id is required"
                            : "Widget '" + unknown.widgetId() + "' is not registered");
        } else if (outcome instanceof ChatStore.PackageNotAllowed denied) {
            reply.with("status", "error").with("code", 403).with("token", null).with("expired_in", null)
                    .with("message", "mobile app not allowed: package '" + denied.appPackage()
                            + "' may not use widget " + denied.widgetId())
                    .with("error", null);
        }
        return HttpCall.Reply.json(200, reply);
    }

    private HttpCall.Reply uploadFile(HttpCall call) throws Json.BadRequest {
        ChatStore.Caller caller = auth(call);
        List<Multipart.Part> parts = Multipart.parse(call.header("content-type"), call.body());
        for (Multipart.Part part : parts) {
            if ("file".equals(part.name())) {
                return ok(store.uploadFile(caller, part), "File uploaded");
            }
        }
        throw ApiError.invalid("multipart part \"file\" is missing");
    }

    private HttpCall.Reply download(String path) {
        String[] seg = path.substring("/assets/widget/".length()).split("/");
        if (seg.length != 3) {
            throw ApiError.notFound("Expected /assets/widget/{folder}/{appid}/{file}, got " + path);
        }
        ChatServer.StoredFile file = store.download(decode(seg[0]), decode(seg[1]), decode(seg[2]));
        if (file == null) {
            throw ApiError.notFound("File " + path + " not found");
        }
        return HttpCall.Reply.bytes(file.mimeType(), file.content(), Map.of(
                "Content-Disposition", "inline; filename=\"" + file.originalName().replace("\"", "") + "\""));
    }

    private HttpCall.Reply avatar(String path) {
        String name = decode(path.substring("/assets/avatar/".length(), path.length() - ".svg".length()));
        WidgetCatalog.Widget widget = catalog.find(name);
        String label = widget == null ? null : Objects.toString(widget.setting().get("widget_name"), name);
        String colour = widget == null ? null : Objects.toString(widget.setting().get("widget_style_theme_color"), null);
        return HttpCall.Reply.bytes("image/svg+xml",
                StaticPages.avatarSvg(name, label, colour).getBytes(StandardCharsets.UTF_8), Map.of());
    }

    private ChatStore.Caller auth(HttpCall call) {
        return store.authenticate(call.header("authorization"));
    }

    private static void requireMethod(HttpCall call, String method) {
        if (!call.method().equals(method)) {
            throw new ApiError(405, "method_not_allowed", call.method() + " is not allowed on " + call.path()
                    + ", use " + method);
        }
    }

    private static HttpCall.Reply ok(Object data, String message) {
        return HttpCall.Reply.json(200, Json.obj()
                .with("data", data)
                .with("status", "success")
                .with("message", message));
    }

    /** The decoded remainder after a route prefix ("" when nothing follows). */
    private static String tail(String path, String prefix) {
        String rest = path.substring(prefix.length());
        if (rest.startsWith("/")) {
            rest = rest.substring(1);
        }
        return decode(rest);
    }

    private static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }
}
