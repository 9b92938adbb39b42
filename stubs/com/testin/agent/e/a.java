/*
 * Replacement for part of the Testin crash-report SDK (not served): makes reports, gives their
 * JSON text for a crash (with the log) and for a caught exception, and keeps them for later.
 */
package com.testin.agent.e;

import android.content.Context;

import com.testin.agent.b.b;

import org.json.JSONException;
import org.json.JSONObject;

public class a {
    public static com.testin.agent.b.a a(Context context, int type, int kind, String message,
            String stack, String log) {
        try {
            return new com.testin.agent.b.a(new JSONObject()
                    .put("kind", String.valueOf(kind))
                    .put("type", type)
                    .put("time", i.a)
                    .put("package", context.getPackageName())
                    .put("message", message)
                    .put("stack", stack)
                    .put("log", log));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String a(com.testin.agent.b.a report) {
        return report.b().toString();
    }

    public static String b(com.testin.agent.b.a report) {
        try {
            JSONObject fields = new JSONObject(report.b().toString());
            fields.remove("log");
            return fields.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void a(Context context, com.testin.agent.b.a report) {
        new b(context).a(report);
    }
}
