/*
 * Worker thread that builds a crash record from the handler's context, type, crash text and log,
 * then uploads it through d.a(record) or passes it to e.a.a, depending on e.d.b(context).
 */
package com.testin.agent.a;

class e extends Thread {
    final d handler;
    final int type;
    final String crash;
    final String log;

    e(d crashhandler, int type, String crash, String log) {
        super();
        handler = crashhandler;
        this.type = type;
        this.crash = crash;
        this.log = log;
    }

    @Override
    public void run() {
        com.testin.agent.b.a crashRecord = com.testin.agent.e.a.a(handler.context, type, 10, "", crash, log);
        // Only results 0 and 1 set reportDone; any other value returns without touching it.
        switch (com.testin.agent.e.d.b(handler.context)) {
            case 0:
                handler.a(crashRecord);
                break;
            case 1:
                try {
                    com.testin.agent.e.a.a(handler.context, crashRecord);
                } catch (Exception ex) {
                    d.a(ex);
                } finally {
                    handler.reportDone = true;
                }
                break;
            default:
                break;
        }

        super.run();
    }
}
