/*
 * Posts a UserDetail through WsHttpClient's static methods to a RecordingHttpServer, both to a
 * given URL and to the two URLs from the ws.url and ws.rt.url system properties, checking path,
 * content type, echoed JSON and connection reuse; a refused port must yield null.
 */
package com.gallenor.commons.tools.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.net.InetAddress;
import java.net.ServerSocket;

import com.gallenor.commons.tools.security.user.UserDetail;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class WsHttpClientTest {

    private static RecordingHttpServer server;

    @BeforeAll
    static void start() throws Exception {
        server = new RecordingHttpServer();
        // The settings are read when WsHttpClient is first used.
        System.setProperty("ws.url", server.url("/send2html"));
        System.setProperty("ws.rt.url", server.url("/sendRealtime"));
    }

    @AfterAll
    static void stop() {
        server.close();
    }

    @Test
    void postsTheDtoAsJsonToTheGivenAndConfiguredAddresses() {
        UserDetail dto = new UserDetail();
        dto.setUsername("tom");
        // The echo shows the JSON sent: the null id is left out, so only username appears.
        assertEquals("{\"username\":\"tom\"}", WsHttpClient.send2ws(server.url("/custom"), dto));
        assertEquals("/custom", server.path);
        assertEquals("application/json;charset=UTF-8", server.contentType);

        // The first post's client port is kept so the later posts can be compared against the same
        // connection.
        int clientPort = server.clientPort;

        WsHttpClient.send2ws(dto);
        assertEquals("/send2html", server.path);
        WsHttpClient.sendRealtime(dto);
        assertEquals("/sendRealtime", server.path);
        // One connection serves every post, none is left open per call.
        assertEquals(clientPort, server.clientPort);
    }

    @Test
    void failureGivesNull() throws Exception {
        int port;
        // Closing the socket frees a port nobody listens on, so sendPost's connection is refused
        // and it returns null.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        assertNull(WsHttpClient.sendPost("http://127.0.0.1:" + port + "/send2html", "{}"));
    }
}
