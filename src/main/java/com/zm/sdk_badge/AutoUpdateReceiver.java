package com.zm.sdk_badge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.bravavik.android.od.a_2;

/**
 * Receives a badge update broadcast and forwards the count, icon and activity name from its
 * extras; any failure in the forward is swallowed so the broadcast never crashes the app.
 */
public class AutoUpdateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        int num = 0, icon = 0;
        String bclassName = "";
        if (intent != null) {
            num = intent.getIntExtra("BRADGE_NUM", 0);
            icon = intent.getIntExtra("BRADGE_ICON", 0);
            bclassName = intent.getStringExtra("BRADGE_ACTIVITY");
        }
        // A missing BRADGE_ACTIVITY extra becomes an empty string, so the call below never gets a
        // null class name.
        if (bclassName == null) {
            bclassName = "";
        }
        Log.e("LifecyclerChecker", "num is " + num);
        try {
            a_2.g.g(context, num, icon, bclassName);
        } catch (Throwable e) {

        }
    }
}
