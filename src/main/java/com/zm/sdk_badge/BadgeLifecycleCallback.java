package com.zm.sdk_badge;

import android.content.Context;
import android.content.Intent;

import com.bravavik.android.rd.AppStateCallback;

/**
 * The badge module's answer to LifecyclerChecker: going to the background sends AutoUpdateReceiver
 * a count of 1 so the launcher badge shows, coming back to the foreground sends 0 to clear it.
 */
public class BadgeLifecycleCallback implements AppStateCallback {
    private final Context context;

    public BadgeLifecycleCallback(Context context) {
        // Keeps the application context, so the callback never holds an activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public void onForeground() {
        send(0);
    }

    @Override
    public void onBackground() {
        send(1);
    }

    private void send(int num) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The extra keys are spelled "BRADGE_..." and must match the receiver exactly. The
        // activity name is empty when the package has no launch intent.
        Intent intent = new Intent(context, AutoUpdateReceiver.class)
                .putExtra("BRADGE_NUM", num)
                .putExtra("BRADGE_ICON", context.getApplicationInfo().icon)
                .putExtra("BRADGE_ACTIVITY", launch == null ? "" : launch.getComponent().getClassName());
        context.sendBroadcast(intent);
    }
}
