/*
 * Stand-in chat server (replaces the real backend's database and business rules): all in-memory
 * state - issued tokens, customers, customer module sessions (what the SDK registers on the
 * socket), conversation rooms, messages and uploaded files - and every answer computed from it.
 * Bodies use the JSON names of the SDK's Gson models (@SerializedName). All methods are
 * synchronised on the store, so REST threads, socket threads and test threads may call it at once.
 */
package com.quavilio.stubs.chatserver;

import com.quavilio.stubs.chatserver.WidgetCatalog.Widget;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.function.Supplier;

final class ChatStore {
    static final long MAX_UPLOAD_BYTES = 10L * 1024 * 1024;
    static final String CHANNEL = "widget_mobile";
    static final Set<String> FILE_FOLDERS = Set.of("widget_images", "widget_videos", "widget_documents");

    enum SenderKind { CUSTOMER, AGENT, BOT }

    private static final SecureRandom RANDOM = new SecureRandom();

    private final WidgetCatalog catalog;
    private final Supplier<String> baseUrl;
    private Duration tokenTtl;
    /** The widget every token is issued for, whatever id the app asks with; null = the asked one. */
    private String servedWidgetId;

    private final Map<String, TokenState> tokens = new LinkedHashMap<>();
    private final Map<String, CustomerState> customers = new LinkedHashMap<>();
    private final Map<String, ModuleState> modules = new LinkedHashMap<>();
    private final Map<String, RoomState> rooms = new LinkedHashMap<>();
    private final Map<String, MessageState> messages = new LinkedHashMap<>();
    private final Map<String, FileState> files = new LinkedHashMap<>();
    private long customerSeq;
    private long roomSeq;
    private long messageSeq;
    private long fileSeq;

    ChatStore(WidgetCatalog catalog, Supplier<String> baseUrl) {
        this.catalog = catalog;
        this.baseUrl = baseUrl;
        this.tokenTtl = Duration.ofSeconds(catalog.tokenTtlSeconds());
    }

    // ------------------------------------------------------------------ state classes

    private static final class TokenState {
        final String token;
        final String widgetId;
        final String appPackage;
        final Instant issuedAt;
        Instant expiresAt;

        TokenState(String token, String widgetId, String appPackage, Instant issuedAt, Instant expiresAt) {
            this.token = token;
            this.widgetId = widgetId;
            this.appPackage = appPackage;
            this.issuedAt = issuedAt;
            this.expiresAt = expiresAt;
        }
    }

    private static final class CustomerState {
        long id;
        String uuid;
        String appId;
        String name;
        String email;
        String phone;
        String uniqueId;
        Map<String, String> custom = new LinkedHashMap<>();
        Instant createdAt;
        Instant updatedAt;
    }

    private static final class ModuleState {
        String moduleId;
        String customerUuid;
        String appId;
        String sessionModuleName;
        String platform;
        String tokenDevice;
        Instant createdAt;
        Instant updatedAt;
        Instant lastActivityAt;
    }

    private static final class RoomState {
        long id;
        String uuid;
        String appId;
        String customerUuid;
        String status;
        String divisionAnswerId;
        String divisionName;
        String agentUuid;
        Instant createdAt;
        Instant updatedAt;
        Instant resolvedAt;
        final List<MessageState> messages = new ArrayList<>();
    }

    private static final class MessageState {
        long id;
        String uuid;
        String roomUuid;
        String appId;
        String text;
        String type;
        SenderKind sender;
        String customerUuid;
        MessageState replyTo;
        final List<FileState> files = new ArrayList<>();
        String status;
        Instant createdAt;
        Instant updatedAt;
    }

    private static final class FileState {
        long id;
        String uuid;
        String appId;
        String storedName;
        String originalName;
        String mimeType;
        byte[] content;
        String messageUuid;
        Instant createdAt;
        Instant updatedAt;
    }

    /** What generate_token answers; the REST layer turns it into a GenerateTokenResponse body. */
    sealed interface TokenOutcome permits Issued, UnknownWidget, PackageNotAllowed {
    }

    record Issued(String token, long expiresInSeconds) implements TokenOutcome {
    }

    record UnknownWidget(String widgetId) implements TokenOutcome {
    }

    record PackageNotAllowed(String widgetId, String appPackage) implements TokenOutcome {
    }

    /** A message to push to the customer's registered sockets. */
    record Delivery(ChatServer.Message message, Set<String> moduleIds, Map<String, Object> payload) {
    }

