package com.syterel.recp;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
