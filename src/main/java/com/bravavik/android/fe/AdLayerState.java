package com.bravavik.android.fe;

import android.app.Application;

/**
 * What the ad layer's start keeps: the application and the debug flag given to the WindMill start.
 */
public class a_2 {
    public static final a_2 z = new a_2();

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
    public boolean g() {
        return debug;
    }
}
