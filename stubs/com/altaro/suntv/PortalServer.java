// Stand-in for the two portal web servers (SunHaber's and AnadoluTelgraf's sites), which can't be
// had here. It is the JDK's own HTTP server on a loopback port, made the JVM's HTTP proxy through
// http.proxyHost/http.proxyPort, so the app's unchanged http:// URLs reach it.
package com.altaro.suntv;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

final class PortalServer {
    /** Serves, for any request, a page that names the site asked for. */
    static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] page = ("<html><body>" + exchange.getRequestURI() + "</body></html>").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, page.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(page);
            }
        });
        server.start();
        useProxyPort(server.getAddress().getPort());
        return server;
    }

    /** Points the JVM's HTTP proxy at this machine's port; one that nothing listens on is unreachable. */
    static void useProxyPort(int port) {
        System.setProperty("http.proxyHost", InetAddress.getLoopbackAddress().getHostAddress());
        System.setProperty("http.proxyPort", String.valueOf(port));
    }
}