    /** Caller identity of an authenticated REST/socket call. */
    record Caller(String token, String widgetId, String appId) {
    }

    // ------------------------------------------------------------------ tokens

    synchronized TokenOutcome issueToken(String widgetId, String appPackage) {
        Widget widget = catalog.find(servedWidgetId != null ? servedWidgetId : widgetId == null ? null : widgetId.trim());
        if (widget == null) {
            return new UnknownWidget(widgetId == null ? "" : widgetId);
        }
        String pkg = appPackage == null ? "" : appPackage.trim();
        if (!widget.allowsPackage(pkg)) {
            return new PackageNotAllowed(widget.widgetId(), pkg);
        }
        Instant now = Instant.now();
        String token = "tok_" + HexFormat.of().formatHex(randomBytes(24));
        tokens.put(token, new TokenState(token, widget.widgetId(), pkg, now, now.plus(tokenTtl)));
        return new Issued(token, tokenTtl.toSeconds());
    }

    /**
     * Resolves "Bearer xyz" (or a bare token) to its caller. Missing, unknown and expired tokens
     * give the 401 that makes the SDK regenerate its token and retry.
     */
    synchronized Caller authenticate(String authorization) {
        String token = bearer(authorization);
        if (token.isEmpty()) {
            throw ApiError.unauthorized("Missing token");
        }
        TokenState state = tokens.get(token);
        if (state == null) {
            throw ApiError.unauthorized("Invalid token");
        }
        if (!Instant.now().isBefore(state.expiresAt)) {
            throw ApiError.unauthorized("Expired token");
        }
        return new Caller(state.token, state.widgetId, catalog.find(state.widgetId).appId());
    }

    static String bearer(String authorization) {
        if (authorization == null) {
            return "";
        }
        String value = authorization.trim();
        if (value.regionMatches(true, 0, "Bearer", 0, 6)) {
            value = value.substring(6).trim();
        }
        return value;
    }

    synchronized void serveWidget(String widgetId) {
        if (catalog.find(widgetId) == null) {
            throw new IllegalArgumentException("no widget " + widgetId);
        }
        this.servedWidgetId = widgetId;
    }

    synchronized void setTokenTtl(Duration ttl) {
        if (ttl.isNegative()) {
            throw new IllegalArgumentException("token TTL must not be negative: " + ttl);
        }
        this.tokenTtl = ttl;
    }

    /** Makes one issued token expire now; returns false for a token the server never issued. */
    synchronized boolean expireToken(String token) {
        TokenState state = tokens.get(bearer(token));
        if (state == null) {
            return false;
        }
        state.expiresAt = Instant.now();
        return true;
    }

    synchronized int expireAllTokens() {
        Instant now = Instant.now();
        tokens.values().forEach(t -> t.expiresAt = now);
        return tokens.size();
    }

    synchronized List<String> tokens() {
        return List.copyOf(tokens.keySet());
    }

    // ------------------------------------------------------------------ widget setting / tree

    synchronized Map<String, Object> widgetSetting(Caller caller, String emailClient) {
        Widget widget = catalog.find(caller.widgetId());
        Json.Obj body = Json.obj()
                .with("widget_id", widget.widgetId())
                .with("appid", widget.appId());
        widget.setting().forEach((k, v) -> body.with(k, withBaseUrl(v)));
        body.with("company", withBaseUrl(widget.company()));
        // The path carries the caller's e-mail; a customer already known under it is reported,
        // which is also what tells a reader of the log which customer asked.
        CustomerState known = emailClient == null || emailClient.isBlank()
                ? null : findCustomerByEmail(widget.appId(), emailClient);
        body.with("customer_contact_uuid", known == null ? null : known.uuid);
        return body;
    }

    synchronized Map<String, Object> divisionTree(Caller caller) {
        Widget widget = catalog.find(caller.widgetId());
        if (widget.divisionTree().isEmpty()) {
            return null;
        }
        Json.Obj tree = Json.obj()
                .with("question_header", widget.divisionTree().get("question_header"))
                .with("question_footer", widget.divisionTree().get("question_footer"));
        List<Map<String, Object>> answers = new ArrayList<>(widget.divisionAnswers());
        answers.sort(Comparator.comparingInt(a -> a.get("sequence") instanceof Number n ? n.intValue() : 0));
        tree.with("answers", answers);
        return tree;
    }

    // ------------------------------------------------------------------ customers and sessions

