/*
 * Replacement for part of the Testin crash-report SDK (not served): one payload sent to the crash
 * server, its kind and its data.
 */
package com.testin.agent.c;

import org.json.JSONException;
import org.json.JSONObject;

public class n {
    private String a;
    private String b;

    public void a(String kind) {
        a = kind;
    }

    public void b(String data) {
        b = data;
    }

    public JSONObject a() {
        try {
            return new JSONObject().put("kind", a).put("data", b);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static n a(JSONObject json) {
        n payload = new n();
        payload.a(json.optString("kind"));
        payload.b(json.optString("data"));
        return payload;
    }
}
