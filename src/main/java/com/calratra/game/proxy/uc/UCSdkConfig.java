/*
 * Holds the UC SDK identifiers and debug switch as public, non-final static fields, so other code
 * can change them before they are read.
 */
package com.calratra.game.proxy.uc;

public class UCSdkConfig {
    /**
     * CP的ID，整型。
     */
    public static int cpId = 70588;

    /**
     * 游戏ID，即游戏在UC开放平台创建的id，整型。
     */
    public static int gameId = 722441;

    /**
     * 服务器ID，整型。
     */
    public static int serverId = 0;
    /**
     * 是否开启SDK调试模式。
     */
    public static boolean debugMode = false;
}
