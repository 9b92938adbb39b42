package com.mitalor.uc;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
