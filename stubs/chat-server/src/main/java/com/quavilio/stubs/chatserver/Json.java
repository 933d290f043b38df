/*
 * Stand-in chat server (replaces the real live-chat backend): JSON helpers shared by the REST
 * routes, the Socket.IO gateway and the widget loader. Bodies are built as ordered maps so the
 * field order matches what a reader of the SDK models expects, and null values are kept, because
 * the SDK's Gson models treat a missing key and a null the same way.
 */
package com.quavilio.stubs.chatserver;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;

final class Json {
    private static final ObjectMapper MAPPER = new ObjectMapper();
    private static final ObjectMapper LENIENT = new ObjectMapper()
            .configure(JsonParser.Feature.ALLOW_COMMENTS, true);

    /**
     * The SDK parses timestamps with "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" in UTC
     * (GetHourMinuteTimeMillisUseCase), so every created_at / updated_at uses this form.
     */
    private static final DateTimeFormatter TIMESTAMP =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    private Json() {
    }

    static String timestamp(Instant instant) {
        return TIMESTAMP.format(instant);
    }

    static byte[] write(Object value) {
        try {
            return MAPPER.writeValueAsBytes(value);
        } catch (JsonProcessingException e) {
            throw new IllegalStateException("cannot serialise " + value, e);
        }
    }

    static String writeString(Object value) {
        return new String(write(value), StandardCharsets.UTF_8);
    }

    /** Parses a request body that must be a JSON object; anything else is a bad request. */
    static Map<String, Object> readObject(byte[] body) throws BadRequest {
        if (body == null || body.length == 0) {
            throw new BadRequest("request body is empty, a JSON object is expected");
        }
        try {
            Object parsed = MAPPER.readValue(body, Object.class);
            if (!(parsed instanceof Map)) {
                throw new BadRequest("request body must be a JSON object");
            }
            @SuppressWarnings("unchecked")
            Map<String, Object> map = (Map<String, Object>) parsed;
            return map;
        } catch (IOException e) {
            throw new BadRequest("request body is not valid JSON: " + e.getMessage().lines().findFirst().orElse(""));
        }
    }

    static Map<String, Object> readCommentedObject(InputStream in) throws IOException {
        return LENIENT.readValue(in, new TypeReference<LinkedHashMap<String, Object>>() { });
    }

    static Obj obj() {
        return new Obj();
    }

    /** Small ordered-map builder: {@code Json.obj().with("a", 1).with("b", null)}. */
    static final class Obj extends LinkedHashMap<String, Object> {
        Obj with(String key, Object value) {
            super.put(key, value);
            return this;
        }
    }

    /** Thrown by request parsing; the REST layer turns it into a 400 ErrorResponse. */
    static final class BadRequest extends Exception {
        BadRequest(String message) {
            super(message);
        }
    }
}
