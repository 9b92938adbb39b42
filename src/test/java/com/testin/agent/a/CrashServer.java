/*
 * Test helper: the crash server, on the loopback address at the port of the manifest's
 * TESTIN_SERVER. It records each request (its path and query, then its body) and answers with
 * the reply set.
 */
package com.testin.agent.a;

import android.content.Context;

import com.calratra.game.proxy.XMUtils;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class CrashServer {
    final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    volatile String reply = "";
    private final HttpServer server;

    CrashServer(Context context) throws IOException {
        int port = URI.create(XMUtils.getManifestMeta(context, "TESTIN_SERVER")).getPort();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            requests.add(exchange.getRequestURI() + " " + body);
            byte[] answer = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length == 0 ? -1 : answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
    }

    void stop() {
        server.stop(0);
    }

    /** The number of reports that the app keeps for later. */
    static int kept(Context context) {
        return new com.testin.agent.b.b(context).d().size();
    }
}
