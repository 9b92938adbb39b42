/*
 * Exiter used when no platform exit flow exists; it reports that straight back to the callback.
 */
package com.calratra.game.proxy;

import android.app.Activity;

public class EmptyXMExiter implements XMExiter {

    @Override
    public void exit(Activity activity, XMExitCallback callback) {
        callback.onNo3rdExiterProvide();
    }

}
