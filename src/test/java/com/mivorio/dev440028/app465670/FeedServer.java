/*
 * Serves canned HTTP responses to tests over loopback. A test registers bodies by path with serve
 * and builds matching addresses with url. The server's handler looks each request's path up in the
 * shared bodies map, and close stops it.
 */
package com.mivorio.dev440028.app465670;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

/** A local HTTP server on a free loopback port serving fixed bodies by path. */
final class FeedServer implements AutoCloseable {
    private final HttpServer server;
    final Map<String, byte[]> bodies = new HashMap<String, byte[]>();

    FeedServer() throws IOException {
        // Port 0 makes the system pick a free port, which url reads back. A backlog of 0 leaves
        // the queue length to the system default.
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        this.server.createContext("/", exchange -> {
            // getPath leaves out the query string, so "/feed?x=1" is answered from the "/feed"
            // entry.
            byte[] body = this.bodies.get(exchange.getRequestURI().getPath());
            // A length of -1 sends a 404 with no body. An empty registered body has length 0,
            // which this server sends as a chunked response rather than a fixed length.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        this.server.start();
    }

    String url(String path) {
        return "http://127.0.0.1:" + this.server.getAddress().getPort() + path;
    }

    FeedServer serve(String path, String body) {
        // Registering the same path again replaces the earlier body. Returning this lets several
        // serve calls be chained after the constructor.
        this.bodies.put(path, body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return this;
    }

    @Override
    public void close() {
        // A delay of 0 stops the server without waiting for open exchanges to finish.
        this.server.stop(0);
    }
}
