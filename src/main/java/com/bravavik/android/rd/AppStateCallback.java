package com.bravavik.android.rd;

/**
 * What LifecyclerChecker calls: a() when the app comes to the foreground, b() when it goes to the
 * background.
 */
public interface a_2 {
    void a();

    void b();
}
