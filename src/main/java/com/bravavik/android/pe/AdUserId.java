package com.bravavik.android.pe;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravavik.android.fe.AdLayerState;

import java.util.UUID;

/**
 * The user id sent with ad requests.
 */
public class AdUserId {
    public static final AdUserId INSTANCE = new AdUserId();

    static final String PREFS = "ad_settings";
    private static final String KEY_USER_ID = "user_id";

    /**
     * The user id: made once per install and kept in the app's preferences.
     */
    public synchronized String get() {
        // Synchronized so that two first calls cannot make two ids. apply() writes in the
        // background, but the in-memory preferences already return the id on the next call.
        SharedPreferences prefs = AdLayerState.INSTANCE.app().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_USER_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_USER_ID, id).apply();
        }
        return id;
    }
}
