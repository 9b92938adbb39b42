/*
 * Stand-in for cocos2d-x's Lua bridge: logs the Lua function id and the value, which is what the
 * game's Lua would receive.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
    public static int callLuaFunctionWithString(int luaFunctionId, String value) {
        Log.i("Cocos2dxLuaJavaBridge", "callLuaFunctionWithString " + luaFunctionId + " " + value);
        return 0;
    }
}
