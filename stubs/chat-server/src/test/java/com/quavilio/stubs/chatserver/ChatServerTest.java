/*
 * Test of the stand-in chat server (which replaces the real live-chat backend): generate_token
 * issues a token for a widget of widgets.json, answers an unknown widget id with the "error" field
 * the SDK maps to NotFound, and a call without a token gets the 401 the SDK retries on.
 */
package com.quavilio.stubs.chatserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import org.junit.Test;

public class ChatServerTest {
    private final HttpClient http = HttpClient.newHttpClient();
    private final ObjectMapper json = new ObjectMapper();

    @Test
    public void generateTokenKnownAndUnknownWidget() throws Exception {
        try (ChatServer server = ChatServer.start(0)) {
            HttpResponse<String> known = postToken(server, "YOUR_LIVECHAT_APP_ID");
            assertEquals(200, known.statusCode());
            JsonNode ok = json.readTree(known.body());
            assertTrue(ok.get("token").asText().startsWith("tok_"));
            assertEquals(3600, ok.get("expired_in").asInt());
            assertTrue(ok.get("error").isNull());
            assertEquals(server.tokens().get(0), ok.get("token").asText());

            HttpResponse<String> unknown = postToken(server, "NO-SUCH-WIDGET");
            assertEquals(200, unknown.statusCode());
            JsonNode notFound = json.readTree(unknown.body());
            assertEquals(404, notFound.get("code").asInt());
            assertEquals("Widget 'NO-SUCH-WIDGET' is not registered", notFound.get("error").asText());
            assertNull(notFound.get("token").textValue());

            HttpResponse<String> noToken = http.send(HttpRequest.newBuilder(
                            URI.create(server.baseUrl() + "/api/module/mobile/widget/setting/a@b.c")).GET().build(),
                    HttpResponse.BodyHandlers.ofString());
            assertEquals(401, noToken.statusCode());
            assertEquals("Missing token", json.readTree(noToken.body()).get("message").asText());

            assertEquals(3, server.log().stream().filter(l -> l.startsWith("POST ") || l.startsWith("GET ")).count());
        }
    }

    private HttpResponse<String> postToken(ChatServer server, String widgetId) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(server.baseUrl() + "/api/module/mobile/generate_token"))
                .header("Content-Type", "application/json")
                .header("x-app-package", "com.quavilio.qrisid")
                .POST(HttpRequest.BodyPublishers.ofString("{\"widget_id\":\"" + widgetId + "\"}"))
                .build();
        return http.send(request, HttpResponse.BodyHandlers.ofString());
    }
}
