package com.bravavik.android.util

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Follows the app's activities, started with the ad layer: the foreground one and the top of the
 * ones still alive.
 */
object ActivityProvider : Application.ActivityLifecycleCallbacks {

    /**
     * Kept in creation order, so the last entry is the newest activity still alive.
     */
    private val alive = mutableListOf<Activity>()

    private var resumed: Activity? = null

    /**
     * Follows the activities of [app] from now on; a second call for the same app changes nothing.
     */
    fun register(app: Application) {
        // Unregisters first, so a second call does not register twice and receive every event
        // twice.
        app.unregisterActivityLifecycleCallbacks(this)
        app.registerActivityLifecycleCallbacks(this)
    }

    /**
     * The activity in the foreground; null while the app is in the background.
     */
    fun currentActivity(): Activity? = resumed

    /**
     * The foreground activity, else the newest one still alive.
     */
    fun topActivity(): Activity? = resumed ?: alive.lastOrNull()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        alive.add(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        resumed = activity
    }

    override fun onActivityPaused(activity: Activity) {
        // Clears only when the recorded activity pauses, so a late pause of an older activity
        // cannot clear a newer resumed one.
        if (resumed === activity) resumed = null
    }

    override fun onActivityDestroyed(activity: Activity) {
        alive.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
}
