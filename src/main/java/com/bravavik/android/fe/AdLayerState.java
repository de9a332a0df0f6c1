package com.bravavik.android.fe;

import android.app.Application;

/**
 * What the ad layer's start keeps: the application and the debug flag given to the WindMill start.
 */
public class AdLayerState {
    /**
     * One shared holder. Each set() overwrites it, so readers see the values of the last start.
     */
    public static final AdLayerState INSTANCE = new AdLayerState();

    /**
     * Null until WindMillStarter.start runs; AdUserId and AppListConsent need it set first.
     */
    private Application app;
    private boolean debug;

    public void set(Application application, boolean isDebug) {
        app = application;
        debug = isDebug;
    }

    /**
     * The application of the last start; null before it.
     */
    public Application app() {
        return app;
    }

    /**
     * The debug flag of the last start.
     */
    public boolean isDebug() {
        return debug;
    }
}