    synchronized Map<String, Object> createCustomer(Caller caller, Map<String, Object> body) {
        Map<String, String> fields = strings(body);
        String name = fields.remove("customer_name");
        String email = fields.remove("customer_email");
        String phone = fields.remove("customer_phone");
        if (name == null || name.isBlank()) {
            throw ApiError.invalid("customer_name is required");
        }
        Instant now = Instant.now();
        CustomerState customer = email == null || email.isBlank() ? null : findCustomerByEmail(caller.appId(), email);
        if (customer == null) {
            customer = newCustomer(caller.appId(), name.trim(), blankToNull(email), blankToNull(phone), now);
        } else {
            customer.name = name.trim();
            if (phone != null && !phone.isBlank()) {
                customer.phone = phone.trim();
            }
            customer.updatedAt = now;
        }
        customer.custom.putAll(fields);
        return customerJson(customer);
    }

    synchronized Map<String, Object> createSession(Caller caller, Map<String, Object> body) {
        Map<String, String> fields = strings(body);
        String customerId = fields.getOrDefault("customer_id", "").trim();
        String requestedModule = fields.getOrDefault("customer_session_module_id", "").trim();
        Instant now = Instant.now();

        CustomerState customer;
        if (customerId.isEmpty()) {
            // The SDK may open a session before any customer exists; the backend then creates an
            // anonymous contact whose uuid comes back as customer_contact_uuid.
            customer = newCustomer(caller.appId(), "Guest " + (customerSeq + 1), null, null, now);
        } else {
            customer = customers.get(customerId);
            if (customer == null || !customer.appId.equals(caller.appId())) {
                throw ApiError.notFound("Customer '" + customerId + "' not found");
            }
        }

        ModuleState module = requestedModule.isEmpty() ? null : modules.get(requestedModule);
        if (module == null || !module.customerUuid.equals(customer.uuid)) {
            module = new ModuleState();
            module.moduleId = UUID.randomUUID().toString();
            module.customerUuid = customer.uuid;
            module.appId = caller.appId();
            module.createdAt = now;
            modules.put(module.moduleId, module);
        }
        module.sessionModuleName = fields.getOrDefault("session_module_name", CHANNEL);
        module.platform = fields.getOrDefault("platform", "");
        String device = fields.get("token_device");
        if (device != null && !device.isBlank()) {
            module.tokenDevice = device.trim();
        }
        module.lastActivityAt = now;
        module.updatedAt = now;

        return Json.obj()
                .with("customer_session_module_id", module.moduleId)
                .with("customer_contact_uuid", customer.uuid)
                .with("session_module_name", module.sessionModuleName)
                .with("platform", module.platform)
                .with("token_device", module.tokenDevice)
                .with("last_activity_at", Json.timestamp(module.lastActivityAt))
                .with("created_at", Json.timestamp(module.createdAt))
                .with("updated_at", Json.timestamp(module.updatedAt))
                .with("appid", module.appId);
    }

    /** Removes a device token registered through session_customer (token_device). */
    synchronized Map<String, Object> removeDeviceToken(Map<String, Object> body) {
        Set<String> candidates = new LinkedHashSet<>(strings(body).values());
        candidates.removeIf(String::isBlank);
        int removed = 0;
        for (ModuleState m : modules.values()) {
            if (m.tokenDevice != null && candidates.contains(m.tokenDevice)) {
                m.tokenDevice = null;
                m.updatedAt = Instant.now();
                removed++;
            }
        }
        if (removed == 0) {
            throw ApiError.notFound("Device token not registered");
        }
        return Json.obj()
                .with("status", "success")
                .with("message", "Removed " + removed + " device token registration(s)");
    }

    /** True when the module id is a session of the caller's widget (socket registration). */
    synchronized boolean isModuleOf(String moduleId, String appId) {
        ModuleState module = modules.get(moduleId);
        if (module == null || !module.appId.equals(appId)) {
            return false;
        }
        module.lastActivityAt = Instant.now();
        return true;
    }

    // ------------------------------------------------------------------ conversations

