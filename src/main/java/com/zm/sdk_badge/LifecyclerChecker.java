/*
 * Forwards androidx lifecycle ON_STOP and ON_START events to an AppStateCallback as onBackground
 * and onForeground calls. It acts only once added as an observer to a Lifecycle, and the handlers
 * log every event whether or not a callback is present.
 */
package com.zm.sdk_badge;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.bravavik.android.rd.AppStateCallback;

/**
 * 生命周期监听
 */
public class LifecyclerChecker implements LifecycleObserver {

    /**
     * May be null, in which case both handlers only log the event.
     */
    private AppStateCallback lifecycleCallback;

    /**
     * Observes process lifecycle events and maps ON_STOP to onBackground() and ON_START to
     * onForeground() on the given callback.
     */
    public LifecyclerChecker(AppStateCallback observer) {
        lifecycleCallback = observer;
    }

    /**
     * 应用生命周期观察  -  appBackground
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void onAppBackground() {
        Log.e("LifecyclerChecker", "LifecycleChecker onAppBackground ON_STOP");
        if (lifecycleCallback != null) {
            // Anything the callback throws is swallowed here, so the exception never leaves the
            // observer method.
            try {
                lifecycleCallback.onBackground();
            } catch (Throwable e) {

            }
        }
    }


    /**
     * 应用生命周期观察  -  appForeground
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private void onAppForeground() {
        Log.e("LifecyclerChecker", "LifecycleChecker onAppForeground ON_START");
        if (lifecycleCallback != null) {
            try {
                // Wrapped like onBackground, so a failing callback never escapes the lifecycle
                // event dispatch.
                lifecycleCallback.onForeground();
            } catch (Throwable e) {

            }
        }
    }
}
