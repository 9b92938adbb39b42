/*
 * Callbacks an exiter uses to report how an exit request ended.
 */
package com.calratra.game.proxy;

public interface XMExitCallback {
	void onExit();

	/**
	 * Called by the Exiter when no third-party exit flow is provided.
	 */
	void onNo3rdExiterProvide();
}
