/*
 * Runs Testin's agent against a local CrashServer. An uncaught exception on a new thread should be
 * posted to /cpi/crash?action=submore as a JSON array whose submit entry holds the report. The
 * earlier default handler should still get the throwable, and nothing should be kept. Three more
 * reports are then passed to d.a(app) by hand. The kept count is expected to rise by one for each:
 * when the server answers {"en":1}, when it answers with an empty body, and when no network is
 * active.
 */
package com.testin.agent.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.testin.agent.TestinAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Testin installed alone: no other crash reporter ends the JVM. */
@RunWith(RobolectricTestRunner.class)
public class TestinCrashTest {
    private CrashServer server;

    @After
    public void stopServer() {
        // Stopping in @After frees the manifest's fixed port even when an assertion fails.
        server.stop();
    }

    @Test
    public void aCrashIsPostedAndKeptUnlessTheServerTakesIt() throws Exception {
        List<Throwable> earlierHandler = Collections.synchronizedList(new ArrayList<Throwable>());
        // Set before TestinAgent.init, so the check at the end can see that the crash was still
        // passed on to this handler.
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> earlierHandler.add(throwable));
        Application app = RuntimeEnvironment.getApplication();
        server = new CrashServer(app);
        server.reply = "{\"en\":0}";
        TestinAgent.init(app);

        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("boom");
        });
        // The uncaught-exception handler runs on the dying thread, so join returns only after the
        // report has been posted.
        crashing.start();
        crashing.join();

        String request = server.requests.get(0);
        assertTrue(request, request.startsWith("/cpi/crash?action=submore ["));
        // Each recorded request is URI, space, body; the URI holds no space, so everything after
        // the first space is the JSON body.
        JSONObject payload = new JSONArray(request.substring(request.indexOf(' ') + 1)).getJSONObject(0);
        assertEquals("submit", payload.getString("kind"));
        JSONObject report = new JSONObject(payload.getString("data"));
        assertEquals("10", report.getString("kind"));
        assertTrue(report.getString("stack").startsWith("java.lang.IllegalStateException: boom"));
        assertEquals(0, CrashServer.kept(app));
        assertEquals("boom", earlierHandler.get(0).getMessage());

        d handler = d.a(app);
        server.reply = "{\"en\":1}";
        handler.a(com.testin.agent.e.a.a(app, 0, 10, "", "refused", ""));
        assertEquals(1, CrashServer.kept(app));
        server.reply = "";
        handler.a(com.testin.agent.e.a.a(app, 0, 10, "", "no reply", ""));
        assertEquals(2, CrashServer.kept(app));
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        handler.a(com.testin.agent.e.a.a(app, 0, 10, "", "offline", ""));
        assertEquals(3, CrashServer.kept(app));
        // Three requests in all: the crash, "refused" and "no reply"; the offline report never
        // reached the server.
        assertEquals(3, server.requests.size());
    }
}
