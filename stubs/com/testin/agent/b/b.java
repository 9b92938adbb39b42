/*
 * Replacement for part of the Testin crash-report SDK (not served): the reports kept to be sent
 * later. c() takes the caught exceptions, d() all reports; e() and f() drop what was taken once
 * the server has it, g() and h() keep it.
 */
package com.testin.agent.b;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class b extends d {
    public b(Context context) {
        super(context, "testin_reports");
    }

    public void a(a report) {
        put(report.b());
    }

    public List<a> c() {
        return reports("11");
    }

    public List<a> d() {
        return reports(null);
    }

    public void e() {
        drop(-1);
    }

    public void f() {
        drop(-1);
    }

    public void g() {
        keep();
    }

    public void h() {
        keep();
    }

    private List<a> reports(String kind) {
        List<a> reports = new ArrayList<a>();
        for (JSONObject fields : take(kind, -1)) {
            reports.add(new a(fields));
        }
        return reports;
    }
}
