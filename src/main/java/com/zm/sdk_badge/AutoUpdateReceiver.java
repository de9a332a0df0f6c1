/*
 * Reads a badge count, icon value and activity class name from the broadcast's "BRADGE_*" extras
 * and passes them to LauncherBadge.INSTANCE.setCount; a null intent leaves the defaults of 0, 0
 * and "".
 */
package com.zm.sdk_badge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.bravavik.android.od.LauncherBadge;

public class AutoUpdateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        int num = 0, icon = 0;
        String activityClassName = "";
        if (intent != null) {
            num = intent.getIntExtra("BRADGE_NUM", 0);
            icon = intent.getIntExtra("BRADGE_ICON", 0);
            activityClassName = intent.getStringExtra("BRADGE_ACTIVITY");
        }
        // getStringExtra returns null when the extra is absent, so an empty class name is passed
        // instead.
        if (activityClassName == null) {
            activityClassName = "";
        }
        Log.e("LifecyclerChecker", "num is " + num);
        // Any Throwable from setCount is swallowed, so a badge failure never leaves onReceive.
        try {
            LauncherBadge.INSTANCE.setCount(context, num, icon, activityClassName);
        } catch (Throwable e) {

        }
    }
}
