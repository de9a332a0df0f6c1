package com.zm.sdk.launcher.infomation;

/**
 * What the launcher side tells the ad adapters.
 */
public class InformationCenter {
    /**
     * The priority of an adapter that sets none of its own.
     */
    public static final int DEFAULT_PRIORITY = 0;

    /**
     * Always returns the default, 0.
     */
    public static int getPriority() {
        return DEFAULT_PRIORITY;
    }
}
