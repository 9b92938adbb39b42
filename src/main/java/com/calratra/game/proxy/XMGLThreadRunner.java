/*
 * Abstraction for posting work onto the game's GL thread.
 */
package com.calratra.game.proxy;

public interface XMGLThreadRunner {
	/**
	 * @param runnable Runnable to be run in GL thread. 
	 */
	void runOnGLThread(Runnable runnable);
}
