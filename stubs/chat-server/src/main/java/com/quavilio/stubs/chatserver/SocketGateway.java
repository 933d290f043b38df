/*
 * Stand-in chat server (replaces the real backend's Socket.IO service): the socket side the SDK's
 * WebSocketService uses. The SDK connects with IO.socket("<baseUrl>/api/module/auth_register_socket")
 * and the Engine.IO path option "/api/module/auth_register_socket", so the namespace is that same
 * path (or "//api/..." when the base URL ends with '/'); the bearer token comes in the CONNECT auth
 * payload {"token": "Bearer <token>"} (also accepted from a "token" query parameter or an
 * Authorization header). After "connect" the SDK emits "connectedSocketNewCustomerModule" with
 * {"customer_session_module_id": id}; the server then pushes agent messages to that module as
 * "receiveConversationMessageDataModule" with {"data": [message], "count_unread": n}. What the SDK
 * itself emits on "receiveConversationMessageDataModule" (the plain text it just posted through
 * create_message) is only logged.
 */
package com.quavilio.stubs.chatserver;

import com.corundumstudio.socketio.AuthTokenResult;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIONamespace;
import com.corundumstudio.socketio.SocketIOServer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

final class SocketGateway {
    static final String SOCKET_PATH = "/api/module/auth_register_socket";
    static final String EVENT_REGISTER = "connectedSocketNewCustomerModule";
    static final String EVENT_MESSAGE = "receiveConversationMessageDataModule";

    private static final String KEY_CALLER = "caller";
    private static final String ROOM_PREFIX = "module:";

    private final ChatStore store;
    private final Consumer<String> log;
    private final List<SocketIONamespace> namespaces = new ArrayList<>();
    private final List<String> inbound = new CopyOnWriteArrayList<>();

    SocketGateway(ChatStore store, Consumer<String> log) {
        this.store = store;
        this.log = log;
    }

    void install(SocketIOServer server) {
        for (String name : List.of(SOCKET_PATH, "/" + SOCKET_PATH)) {
            SocketIONamespace ns = server.addNamespace(name);
            namespaces.add(ns);
            ns.addAuthTokenListener((authData, client) -> authenticate(ns, authData, client));
            ns.addConnectListener(client -> onConnect(ns, client));
            ns.addDisconnectListener(client ->
                    log.accept("SOCKET disconnect " + ns.getName() + " " + client.getSessionId() + " -> ok"));
            ns.addEventListener(EVENT_REGISTER, Object.class, (client, data, ack) -> onRegister(ns, client, data));
            ns.addEventListener(EVENT_MESSAGE, Object.class, (client, data, ack) -> {
                inbound.add(String.valueOf(data));
                log.accept("SOCKET " + EVENT_MESSAGE + " " + ns.getName() + " -> received");
            });
        }
    }

    private AuthTokenResult authenticate(SocketIONamespace ns, Object authData, SocketIOClient client) {
        String token = authData instanceof Map<?, ?> map && map.get("token") != null
                ? String.valueOf(map.get("token"))
                : fallbackToken(client);
        try {
            client.set(KEY_CALLER, store.authenticate(token));
            return AuthTokenResult.AuthTokenResultSuccess;
        } catch (ApiError e) {
            log.accept("SOCKET connect " + ns.getName() + " -> 401 " + e.getMessage());
            return new AuthTokenResult(false, Map.of("message", e.getMessage(), "code", e.status()));
        }
    }

    private void onConnect(SocketIONamespace ns, SocketIOClient client) {
        if (!client.has(KEY_CALLER)) {
            // No auth payload in CONNECT: take the token from the query or the headers instead.
            try {
                client.set(KEY_CALLER, store.authenticate(fallbackToken(client)));
            } catch (ApiError e) {
                log.accept("SOCKET connect " + ns.getName() + " -> 401 " + e.getMessage());
                client.disconnect();
                return;
            }
        }
        log.accept("SOCKET connect " + ns.getName() + " " + client.getSessionId() + " -> ok");
    }

    private static String fallbackToken(SocketIOClient client) {
        String fromQuery = client.getHandshakeData().getSingleUrlParam("token");
        if (fromQuery != null) {
            return fromQuery;
        }
        return client.getHandshakeData().getHttpHeaders().get("Authorization");
    }

    private void onRegister(SocketIONamespace ns, SocketIOClient client, Object data) {
        Object moduleId = data instanceof Map<?, ?> map ? map.get("customer_session_module_id") : null;
        if (moduleId == null && data instanceof String s) {
            try {
                moduleId = Json.readObject(s.getBytes(StandardCharsets.UTF_8))
                        .get("customer_session_module_id");
            } catch (Json.BadRequest e) {
                moduleId = null;
            }
        }
        ChatStore.Caller caller = client.get(KEY_CALLER);
        String id = moduleId == null ? "" : String.valueOf(moduleId);
        if (caller == null || id.isBlank() || !store.isModuleOf(id, caller.appId())) {
            log.accept("SOCKET " + EVENT_REGISTER + " " + ns.getName() + " " + id + " -> unknown module");
            return;
        }
        client.joinRoom(ROOM_PREFIX + id);
        log.accept("SOCKET " + EVENT_REGISTER + " " + ns.getName() + " " + id + " -> registered");
    }

    /** Sends one payload to every socket registered for one of the modules; returns sockets reached. */
    int push(Set<String> moduleIds, Map<String, Object> payload) {
        int reached = 0;
        for (SocketIONamespace ns : namespaces) {
            for (String moduleId : moduleIds) {
                for (SocketIOClient client : ns.getRoomOperations(ROOM_PREFIX + moduleId).getClients()) {
                    client.sendEvent(EVENT_MESSAGE, payload);
                    reached++;
                }
            }
        }
        return reached;
    }

    int registeredSockets(String moduleId) {
        int n = 0;
        for (SocketIONamespace ns : namespaces) {
            n += ns.getRoomOperations(ROOM_PREFIX + moduleId).getClients().size();
        }
        return n;
    }

    List<String> inbound() {
        return List.copyOf(inbound);
    }
}
