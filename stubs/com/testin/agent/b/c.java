/*
 * Replacement for part of the Testin crash-report SDK (not served): the payloads kept to be sent
 * later. b() takes the first, c() all; a(count) and d() drop what was taken once the server has
 * it, b(count) and e() keep it.
 */
package com.testin.agent.b;

import android.content.Context;

import com.testin.agent.c.n;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class c extends d {
    public c(Context context) {
        super(context, "testin_payloads");
    }

    public n b() {
        List<JSONObject> first = take(null, 1);
        return first.isEmpty() ? null : n.a(first.get(0));
    }

    public List<n> c() {
        List<n> payloads = new ArrayList<n>();
        for (JSONObject fields : take(null, -1)) {
            payloads.add(n.a(fields));
        }
        return payloads;
    }

    public void a(int count) {
        drop(count);
    }

    public void b(int count) {
        keep();
    }

    public void d() {
        drop(-1);
    }

    public void e() {
        keep();
    }
}
