package com.altaro.suntv;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
