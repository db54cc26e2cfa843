package com.cynono.experiential;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.cynono.experiential";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final boolean IS_NEW_ARCHITECTURE_ENABLED = false;
    public static final int VERSION_CODE = 7;
    public static final String VERSION_NAME = "1.53001.7";
}