    synchronized List<Map<String, Object>> conversationHistory(Caller caller, String senderId) {
        String key = senderId == null ? "" : senderId.trim();
        if (key.isEmpty()) {
            throw ApiError.invalid("sender id is required");
        }
        Set<String> customerUuids = new LinkedHashSet<>();
        for (CustomerState c : customers.values()) {
            if (c.appId.equals(caller.appId())
                    && (c.uuid.equals(key) || key.equalsIgnoreCase(c.email) || key.equals(c.uniqueId))) {
                customerUuids.add(c.uuid);
            }
        }
        List<RoomState> found = new ArrayList<>();
        for (RoomState r : rooms.values()) {
            if (customerUuids.contains(r.customerUuid)) {
                found.add(r);
            }
        }
        // Newest activity first: the SDK takes entry 0 as the room to continue.
        found.sort(Comparator.comparing((RoomState r) -> r.updatedAt).thenComparingLong(r -> r.id).reversed());
        List<Map<String, Object>> out = new ArrayList<>();
        for (RoomState r : found) {
            MessageState last = r.messages.isEmpty() ? null : r.messages.get(r.messages.size() - 1);
            out.add(Json.obj()
                    .with("conversation_room_id", r.id)
                    .with("conversation_room_uuid", r.uuid)
                    .with("conversation_room_channel", CHANNEL)
                    .with("status", r.status)
                    .with("created_at", Json.timestamp(r.createdAt))
                    .with("updated_at", Json.timestamp(r.updatedAt))
                    .with("customer_sender_uuid", r.customerUuid)
                    .with("customer_sender", customerSenderJson(customers.get(r.customerUuid)))
                    .with("last_message", last == null ? null : lastMessageJson(last))
                    .with("count_unread", unread(r))
                    .with("is_continue_conversation", !"resolved".equals(r.status)));
        }
        return out;
    }

    synchronized Map<String, Object> conversationStatus(Caller caller, String roomRef) {
        RoomState room = room(caller, roomRef);
        return Json.obj()
                .with("conversation_room_id", room.id)
                .with("conversation_room_uuid", room.uuid)
                .with("sender_uuid", room.agentUuid)
                .with("customer_sender_uuid", room.customerUuid)
                .with("conversation_room_channel", CHANNEL)
                .with("division_name", room.divisionName)
                .with("created_at", Json.timestamp(room.createdAt))
                .with("updated_at", Json.timestamp(room.updatedAt))
                .with("status", room.status)
                .with("is_continue_conversation", !"resolved".equals(room.status))
                .with("count_unread", unread(room));
    }

    /** Messages of a room, oldest first; agent and bot messages count as read afterwards. */
    synchronized List<Map<String, Object>> conversationDetail(Caller caller, String roomRef) {
        RoomState room = room(caller, roomRef);
        List<Map<String, Object>> out = new ArrayList<>();
        for (MessageState m : room.messages) {
            out.add(messageJson(m, true));
        }
        markRead(room);
        return out;
    }

