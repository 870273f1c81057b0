package com.priberio.aiavatar;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.priberio.aiavatar";

    private BuildConfig() {
    }
}
