/*
 * XMExtDataListener that ignores every extended-data report it receives.
 */
package com.calratra.game.proxy;

import android.app.Activity;

public class XMEmptyExtDataListener implements XMExtDataListener {
	@Override
	public void setExtData(Activity activity,String ext) {
	}
}