    synchronized Map<String, Object> createMessage(Caller caller, Map<String, Object> body) {
        Map<String, String> fields = strings(body);
        Widget widget = catalog.find(caller.widgetId());
        String customerId = fields.getOrDefault("customer_id", "").trim();
        if (customerId.isEmpty()) {
            throw ApiError.invalid("customer_id is required");
        }
        CustomerState customer = customers.get(customerId);
        if (customer == null || !customer.appId.equals(caller.appId())) {
            throw ApiError.notFound("Customer '" + customerId + "' not found");
        }
        String text = fields.getOrDefault("message", "");
        String type = fields.getOrDefault("type", "text").trim();
        if (type.isEmpty()) {
            type = "text";
        }
        String fileId = blankToNull(fields.get("file_id"));
        String replyId = blankToNull(fields.get("reply_message_id"));
        String answerId = blankToNull(fields.get("answer_id"));
        String roomRef = blankToNull(fields.get("room_id"));

        Map<String, Object> answer = null;
        if (answerId != null) {
            for (Map<String, Object> a : widget.divisionAnswers()) {
                if (answerId.equals(String.valueOf(a.get("answer_id")))) {
                    answer = a;
                }
            }
            if (answer == null) {
                throw ApiError.invalid("answer_id '" + answerId + "' is not in the division tree of " + widget.widgetId());
            }
        }
        if (text.isBlank() && fileId == null) {
            throw ApiError.invalid("message is required");
        }
        FileState file = null;
        if (fileId != null) {
            file = files.get(fileId);
            if (file == null || !file.appId.equals(caller.appId())) {
                throw ApiError.notFound("File '" + fileId + "' not found");
            }
            if (file.messageUuid != null) {
                throw new ApiError(409, "conflict", "File '" + fileId + "' is already attached to a message");
            }
        }
        MessageState replyTo = null;
        if (replyId != null) {
            replyTo = messages.get(replyId);
            if (replyTo == null || !replyTo.appId.equals(caller.appId())) {
                throw ApiError.invalid("reply_message_id '" + replyId + "' is not a known message");
            }
        }

        Instant now = Instant.now();
        RoomState room = roomRef == null ? null : findRoom(caller.appId(), roomRef);
        if (room != null && !room.customerUuid.equals(customer.uuid)) {
            throw ApiError.forbidden("Room '" + roomRef + "' belongs to another customer");
        }
        boolean isNew = room == null || "resolved".equals(room.status);
        if (isNew) {
            room = new RoomState();
            room.id = ++roomSeq;
            room.uuid = UUID.randomUUID().toString();
            room.appId = caller.appId();
            room.customerUuid = customer.uuid;
            room.status = "unassigned";
            room.createdAt = now;
            rooms.put(room.uuid, room);
        }
        if (answer != null && room.divisionAnswerId == null) {
            room.divisionAnswerId = answerId;
            room.divisionName = String.valueOf(answer.get("division_name"));
        }

        MessageState m = newMessage(room, SenderKind.CUSTOMER, text, type, now);
        m.customerUuid = customer.uuid;
        m.replyTo = replyTo;
        if (file != null) {
            file.messageUuid = m.uuid;
            file.updatedAt = now;
            m.files.add(file);
        }
        markRead(room);

        Json.Obj message = Json.obj()
                .with("conversation_room_message_id", m.id)
                .with("conversation_room_message_uuid", m.uuid)
                .with("conversation_room_uuid", room.uuid)
                .with("external_id", null)
                .with("message", m.text)
                .with("message_type", m.type)
                .with("message_status", m.status)
                .with("sender_uuid", null)
                .with("customer_sender_uuid", customer.uuid)
                .with("bot_sender_uuid", null)
                .with("is_initiate", null)
                .with("is_pinned", null)
                .with("reply_to_message_uuid", replyTo == null ? null : replyTo.uuid)
                .with("created_at", Json.timestamp(m.createdAt))
                .with("updated_at", Json.timestamp(m.updatedAt))
                .with("appid", room.appId)
                .with("data_conversation_message_file", filesJson(m));
        return Json.obj()
                .with("is_new_conversation", isNew)
                .with("data_conversation", roomJson(room))
                .with("data_conversation_message", message)
                .with("count_unread", unread(room));
    }

    // ------------------------------------------------------------------ files

    synchronized Map<String, Object> uploadFile(Caller caller, Multipart.Part part) {
        if (part.content().length == 0) {
            throw ApiError.invalid("file is empty");
        }
        if (part.content().length > MAX_UPLOAD_BYTES) {
            throw new ApiError(413, "payload_too_large",
                    "file is " + part.content().length + " bytes, the limit is " + MAX_UPLOAD_BYTES);
        }
        FileState f = storeFile(caller.appId(), part.filename(), part.contentType(), part.content(), Instant.now());
        return Json.obj()
                .with("conversation_message_file_uuid", f.uuid)
                .with("message_uuid", f.messageUuid)
                .with("mime_type", f.mimeType)
                .with("file_url", f.storedName)
                .with("file_original_name", f.originalName)
                .with("file_original_size", (long) f.content.length)
                .with("created_at", Json.timestamp(f.createdAt))
                .with("updated_at", Json.timestamp(f.updatedAt))
                .with("appid", f.appId);
    }

    /**
     * A stored file as served under /assets/widget/{folder}/{appid}/{file}. The SDK picks the
     * folder from the message type (image, video, anything else = documents), so any of the three
     * folders serves the file; an unknown folder, app id or name gives null.
     */
    synchronized ChatServer.StoredFile download(String folder, String appId, String storedName) {
        if (!FILE_FOLDERS.contains(folder)) {
            return null;
        }
        for (FileState f : files.values()) {
            if (f.appId.equals(appId) && f.storedName.equals(storedName)) {
                return snapshot(f);
            }
        }
        return null;
    }

    private FileState storeFile(String appId, String originalName, String declaredType, byte[] content, Instant now) {
        FileState f = new FileState();
        f.id = ++fileSeq;
        f.uuid = UUID.randomUUID().toString();
        f.appId = appId;
        f.originalName = originalName == null || originalName.isBlank() ? "upload" : originalName;
        f.mimeType = MimeTypes.resolve(declaredType, f.originalName, content);
        f.storedName = f.uuid.replace("-", "") + MimeTypes.extension(f.originalName, f.mimeType);
        f.content = content.clone();
        f.createdAt = now;
        f.updatedAt = now;
        files.put(f.uuid, f);
        return f;
    }

