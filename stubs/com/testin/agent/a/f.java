/*
 * Replacement for part of the Testin crash-report SDK (not served): d.b's thread, which reports a
 * caught exception (kind 11) as e reports a crash.
 */
package com.testin.agent.a;

class f extends Thread {
    final d a;
    final int b;
    final String c;
    final String d_2;

    f(d crashhandler, int type, String exception, String log) {
        a = crashhandler;
        b = type;
        c = exception;
        d_2 = log;
    }

    @Override
    public void run() {
        com.testin.agent.b.a record = com.testin.agent.e.a.a(a.d_2, b, 11, "", c, d_2);
        if (com.testin.agent.e.d.b(a.d_2) == 0) {
            a.a(record);
        } else {
            com.testin.agent.e.a.a(a.d_2, record);
        }
    }
}
