package com.bravavik.android.ff;

import android.app.Application;

import com.bravavik.android.fe.AdLayerState;
import com.bravavik.android.util.ActivityProvider;
import com.windmill.sdk.WindMillAd;

/**
 * Starts the WindMill SDK for the app.
 */
public class WindMillStarter {
    /**
     * Keeps the application and the debug flag, follows its activities, then starts the SDK.
     */
    public static void start(Application application, String whitePkgNamePrefix, boolean isDebug) {
        // The state is set first, because AdUserId and AppListConsent read the application from
        // it.
        AdLayerState.INSTANCE.set(application, isDebug);
        ActivityProvider.INSTANCE.register(application);
        WindMillAd.start(application);
    }
}
