/*
 * Performs purchases: charge takes an XMChargeParams, and pay takes an XMPayParams built from a
 * fen amount, unit name and count; CommonGameProxy calls both on the UI thread.
 */
package com.calratra.game.proxy;

import android.content.Context;

public interface XMCharger {
	public void charge(Context context, XMChargeParams param);
	public void pay(Context context, XMPayParams param);
}
