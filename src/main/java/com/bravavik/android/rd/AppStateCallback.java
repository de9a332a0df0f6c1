package com.bravavik.android.rd;

/**
 * What LifecyclerChecker calls: onForeground() when the app comes to the foreground, onBackground()
 * when it goes to the background.
 */
public interface AppStateCallback {
    /**
     * BadgeLifecycleCallback implements this and clears the badge here.
     */
    void onForeground();

    void onBackground();
}
