package com.bravavik.android.pe;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravavik.android.fe.AdLayerState;

/**
 * The user's choice whether the ad SDK may read the app list.
 */
public class AppListConsent {
    private static final String KEY_APP_LIST = "app_list";

    /**
     * The stored choice; null when none was made.
     */
    public static Boolean get() {
        SharedPreferences prefs = AdLayerState.INSTANCE.app().getSharedPreferences(AdUserId.PREFS, Context.MODE_PRIVATE);
        // Uses the same preferences file as AdUserId. contains() tells an unset choice from false;
        // the default true is never read, since the key exists.
        return prefs.contains(KEY_APP_LIST) ? prefs.getBoolean(KEY_APP_LIST, true) : null;
    }
}
