/*
 * Exercises the shared HttpClient against one RecordingHttpServer started for the whole class,
 * reading back what the server recorded. GET bodies are converted to the requested type, beans and
 * JSONObjects are posted as JSON, the x-access-token header is sent only for a non-blank token,
 * and a 404 surfaces as HttpClientErrorException.
 */
package com.gallenor.commons.tools.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import com.alibaba.fastjson.JSONObject;
import com.gallenor.commons.tools.security.user.UserDetail;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.web.client.HttpClientErrorException;

class HttpClientTest {

    private static RecordingHttpServer server;
    private final HttpClient client = HttpClient.getInstance();

    @BeforeAll
    static void start() throws Exception {
        server = new RecordingHttpServer();
    }

    @AfterAll
    static void stop() {
        server.close();
    }

    @Test
    void getSendsTokenOnlyWhenGivenAndConvertsTheBody() throws Exception {
        UserDetail user = client.sendGet(server.url("/user"), "t0k", UserDetail.class);
        assertEquals("tom", user.getUsername());
        assertEquals(1L, user.getId());
        assertEquals("t0k", server.token);

        // A blank token counts as none: the server sees no header and records null.
        client.sendGet(server.url("/user"), " ", UserDetail.class);
        assertNull(server.token);
    }

    @Test
    void postsBeanAndJsonObjectAsJson() throws Exception {
        UserDetail bean = new UserDetail();
        bean.setUsername("jerry");
        UserDetail back = client.sendPost(server.url("/bean"), "t0k", UserDetail.class, bean);
        assertEquals("jerry", back.getUsername());
        assertTrue(server.contentType.startsWith("application/json"));

        JSONObject json = new JSONObject();
        json.put("name", "x");
        // The server echoes the posted body, so the returned map is the JSON just sent.
        Map<?, ?> answer = client.sendPost(server.url("/json"), null, Map.class, json);
        assertEquals("x", answer.get("name"));
        // A JSONObject is written as it stands, giving exactly this compact text.
        assertEquals("{\"name\":\"x\"}", server.body);

        // The no-response variant still posts the bean; only the server's record shows the call
        // happened.
        client.sendPostNoRes(server.url("/no-res"), null, String.class, bean);
        assertEquals("/no-res", server.path);
        assertTrue(server.body.contains("\"username\":\"jerry\""));
    }

    @Test
    void clientErrorThrows() {
        // The server answers /missing with 404, a client error, which the call throws instead of
        // returning.
        assertThrows(HttpClientErrorException.class,
                () -> client.sendGet(server.url("/missing"), null, String.class));
    }
}
