// Stand-in for the symptom checker's video-call page (/rtc/index.html, which VideoConfActivity loads in its web view).
// The RTC call itself is not rebuilt: a plain page that names the call it was opened for, and lets the code run. JDK
// HTTP server on 127.0.0.1; the app reaches it by -Dmediktor.api.url=http://127.0.0.1:<port>.
package com.zenrolia.mediktor.server;

import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class RtcCallPage implements Closeable {

    private final HttpServer server;

    public RtcCallPage() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/rtc/index.html", exchange -> {
            String query = String.valueOf(exchange.getRequestURI().getQuery()).replace("&", "&amp;").replace("<", "&lt;");
            byte[] page = ("<html><body><p>Video call (not rebuilt): " + query + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, page.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(page);
            }
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
