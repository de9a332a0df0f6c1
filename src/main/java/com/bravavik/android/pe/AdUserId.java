package com.bravavik.android.pe;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravavik.android.fe.a_2;

import java.util.UUID;

/**
 * The user id sent with ad requests.
 */
public class c {
    public static final c c_3 = new c();

    static final String PREFS = "ad_settings";
    private static final String KEY_USER_ID = "user_id";

    /**
     * The user id: made once per install and kept in the app's preferences.
     */
    public synchronized String g() {
        SharedPreferences prefs = a_2.z.app().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_USER_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_USER_ID, id).apply();
        }
        return id;
    }
}
