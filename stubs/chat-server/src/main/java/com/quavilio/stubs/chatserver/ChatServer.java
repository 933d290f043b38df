/*
 * Stand-in chat server (replaces the real live-chat backend of the InsOmnia SDK): entry point and
 * Java API for tests and launchers. One 127.0.0.1 port serves the SDK's REST paths, the Socket.IO
 * endpoint /api/module/auth_register_socket (protocol v5 / Engine.IO v4, as socket.io-client 2.1.1
 * speaks), uploaded files under /assets/widget/{folder}/{appid}/{file}, avatars and link-preview
 * pages. The SDK must get baseUrl() - "http://127.0.0.1:<port>", no trailing slash - as its base
 * URL (through the native-lib-network stand-in), because it appends the socket path to it.
 *
 *   ChatServer server = ChatServer.start(0);          // 0 = any free port
 *   String url = server.baseUrl();
 *   ... drive the SDK ...
 *   server.sendAgentMessage(roomUuid, "Hello!");       // stored and pushed over the socket
 *   server.messages(roomUuid); server.customers(); server.log();
 *   server.stop();
 *
 * Run alone: java -jar target/chat-server-1.0.jar [port] [widgets.json] (the package phase puts
 * the dependencies in target/lib; or CHAT_SERVER_PORT / CHAT_SERVER_WIDGETS, default port 8080);
 * stdin then takes "agent <roomUuid> <text>", "resolve <roomUuid>",
 * "rooms", "customers", "expire", "quit".
 */
