/*
 * Receives extended game data as a string, together with the current Activity.
 */
package com.calratra.game.proxy;

import android.app.Activity;

public interface XMExtDataListener {
	void setExtData(Activity activity,String ext);
}
