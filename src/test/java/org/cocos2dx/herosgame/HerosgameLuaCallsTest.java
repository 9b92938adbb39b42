/*
 * Calls the static methods that the game's Lua uses on Herosgame and reads their effects from the
 * stubs' logs and from herosgame.log in external storage.
 */
package org.cocos2dx.herosgame;

import static org.cocos2dx.herosgame.HerosgameHost.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the game's Lua asks of Herosgame. */
@RunWith(RobolectricTestRunner.class)
public class HerosgameLuaCallsTest {

    @Test
    public void aliasAndTagsReachJPush() {
        HerosgameHost.start();
        Herosgame.setAliasAndTags("3", "u42");
        // setAliasAndTags("3", "u42") must log alias u42 with tags m_u42 and s_3, in the sorted
        // order that the JPush stub's TreeSet gives.
        assertTrue(logged("JPushInterface").contains("setAliasAndTags alias=u42 tags=[m_u42, s_3]"));
    }

    @Test
    public void saveLogReplacesTheFileAndAnswersLua() throws IOException {
        File log = new File(Environment.getExternalStorageDirectory(), "herosgame.log");
        // The older contents are longer than the new log, so the equality below also proves the
        // file is truncated, not overwritten in place.
        Files.write(log.toPath(), "an older and longer log".getBytes(StandardCharsets.UTF_8));

        Herosgame.saveLog("line 1\nline 2", 7);
        assertEquals("line 1\nline 2", new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8));
        assertEquals("callLuaFunctionWithString 7 success", logged("Cocos2dxLuaJavaBridge").get(0));

        log.delete();
        // A directory at the log's path makes the write fail, and Lua must then get a message
        // starting with that path instead of success.
        new File(log, "in the way").mkdirs();
        Herosgame.saveLog("line 3", 8);
        List<String> lua = logged("Cocos2dxLuaJavaBridge");
        assertTrue(lua.get(1), lua.get(1).startsWith("callLuaFunctionWithString 8 " + log.getPath()));
    }
}
