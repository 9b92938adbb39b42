/*
 * Activity lifecycle stub that logs each event with the activity's class name and forwards it to
 * the XMStatSDK singleton. onCreate only logs the screen orientation. onActivityResult and
 * onNewIntent only log and forward nothing.
 */
package com.calratra.game.proxy;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.calratra.game.proxy.stat.XMStatSDK;

public class XMStatActivityStub implements XMActivityStub {
	/**
	 * Same log tag that XMChargerImpl and the other proxy classes use.
	 */
	private static final String TAG = "XM";

	private String resolution;
	private String ip;
	private String phoneModel;
	private String os;
	private String netWorking;
	private String operator;
	private String channelCode;// 渠道标识
	private String productCode;// 版本标识
	private String versionName;// 游戏版本号
	private String versionCode;// 游戏版本号标识

	@Override
	public void applicationInit(Activity context) {
		Log.i(TAG, "CurrentActivity = " + context.getClass().getName()+"....applicationInit");
		// The stat SDK is initialised before collectInfo runs; collectInfo has an empty body, so
		// no device details are gathered.
		XMStatSDK.getInstance().applicationInit(context);
		collectInfo(context);
	}

	@Override
	public void onCreate(Activity context) {
		// An orientation that is neither landscape nor portrait, such as undefined, logs nothing.
		if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			Log.i(TAG, "landscape");
		} else if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			Log.i(TAG, "portrait");
		}
	}

	/**
	 * onStop, onResume, onPause, onRestart, onDestroy and applicationDestroy each log, then call
	 * the stat SDK method of the same name with the same activity.
	 */
	@Override
	public void onStop(Activity context) {
		Log.i(TAG, "CurrentActivity = " + context.getClass().getName()+"....onStop");
		XMStatSDK.getInstance().onStop(context);
	}

	@Override
	public void onResume(Activity context) {
		Log.i(TAG, "CurrentActivity = " + context.getClass().getName()+"....onResume");
		XMStatSDK.getInstance().onResume(context);
	}

	@Override
	public void onPause(Activity context) {
		Log.i(TAG, "CurrentActivity = " + context.getClass().getName()+"....onPause");
		XMStatSDK.getInstance().onPause(context);
	}

	@Override
	public void onRestart(Activity context) {
		Log.i(TAG, "CurrentActivity = " + context.getClass().getName()+"....onRestart");
		XMStatSDK.getInstance().onRestart(context);
	}

	@Override
	public void onDestroy(Activity context) {
		Log.i(TAG, "CurrentActivity = " + context.getClass().getName()+"....onDestroy");
		XMStatSDK.getInstance().onDestroy(context);
	}

	@Override
	public void applicationDestroy(Activity activity) {
		Log.i(TAG, "CurrentActivity = " + activity.getClass().getName()+"....applicationDestroy");
		XMStatSDK.getInstance().applicationDestroy(activity);
	}

	@Override
	public void onActivityResult(Activity context, int requestCode,
			int resultCode, Intent data) {
		// The request code, result code and intent are not passed to the stat SDK.
		Log.i(TAG, "XMStatActivityStub onActivityResult");
	}

	@Override
	public void onNewIntent(Intent intent) {
		Log.i(TAG, "XMStatActivityStub onNewIntent");
	}

	@SuppressWarnings("unused")
	private void collectInfo(Activity context) {
	}
}
