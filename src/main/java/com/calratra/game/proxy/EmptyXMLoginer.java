/*
 * Login provider for builds that have no third-party login: login and relogin both answer
 * onNo3rdLoginProvided at once, whatever the activity or user id.
 */
package com.calratra.game.proxy;

import android.app.Activity;

public class EmptyXMLoginer implements XMLoginer {

    @Override
    public void login(Activity context, XMLoginCallBack callback, String channelUserId) {
        callback.onNo3rdLoginProvided();
    }

    @Override
    public void relogin(Activity context, XMLoginCallBack callback, String channelUserId) {
        callback.onNo3rdLoginProvided();
    }

}
