/*
 * Keeps one process-wide list of ad providers.
 */
package com.bravavik.android.fe;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import selviria.ad.AdViewFactory;

/**
 * The registered ad providers, in the order of registration.
 */
public class AdProviders {
    /**
     * A copy-on-write list lets a caller iterate over all() while another thread registers,
     * without a ConcurrentModificationException.
     */
    private static final List<AdViewFactory.Provider> providers = new CopyOnWriteArrayList<>();

    public static void register(AdViewFactory.Provider provider) {
        // A provider registered twice appears twice.
        providers.add(provider);
    }

    public static List<AdViewFactory.Provider> all() {
        return providers;
    }
}
