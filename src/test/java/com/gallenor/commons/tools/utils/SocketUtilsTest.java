/*
 * Checks that sendOutMsg returns a map of code, msg and data: on success 200 with the reply split
 * into lines, and on failure 500 with the error message and no data. A loopback server thread
 * accepts one connection and plays the device.
 */
package com.gallenor.commons.tools.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

import org.junit.jupiter.api.Test;

class SocketUtilsTest {

    @Test
    void collectsTheReplyLinesThatComeAfterAPause() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Thread device = new Thread(() -> {
                try (Socket socket = server.accept()) {
                    // readAllBytes returns only at end of stream, so the reply is written after
                    // the client has finished sending.
                    socket.getInputStream().readAllBytes();
                    // The 300 ms pause checks that a reply arriving late is still collected.
                    Thread.sleep(300);
                    OutputStream out = socket.getOutputStream();
                    out.write("0102\nok\n".getBytes(StandardCharsets.US_ASCII));
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            });
            device.start();
            Map<Object, Object> result = SocketUtils.getInstance("127.0.0.1", server.getLocalPort())
                    .sendOutMsg(new byte[] {0x01, 0x02});
            // Joining makes sure the server thread has finished before the result is judged.
            device.join();
            assertEquals(200, result.get("code"));
            assertEquals("发送成功", result.get("msg"));
            assertEquals(Arrays.asList("0102", "ok"), result.get("data"));
        }
    }

    @Test
    void failureGivesCode500WithTheMessage() throws Exception {
        int port;
        // Opening and closing a server socket yields a port with no listener, so the connection is
        // refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        Map<Object, Object> result = SocketUtils.getInstance("127.0.0.1", port).sendOutMsg(new byte[] {1});
        assertEquals(500, result.get("code"));
        assertTrue(((String) result.get("msg")).endsWith("Connection refused"));
        assertNull(result.get("data"));
    }
}
