package com.bravavik.android.ff;

import android.app.Application;

import com.bravavik.android.fe.a_2;
import com.bravavik.android.util.ActivityProvider;
import com.windmill.sdk.WindMillAd;

/**
 * Starts the WindMill SDK for the app.
 */
public class b {
    /**
     * Keeps the application and the debug flag, follows its activities, then starts the SDK.
     */
    public static void a(Application application, String whitePkgNamePrefix, boolean isDebug) {
        a_2.z.set(application, isDebug);
        ActivityProvider.INSTANCE.register(application);
        WindMillAd.start(application);
    }
}