package com.quavilio.stubs.chatserver;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.listener.ExceptionListenerAdapter;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.EventLoopGroup;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class ChatServer implements AutoCloseable {
    /** Path of the Socket.IO endpoint, relative to baseUrl(); it is also the namespace. */
    public static final String SOCKET_PATH = SocketGateway.SOCKET_PATH;
    /** Event the SDK emits after connecting, with {"customer_session_module_id": id}. */
    public static final String EVENT_REGISTER = SocketGateway.EVENT_REGISTER;
    /** Event carrying agent messages to the SDK ({"data": [...], "count_unread": n}). */
    public static final String EVENT_MESSAGE = SocketGateway.EVENT_MESSAGE;

    /** A customer contact (create_new_customer, or anonymous from session_customer). */
    public record Customer(long id, String uuid, String appId, String name, String email, String phone,
                           String uniqueId, Map<String, String> customFields, List<String> moduleIds) {
    }

    /** A conversation room; status is unassigned, assigned (an agent wrote) or resolved. */
    public record Room(long id, String uuid, String appId, String customerUuid, String status,
                       String divisionName, int messageCount, int unreadCount) {
    }

    /** A stored message; sender is CUSTOMER, AGENT or BOT; status is sent or read. */
    public record Message(long id, String uuid, String roomUuid, String text, String type, String sender,
                          String customerUuid, String replyToUuid, List<String> fileUuids, String status,
                          String createdAt) {
    }

    /** An uploaded (or agent-sent) file; storedName is the file_url the SDK gets. */
    public record StoredFile(String uuid, String appId, String storedName, String originalName, String mimeType,
                             byte[] content, String messageUuid) {
    }

    private final ChatStore store;
    private final SocketGateway gateway;
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private NettyFront.BoundSocketIOServer io;
    private volatile int port = -1;

    private ChatServer(WidgetCatalog catalog) {
        this.store = new ChatStore(catalog, this::baseUrl);
        this.gateway = new SocketGateway(store, this::log);
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with the bundled widgets.json. */
    public static ChatServer start(int port) {
        return start(port, null);
    }

    /** Starts with the widgets of the given file (null = the bundled widgets.json). */
    public static ChatServer start(int port, Path widgetsFile) {
        WidgetCatalog catalog = widgetsFile == null ? WidgetCatalog.loadDefault() : WidgetCatalog.load(widgetsFile);
        ChatServer server = new ChatServer(catalog);
        server.bind(port, catalog);
        return server;
    }

    private void bind(int requestedPort, WidgetCatalog catalog) {
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(requestedPort);
        config.setContext(SOCKET_PATH);
        config.setAllowCustomRequests(true);
        config.setHttpCompression(false);
        config.setMaxHttpContentLength((int) (ChatStore.MAX_UPLOAD_BYTES * 3));
        config.setBossThreads(1);
        config.setWorkerThreads(4);
        config.getSocketConfig().setReuseAddress(true);
        // netty-socketio may arm its upgrade timeout after the client's upgrade packet has already
        // disarmed it, and then closes a working websocket 10 s later: no upgrade time-out here.
        config.setUpgradeTimeout(Integer.MAX_VALUE);
        config.setExceptionListener(new ExceptionListenerAdapter() {
            @Override
            public void onEventException(Exception e, List<Object> args, SocketIOClient client) {
                log("SOCKET event error " + e);
            }

            @Override
            public void onAuthException(Throwable e, SocketIOClient client) {
                log("SOCKET auth error " + e);
            }

            @Override
            public boolean exceptionCaught(ChannelHandlerContext ctx, Throwable e) {
                log("NETTY error " + e);
                return true;
            }
        });
        io = new NettyFront.BoundSocketIOServer(config);
        io.setPipelineFactory(new NettyFront.RestAwareInitializer(new RestApi(store, catalog, this::baseUrl), this::log));
        gateway.install(io);
        io.start();
        port = io.boundPort();
        log("START " + baseUrl() + " widgets=" + catalog.all().stream().map(WidgetCatalog.Widget::widgetId).toList());
    }

    /** "http://127.0.0.1:<port>" without trailing slash (the SDK appends "/api/..." paths). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port;
    }

    public int port() {
        return port;
    }

    /** The URL the SDK opens its socket on: baseUrl() + SOCKET_PATH. */
    public String socketUrl() {
        return baseUrl() + SOCKET_PATH;
    }

    /**
     * Writes as the widget's agent into a room: stores the message, marks the room assigned and
     * pushes it on EVENT_MESSAGE to every socket registered for the room's customer.
     */
    public Message sendAgentMessage(String roomUuid, String text) {
        return deliver(store.agentMessage(roomUuid, text, null, null, null), "AGENT message " + roomUuid);
    }

    /** Like sendAgentMessage, with a file the SDK can then download under /assets/widget/... */
    public Message sendAgentFile(String roomUuid, String fileName, String mimeType, byte[] content, String caption) {
        if (content == null) {
            throw new IllegalArgumentException("content is required");
        }
        return deliver(store.agentMessage(roomUuid, caption, fileName, mimeType, content), "AGENT file " + roomUuid);
    }

    /** Resolves a room (status resolved) and pushes a bot_system message saying so. */
    public Message resolveRoom(String roomUuid) {
        return deliver(store.resolveRoom(roomUuid), "RESOLVE " + roomUuid);
    }

    private Message deliver(ChatStore.Delivery delivery, String what) {
        int reached = gateway.push(delivery.moduleIds(), delivery.payload());
        log(what + " -> " + reached + " socket(s)");
        return delivery.message();
    }

    /** Sockets currently registered (via EVENT_REGISTER) for the customer of a room. */
    public int socketsForRoom(String roomUuid) {
        String customer = null;
        for (Room r : store.rooms()) {
            if (r.uuid().equals(roomUuid)) {
                customer = r.customerUuid();
            }
        }
        int n = 0;
        for (Customer c : store.customers()) {
            if (c.uuid().equals(customer)) {
                for (String module : c.moduleIds()) {
                    n += gateway.registeredSockets(module);
                }
            }
        }
        return n;
    }

    /** Waits until some socket is registered for the room's customer; false on time-out. */
    public boolean awaitSocketForRoom(String roomUuid, Duration timeout) throws InterruptedException {
        long deadline = System.nanoTime() + timeout.toNanos();
        while (System.nanoTime() < deadline) {
            if (socketsForRoom(roomUuid) > 0) {
                return true;
            }
            Thread.sleep(20);
        }
        return socketsForRoom(roomUuid) > 0;
    }

    public List<Message> messages(String roomUuid) {
        return store.messages(roomUuid);
    }

    public List<Customer> customers() {
        return store.customers();
    }

    public List<Room> rooms() {
        return store.rooms();
    }

    public List<StoredFile> files() {
        return store.files();
    }

    /** "METHOD path -> code" per REST request, plus "SOCKET ..." / "AGENT ..." lines, in order. */
    public List<String> log() {
        synchronized (log) {
            return List.copyOf(log);
        }
    }

    /** What clients emitted on EVENT_MESSAGE (the SDK sends the text it just posted). */
    public List<String> socketInbound() {
        return gateway.inbound();
    }

    /** Tokens issued so far (oldest first). */
    public List<String> tokens() {
        return store.tokens();
    }

    /** Makes an issued token expire now (accepts "Bearer x" too); false if never issued. */
    public boolean expireToken(String token) {
        return store.expireToken(token);
    }

    /** Makes every issued token expire now; returns how many there were. */
    public int expireAllTokens() {
        return store.expireAllTokens();
    }

    /** Issues tokens from now on for this widget, whatever widget id the app asks with. */
    public void serveWidget(String widgetId) {
        store.serveWidget(widgetId);
    }

    /** Lifetime of tokens issued from now on (expired_in); default from widgets.json. */
    public void setTokenTtl(Duration ttl) {
        store.setTokenTtl(ttl);
    }

    void log(String line) {
        log.add(line);
        System.out.println("[server] " + line);
    }

    public void stop() {
        NettyFront.BoundSocketIOServer running = io;
        if (running == null) {
            return;
        }
        io = null;
        quickShutdown(running);
        running.stop();
        log("STOP " + baseUrl());
    }

    @Override
    public void close() {
        stop();
    }

    /**
     * netty-socketio's stop() waits out Netty's default 2 s quiet period per event-loop group;
     * start the shutdown with a short quiet period first so tests do not pay that on every stop.
     */
    private static void quickShutdown(NettyFront.BoundSocketIOServer server) {
        for (String name : List.of("bossGroup", "workerGroup")) {
            try {
                Field field = com.corundumstudio.socketio.SocketIOServer.class.getDeclaredField(name);
                field.setAccessible(true);
                Object group = field.get(server);
                if (group instanceof EventLoopGroup g) {
                    g.shutdownGracefully(0, 2, TimeUnit.SECONDS);
                }
            } catch (ReflectiveOperationException | RuntimeException e) {
                // fall back to the library's own (slower) shutdown
            }
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0])
                : Integer.parseInt(System.getenv().getOrDefault("CHAT_SERVER_PORT", "8080"));
        String widgets = args.length > 1 ? args[1] : System.getenv("CHAT_SERVER_WIDGETS");
        ChatServer server = start(port, widgets == null || widgets.isBlank() ? null : Path.of(widgets));
        System.out.println("[server] base URL " + server.baseUrl() + "  socket " + server.socketUrl());
        CountDownLatch done = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            server.stop();
            done.countDown();
        }));
        Thread console = new Thread(() -> console(server, done), "chat-server-console");
        console.setDaemon(true);
        console.start();
        done.await();
    }

    private static void console(ChatServer server, CountDownLatch done) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                String[] parts = line.trim().split("\\s+", 3);
                try {
                    switch (parts[0]) {
                        case "agent" -> System.out.println(server.sendAgentMessage(parts[1], parts.length > 2 ? parts[2] : ""));
                        case "resolve" -> System.out.println(server.resolveRoom(parts[1]));
                        case "rooms" -> server.rooms().forEach(System.out::println);
                        case "customers" -> server.customers().forEach(System.out::println);
                        case "expire" -> System.out.println("expired " + server.expireAllTokens() + " token(s)");
                        case "quit" -> {
                            server.stop();
                            done.countDown();
                            return;
                        }
                        case "" -> { }
                        default -> System.out.println("commands: agent <roomUuid> <text> | resolve <roomUuid> | rooms | customers | expire | quit");
                    }
                } catch (RuntimeException e) {
                    System.out.println("error: " + e.getMessage());
                }
            }
        } catch (java.io.IOException e) {
            // stdin closed: keep serving until the process is stopped
        }
    }
}