    // ------------------------------------------------------------------ agent side (test API)

    synchronized Delivery agentMessage(String roomUuid, String text, String fileName, String mimeType, byte[] content) {
        RoomState room = rooms.get(roomUuid);
        if (room == null) {
            throw new IllegalArgumentException("unknown room " + roomUuid);
        }
        if ("resolved".equals(room.status)) {
            throw new IllegalStateException("room " + roomUuid + " is resolved; agents cannot write in it");
        }
        Widget widget = catalog.byAppId(room.appId);
        Instant now = Instant.now();
        room.status = "assigned";
        room.agentUuid = Objects.toString(widget.agent().get("user_uuid"), null);
        FileState file = content == null ? null : storeFile(room.appId, fileName, mimeType, content, now);
        String type = file == null ? "text" : MimeTypes.messageType(file.mimeType);
        MessageState m = newMessage(room, SenderKind.AGENT, text == null ? "" : text, type, now);
        if (file != null) {
            file.messageUuid = m.uuid;
            m.files.add(file);
        }
        return delivery(room, m);
    }

    synchronized Delivery resolveRoom(String roomUuid) {
        RoomState room = rooms.get(roomUuid);
        if (room == null) {
            throw new IllegalArgumentException("unknown room " + roomUuid);
        }
        Widget widget = catalog.byAppId(room.appId);
        Instant now = Instant.now();
        room.status = "resolved";
        room.resolvedAt = now;
        String agentName = (Objects.toString(widget.agent().get("user_first_name"), "") + " "
                + Objects.toString(widget.agent().get("user_last_name"), "")).trim();
        String text = agentName.isEmpty()
                ? "This conversation has been resolved."
                : "This conversation has been resolved by " + agentName + ".";
        MessageState m = newMessage(room, SenderKind.BOT, text, "bot_system", now);
        return delivery(room, m);
    }

    private Delivery delivery(RoomState room, MessageState m) {
        Set<String> targets = new LinkedHashSet<>();
        for (ModuleState module : modules.values()) {
            if (module.customerUuid.equals(room.customerUuid)) {
                targets.add(module.moduleId);
            }
        }
        Json.Obj item = Json.obj();
        item.putAll(messageJson(m, true));
        item.with("conversation_status", room.status)
                .with("is_continue_conversation", !"resolved".equals(room.status));
        Map<String, Object> payload = Json.obj()
                .with("data", List.of(item))
                .with("count_unread", unread(room));
        return new Delivery(snapshot(m), targets, payload);
    }

    // ------------------------------------------------------------------ snapshots for tests

    synchronized List<ChatServer.Message> messages(String roomUuid) {
        RoomState room = rooms.get(roomUuid);
        if (room == null) {
            return List.of();
        }
        return room.messages.stream().map(this::snapshot).toList();
    }

    synchronized List<ChatServer.Customer> customers() {
        return customers.values().stream().map(c -> new ChatServer.Customer(
                c.id, c.uuid, c.appId, c.name, c.email, c.phone, c.uniqueId, Map.copyOf(c.custom),
                modules.values().stream().filter(m -> m.customerUuid.equals(c.uuid)).map(m -> m.moduleId).toList()))
                .toList();
    }

    synchronized List<ChatServer.Room> rooms() {
        return rooms.values().stream().map(r -> new ChatServer.Room(
                r.id, r.uuid, r.appId, r.customerUuid, r.status, r.divisionName, r.messages.size(), unread(r)))
                .toList();
    }

    synchronized List<ChatServer.StoredFile> files() {
        return files.values().stream().map(this::snapshot).toList();
    }

    private ChatServer.Message snapshot(MessageState m) {
        return new ChatServer.Message(m.id, m.uuid, m.roomUuid, m.text, m.type, m.sender.name(), m.customerUuid,
                m.replyTo == null ? null : m.replyTo.uuid,
                m.files.stream().map(f -> f.uuid).toList(), m.status, Json.timestamp(m.createdAt));
    }

    private ChatServer.StoredFile snapshot(FileState f) {
        return new ChatServer.StoredFile(f.uuid, f.appId, f.storedName, f.originalName, f.mimeType,
                f.content.clone(), f.messageUuid);
    }

