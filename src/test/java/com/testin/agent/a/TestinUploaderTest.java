/*
 * Checks the crash uploader against a CrashServer. A report kept before TestinAgent.init is sent
 * on init, but stays kept while the server answers {"en":1}. It is dropped once a rerun of
 * i.a(app).a() gets {"en":0}. After h.a is rebuilt with true, in the place where init passes
 * TESTIN_REPORT_ONLY_WIFI, a newly kept report is neither sent nor dropped.
 */
package com.testin.agent.a;

import static com.testin.agent.a.CrashServer.kept;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.cocos2dx.herosgame.HerosgameHost.waitFor;

import android.app.Application;

import com.testin.agent.TestinAgent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TestinUploaderTest {
    private CrashServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    private static void keepAReport(Application app, String stack) {
        com.testin.agent.e.a.a(app, com.testin.agent.e.a.a(app, 0, 11, "", stack, ""));
    }

    @Test
    public void keptReportsAreSentAndDroppedOnceTheServerTakesThem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = new CrashServer(app);
        keepAReport(app, "kept earlier");

        server.reply = "{\"en\":1}";
        TestinAgent.init(app);
        waitFor(() -> server.requests.size() == 1);
        assertTrue(server.requests.get(0).startsWith("/cpi/crash?action=submore [{\"kind\":\"exception\""));
        // A fixed wait, since the check is that nothing changes: dropping the report after the
        // {"en":1} answer would bring kept to 0.
        Thread.sleep(300);
        assertEquals(1, kept(app));

        server.reply = "{\"en\":0}";
        i.a(app).a();
        waitFor(() -> kept(app) == 0);
        assertEquals(2, server.requests.size());
        assertEquals(0, kept(app));

        keepAReport(app, "kept on mobile data");
        h.a = new h(true, h.a.a());
        i.a(app).a();
        Thread.sleep(500);
        assertEquals(2, server.requests.size());
        assertEquals(1, kept(app));
    }
}
