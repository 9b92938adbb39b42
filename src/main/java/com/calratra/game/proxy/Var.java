/*
 * Process-wide mutable flags and the current user, held in static fields with no synchronization.
 */
package com.calratra.game.proxy;

public class Var {
	public static boolean applicationInitCalled = false;
	public static boolean onCreateCalled = false;
	public static boolean onResumeCalled = false;
	
	public static XMUser user;   
	
	
}
