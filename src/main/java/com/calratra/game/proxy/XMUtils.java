/*
 * Reads the app's channel, package name and manifest meta-data. The channel is the meta-data
 * XM_CHANNEL.
 */
package com.calratra.game.proxy;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class XMUtils {
	public static String getChannel(Context context) {
		return getManifestMeta(context, "XM_CHANNEL");
	}

	public static String getPackageName(Context context) {
		return context.getPackageName();
	}

	/**
	 * The value of the application's meta-data name as a String, or null when there is none.
	 */
	public static String getManifestMeta(Context context, String name) {
		try {
			Bundle meta = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA).metaData;
			Object value = meta == null ? null : meta.get(name);
			return value == null ? null : value.toString();
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
