/*
 * Process-wide singleton holding one flag that marks a development environment.
 */
package com.calratra.game.proxy;

/**
 * Class responsible to storing global values.
 */
public class XMEnvironment 
{
	/**
	 * Starts false and can only be switched to true; nothing resets it.
	 */
	private boolean isDevEnvironment = false;
	
	private static volatile XMEnvironment instance;
	
	/**
	 * Created on first call, with a second null check inside the lock, so all callers share one
	 * instance.
	 */
	public static XMEnvironment getInstance() {
		if (instance == null) {
			synchronized (XMEnvironment.class) {
				if (instance == null) {
					instance = new XMEnvironment();
				}
			}
		}
		return instance;
	}
	
	public boolean isDevEnvironment() {
		return this.isDevEnvironment;
	}
	
	public void setToDevEnvironment() {
		this.isDevEnvironment = true;
	}
}
