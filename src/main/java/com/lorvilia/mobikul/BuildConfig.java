package com.lorvilia.mobikul;

/**
 * Build values that the Android Gradle plugin would generate; this Maven build writes them here.
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
}
