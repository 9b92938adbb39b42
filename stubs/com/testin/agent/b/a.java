/*
 * Replacement for part of the Testin crash-report SDK (not served): one report, a crash (kind
 * "10") or a caught exception (kind "11"), as its JSON fields.
 */
package com.testin.agent.b;

import org.json.JSONObject;

public class a {
    private final JSONObject fields;

    public a(JSONObject fields) {
        this.fields = fields;
    }

    /** The report's kind. */
    public String c() {
        return fields.optString("kind");
    }

    public JSONObject b() {
        return fields;
    }
}
