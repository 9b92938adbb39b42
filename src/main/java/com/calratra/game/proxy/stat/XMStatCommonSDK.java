/*
 * Declares the lifecycle hooks an SDK wrapper implements: application-wide init and destroy plus
 * per-activity create, restart, resume, pause, stop and destroy, each handed the current Activity.
 */
package com.calratra.game.proxy.stat;

import android.app.Activity;

/**
 * sdk的生命周期管理
 *
 */
public interface XMStatCommonSDK {

	public void applicationInit(Activity activity);

	public void applicationDestroy(Activity activity);

	public void onCreate(Activity activity);

	public void onRestart(Activity activity);

	public void onStop(Activity activity);

	public void onResume(Activity activity);

	public void onPause(Activity activity);

	public void onDestroy(Activity activity);
}
