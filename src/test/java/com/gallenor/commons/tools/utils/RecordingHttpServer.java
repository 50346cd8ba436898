/*
 * The JDK HttpServer handler stores path, client port, token, content type and body in volatile
 * fields before replying, so a test reading them after its call returns sees that request's
 * values. Only the latest request is kept, and the port is picked by the system at start.
 */
package com.gallenor.commons.tools.utils;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import com.sun.net.httpserver.HttpServer;

/**
 * HTTP server on 127.0.0.1 that keeps the last request and the client port it came from. GET answers a user as JSON, any other
 * method echoes the body; the path /missing answers 404.
 */
class RecordingHttpServer implements AutoCloseable {

    private final HttpServer server;
    volatile String path;
    volatile String token;
    volatile String contentType;
    volatile String body;
    volatile int clientPort;

    RecordingHttpServer() throws IOException {
        // Port 0 lets the system choose a free port, which url reads back; backlog 0 takes the
        // system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            path = exchange.getRequestURI().getPath();
            clientPort = exchange.getRemoteAddress().getPort();
            token = exchange.getRequestHeaders().getFirst("x-access-token");
            contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            // The body is read in full before replying, because non-GET replies echo it.
            body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String reply = "GET".equals(exchange.getRequestMethod()) ? "{\"id\":1,\"username\":\"tom\"}" : body;
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json;charset=UTF-8");
            // The length argument sets a fixed Content-Length matching the UTF-8 bytes, not the
            // character count.
            exchange.sendResponseHeaders("/missing".equals(path) ? 404 : 200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
    }

    String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Override
    public void close() {
        // A delay of 0 stops at once without waiting for exchanges in progress.
        server.stop(0);
    }
}
