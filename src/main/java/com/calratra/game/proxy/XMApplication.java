/*
 * Empty Application subclass that adds no behavior.
 */
package com.calratra.game.proxy;

import android.app.Application;

public class XMApplication extends Application{

}