    // ------------------------------------------------------------------ helpers

    private CustomerState newCustomer(String appId, String name, String email, String phone, Instant now) {
        CustomerState c = new CustomerState();
        c.id = ++customerSeq;
        c.uuid = UUID.randomUUID().toString();
        c.appId = appId;
        c.name = name;
        c.email = email;
        c.phone = phone;
        c.uniqueId = email != null ? email : name;
        c.createdAt = now;
        c.updatedAt = now;
        customers.put(c.uuid, c);
        return c;
    }

    private CustomerState findCustomerByEmail(String appId, String email) {
        for (CustomerState c : customers.values()) {
            if (c.appId.equals(appId) && email.trim().equalsIgnoreCase(c.email)) {
                return c;
            }
        }
        return null;
    }

    private MessageState newMessage(RoomState room, SenderKind sender, String text, String type, Instant now) {
        MessageState m = new MessageState();
        m.id = ++messageSeq;
        m.uuid = UUID.randomUUID().toString();
        m.roomUuid = room.uuid;
        m.appId = room.appId;
        m.text = text;
        m.type = type;
        m.sender = sender;
        m.status = "sent";
        m.createdAt = now;
        m.updatedAt = now;
        room.messages.add(m);
        room.updatedAt = now;
        messages.put(m.uuid, m);
        return m;
    }

    private RoomState room(Caller caller, String roomRef) {
        RoomState room = roomRef == null || roomRef.isBlank() ? null : findRoom(caller.appId(), roomRef.trim());
        if (room == null) {
            throw ApiError.notFound("Conversation room '" + roomRef + "' not found");
        }
        return room;
    }

    /** Finds a room by uuid or by numeric conversation_room_id, within one widget's app id. */
    private RoomState findRoom(String appId, String roomRef) {
        RoomState room = rooms.get(roomRef);
        if (room == null && roomRef.chars().allMatch(Character::isDigit) && !roomRef.isEmpty()) {
            long id = Long.parseLong(roomRef);
            room = rooms.values().stream().filter(r -> r.id == id).findFirst().orElse(null);
        }
        return room != null && room.appId.equals(appId) ? room : null;
    }

    private static int unread(RoomState room) {
        int n = 0;
        for (MessageState m : room.messages) {
            if (m.sender != SenderKind.CUSTOMER && "sent".equals(m.status)) {
                n++;
            }
        }
        return n;
    }

    private static void markRead(RoomState room) {
        for (MessageState m : room.messages) {
            if (m.sender != SenderKind.CUSTOMER) {
                m.status = "read";
            }
        }
    }

    private Map<String, Object> customerJson(CustomerState c) {
        return Json.obj()
                .with("customer_contact_id", c.id)
                .with("customer_contact_uuid", c.uuid)
                .with("customer_contact_name", c.name)
                .with("customer_contact_company", null)
                .with("customer_contact_address", null)
                .with("customer_contact_unique_id", c.uniqueId)
                .with("customer_contact_phone_number", c.phone)
                .with("customer_contact_email", c.email)
                .with("customer_contact_status", "active")
                .with("customer_contact_type", CHANNEL)
                .with("created_at", Json.timestamp(c.createdAt))
                .with("updated_at", Json.timestamp(c.updatedAt))
                .with("is_deleted", false)
                .with("customer_data_json", Json.writeString(c.custom))
                .with("appid", c.appId);
    }

    private static Map<String, Object> customerSenderJson(CustomerState c) {
        if (c == null) {
            return null;
        }
        return Json.obj()
                .with("customer_contact_uuid", c.uuid)
                .with("customer_contact_name", c.name)
                .with("customer_contact_email", c.email)
                .with("customer_contact_phone_number", c.phone)
                .with("customer_contact_unique_id", c.uniqueId);
    }

    private Map<String, Object> roomJson(RoomState r) {
        return Json.obj()
                .with("conversation_room_id", r.id)
                .with("conversation_room_uuid", r.uuid)
                .with("conversation_room_channel", CHANNEL)
                .with("created_at", Json.timestamp(r.createdAt))
                .with("updated_at", Json.timestamp(r.updatedAt))
                .with("status", r.status)
                .with("customer_sender_uuid", r.customerUuid)
                .with("resolved_at", r.resolvedAt == null ? null : Json.timestamp(r.resolvedAt))
                .with("resolved_by_uuid", "resolved".equals(r.status) ? r.agentUuid : null)
                .with("resolved_by_bot_uuid", null)
                .with("appid", r.appId)
                .with("is_initiate", false)
                .with("is_initiate_created_at", false)
                .with("initiate_counter", 0)
                .with("is_pause_resolved", false)
                .with("division_tree_status", r.divisionAnswerId == null ? 0 : 1)
                .with("division_name", r.divisionName);
    }

