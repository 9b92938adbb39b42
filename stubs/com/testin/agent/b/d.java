/*
 * Replacement for part of the Testin crash-report SDK (not served): a list of JSON items kept in a
 * file of the app's own. Items are taken to be sent, then dropped once sent or kept for later.
 */
package com.testin.agent.b;

import android.content.Context;

import com.testin.agent.e.h;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class d {
    private final File file;
    private final List<String> taken = new ArrayList<String>();

    d(Context context, String name) {
        file = new File(context.getFilesDir(), name);
    }

    void put(JSONObject item) {
        synchronized (d.class) {
            JSONArray items = read();
            items.put(item);
            write(items);
        }
    }

    /** At most max (-1: all) kept items of that kind (null: any), marked as taken. */
    List<JSONObject> take(String kind, int max) {
        List<JSONObject> found = new ArrayList<JSONObject>();
        synchronized (d.class) {
            JSONArray items = read();
            for (int index = 0; index < items.length() && found.size() != max; index++) {
                JSONObject item = items.optJSONObject(index);
                if (kind == null || kind.equals(item.optString("kind"))) {
                    found.add(item);
                    taken.add(item.toString());
                }
            }
        }
        return found;
    }

    /** Drops the first count taken items, all of them for -1. */
    void drop(int count) {
        List<String> gone = count < 0 ? taken : taken.subList(0, Math.min(count, taken.size()));
        synchronized (d.class) {
            JSONArray items = read();
            JSONArray left = new JSONArray();
            for (int index = 0; index < items.length(); index++) {
                if (!gone.remove(items.optJSONObject(index).toString())) {
                    left.put(items.optJSONObject(index));
                }
            }
            write(left);
        }
        taken.clear();
    }

    /** Leaves the taken items kept for a later try. */
    void keep() {
        taken.clear();
    }

    private JSONArray read() {
        try {
            return file.exists()
                    ? new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))
                    : new JSONArray();
        } catch (IOException | JSONException e) {
            h.a("cannot read " + file + ": " + e);
            return new JSONArray();
        }
    }

    private void write(JSONArray items) {
        try {
            Files.write(file.toPath(), items.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            h.a("cannot write " + file + ": " + e);
        }
    }
}
