package com.testin.agent.a;

class e extends Thread {
    final d d_2;
    final int a_3;
    final String b;
    final String c;

    e(d crashhandler, int i, String s, String s1) {
        super();
        d_2 = crashhandler;
        a_3 = i;
        b = s;
        c = s1;
    }

    @Override
    public void run() {
        com.testin.agent.b.a crashRecord = com.testin.agent.e.a.a(d_2.d_2, a_3, 10, "", b, c);
        switch (com.testin.agent.e.d.b(d_2.d_2)) {
            case 0:
                d_2.a(crashRecord);
                break;
            case 1:
                try {
                    com.testin.agent.e.a.a(d_2.d_2, crashRecord);
                } catch (Exception ex) {
                    d.a(ex);
                } finally {
                    d_2.e = true;
                }
                break;
            default:
                break;
        }

        super.run();
    }
}