    private Map<String, Object> lastMessageJson(MessageState m) {
        Widget widget = catalog.byAppId(m.appId);
        return Json.obj()
                .with("conversation_room_message_uuid", m.uuid)
                .with("conversation_room_uuid", m.roomUuid)
                .with("external_id", null)
                .with("message", m.text)
                .with("message_type", m.type)
                .with("message_status", m.status)
                .with("sender_uuid", m.sender == SenderKind.AGENT ? widget.agent().get("user_uuid") : null)
                .with("customer_sender_uuid", m.customerUuid)
                .with("bot_sender_uuid", m.sender == SenderKind.BOT ? widget.bot().get("ica_bot_uuid") : null)
                .with("created_at", Json.timestamp(m.createdAt))
                .with("updated_at", Json.timestamp(m.updatedAt));
    }

    /**
     * One message in the shape shared by conversation_detail (ConversationDetailResponse) and the
     * socket payload (ReceiveMessageDataResponse): exactly one of sender (agent), customer_sender
     * and bot_sender is set.
     */
    private Map<String, Object> messageJson(MessageState m, boolean withReply) {
        Widget widget = catalog.byAppId(m.appId);
        Json.Obj json = Json.obj()
                .with("conversation_room_message_id", m.id)
                .with("conversation_room_message_uuid", m.uuid)
                .with("conversation_room_uuid", m.roomUuid)
                .with("external_id", null)
                .with("message", m.text)
                .with("message_type", m.type)
                .with("message_status", m.status)
                .with("sender", m.sender == SenderKind.AGENT ? withBaseUrl(widget.agent()) : null)
                .with("customer_sender", m.sender == SenderKind.CUSTOMER ? customerSenderJson(customers.get(m.customerUuid)) : null)
                .with("bot_sender", m.sender == SenderKind.BOT ? withBaseUrl(widget.bot()) : null);
        if (withReply) {
            json.with("reply_to_message", m.replyTo == null ? null : replyJson(m.replyTo));
        }
        json.with("created_at", Json.timestamp(m.createdAt))
                .with("updated_at", Json.timestamp(m.updatedAt))
                .with("data_conversation_message_file", filesJson(m));
        return json;
    }

    private Map<String, Object> replyJson(MessageState m) {
        Map<String, Object> json = messageJson(m, false);
        json.remove("bot_sender");
        json.put("count_unread", null);
        return json;
    }

    private static List<Map<String, Object>> filesJson(MessageState m) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (FileState f : m.files) {
            out.add(Json.obj()
                    .with("id", String.valueOf(f.id))
                    .with("conversation_message_file_uuid", f.uuid)
                    .with("message_uuid", f.messageUuid)
                    .with("mime_type", f.mimeType)
                    .with("file_url", f.storedName)
                    .with("file_original_name", f.originalName)
                    .with("file_original_size", (long) f.content.length));
        }
        return out;
    }

    /** Replaces "{base_url}" in string values (recursively) with the running server's base URL. */
    @SuppressWarnings("unchecked")
    private Object withBaseUrl(Object value) {
        if (value instanceof String s) {
            return s.replace("{base_url}", baseUrl.get());
        }
        if (value instanceof Map<?, ?> map) {
            Json.Obj copy = Json.obj();
            ((Map<String, Object>) map).forEach((k, v) -> copy.with(k, withBaseUrl(v)));
            return copy;
        }
        if (value instanceof List<?> list) {
            List<Object> copy = new ArrayList<>();
            list.forEach(v -> copy.add(withBaseUrl(v)));
            return copy;
        }
        return value;
    }

    private static Map<String, String> strings(Map<String, Object> body) {
        Map<String, String> out = new LinkedHashMap<>();
        body.forEach((k, v) -> {
            if (v != null) {
                out.put(k, v instanceof String s ? s : Json.writeString(v));
            }
        });
        return out;
    }

    private static String blankToNull(String s) {
        return s == null || s.isBlank() ? null : s.trim();
    }

    private static byte[] randomBytes(int n) {
        byte[] b = new byte[n];
        RANDOM.nextBytes(b);
        return b;
    }
}
