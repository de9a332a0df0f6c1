package com.android.sdk.lib.common;

import android.app.Activity;

import com.bravavik.android.util.ActivityProvider;

public class BaseActivity {
    /**
     * The activity in the foreground; null while the app is in the background.
     */
    public static Activity getContext() {
        // Also null until WindMillStarter.start registers the activity tracking.
        return ActivityProvider.INSTANCE.currentActivity();
    }
}
