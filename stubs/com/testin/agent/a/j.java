/*
 * Replacement for part of the Testin crash-report SDK (not served): the HTTP POST to the crash
 * server. The action goes in the query; the reply's body comes back, or "" when there is none.
 */
package com.testin.agent.a;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class j {
    public static String a(String url, String body, String action, int timeout) {
        try {
            HttpURLConnection connection =
                    (HttpURLConnection) new URL(url + "?action=" + action).openConnection();
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    reply.write(buffer, 0, n);
                }
            }
            return reply.toString("UTF-8");
        } catch (IOException e) {
            com.testin.agent.e.h.a("post to " + url + " failed: " + e);
            return "";
        }
    }
}
