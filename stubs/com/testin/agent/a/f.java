/*
 * Replacement for part of the Testin crash-report SDK (not served): d.b's thread, which reports a
 * caught exception (kind 11) as e reports a crash.
 */
package com.testin.agent.a;

class f extends Thread {
    final d handler;
    final int type;
    final String exception;
    final String log;

    f(d crashhandler, int type, String exception, String log) {
        handler = crashhandler;
        this.type = type;
        this.exception = exception;
        this.log = log;
    }

    @Override
    public void run() {
        com.testin.agent.b.a record = com.testin.agent.e.a.a(handler.context, type, 11, "", exception, log);
        if (com.testin.agent.e.d.b(handler.context) == 0) {
            handler.a(record);
        } else {
            com.testin.agent.e.a.a(handler.context, record);
        }
    }
}
