/*
 * Plays splashes in insertion order by chaining them. Each splash's finish starts the next one,
 * and the caller's listener fires after the last.
 */
package com.calratra.game.proxy;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Encapsulates the functions of playing several splashes one by one.
 * 
 * @see XMSplash
 */
public class XMSplashSequence {
	private List<XMSplash> list = new ArrayList<XMSplash>();
	
	public XMSplashSequence() {
	}
	
	/**
	 * Add a splash to this sequence.
	 */
	public void addSplash(XMSplash splash) {
		list.add(splash);
	}
	
	/**
	 * Play a sequence of splashes. It will be processed one by one in the order 
	 * they're added to the sequence.
	 */
	public void play(final Activity context, final XMSplashListener listener) {
		play(context, listener, 0);
	}
	
	/**
	 * An empty list finishes at once. With two splashes, index 2 reaches the size and calls the
	 * listener. A splash that never calls onFinish stalls the chain, and one that calls it twice
	 * restarts the rest.
	 */
	private void play(final Activity context, final XMSplashListener listener, final int index) {
		if (index >= list.size()) {
			listener.onFinish();
		} else {
			list.get(index).play(context, new XMSplashListener() {
				@Override
				public void onFinish() {
					play(context, listener, index + 1);
				}});
		}
	}
}
