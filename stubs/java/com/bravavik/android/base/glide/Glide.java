package com.bravavik.android.base.glide;

/**
 * Stand-in for the image loader inside Tuia's Fox SDK: only its module switch.
 */
public class Glide {
    private static boolean modulesEnabled = true;

    public static void setModulesEnabled(boolean enabled) {
        modulesEnabled = enabled;
    }
}
