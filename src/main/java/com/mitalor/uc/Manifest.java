/*
 * Exposes one custom permission name as a compile-time string constant.
 */
package com.mitalor.uc;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "org.cocos2dx.herosgame.permission.JPUSH_MESSAGE";
    }
}
