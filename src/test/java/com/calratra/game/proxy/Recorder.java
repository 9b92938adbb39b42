/*
 * Test helper: plays the game's side of the channel layer and records each answer with the name
 * of the thread it came on.
 */
package com.calratra.game.proxy;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements every game-side listener, so one instance can serve as user listener, pay callback,
 * exit callback, old login callback and role-data listener.
 */
class Recorder implements XMUserListener, PayCallBack, XMExitCallback, XMLoginCallBack,
        XMRoleDataListener {
    /**
     * A synchronized list, because events arrive on the GL thread while the test thread reads
     * them.
     */
    final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    private void add(String event) {
        // Each entry is the text plus " @" and the thread name, for example "exit @GLThread";
        // tests compare whole strings, so this format must not change.
        events.add(event + " @" + Thread.currentThread().getName());
    }

    @Override
    public void onLoginSuccess(XMUser user, Object customParams) {
        add("login " + user.getChannelID() + " " + user.getToken() + " " + customParams);
    }

    @Override
    public void onLoginFailed(String errorMsg, Object customParams) {
        add("loginFailed " + errorMsg + " " + customParams);
    }

    @Override
    public void onLogout(Object customParams) {
        add("logout " + customParams);
    }

    /**
     * There are two onSuccess overloads, told apart only by parameter type: the String one records
     * "paid", the XMUser one "oldLogin".
     */
    @Override
    public void onSuccess(String sucessInfo) {
        add("paid " + sucessInfo);
    }

    @Override
    public void onFail(String failInfo) {
        add("fail " + failInfo);
    }

    @Override
    public void onExit() {
        add("exit");
    }

    @Override
    public void onNo3rdExiterProvide() {
        add("no3rdExiter");
    }

    @Override
    public void onSuccess(XMUser user) {
        add("oldLogin " + user.getToken());
    }

    @Override
    public void onNo3rdLoginProvided() {
        add("no3rdLogin");
    }

    @Override
    public void setXMRoleData(Context context, String roleID, String roleName, String roleLevel,
            String serverID, String serverName) {
        // Recorded on whatever thread calls it, which lets the test see that role data skips the
        // GL thread.
        add("role " + roleID + " " + roleName + " " + roleLevel + " " + serverID + " " + serverName);
    }
}
