/*
 * Answers the factory's two lookups, the view and the preload producer, by ssp name and ad type.
 * Each lookup returns a new instance per call, or null when nothing matches.
 */
package com.bravavik.android.ff;

import com.bravavik.android.windmill.WindmillInterstitialProducer;
import com.bravavik.android.windmill.WindmillNativeProducer;
import com.bravavik.android.windmill.WindmillRewardProducer;
import com.bravavik.android.windmill2.WindMillNativeAd;
import com.bravavik.android.windmill2.WindMillRewardAdapter;

import ad.AdView;
import selviria.ad.AdViewFactory;
import selviria.ad.producer.BaseAdProducer;

/**
 * The WindMill ad provider, for the ssp name "windmill": native and reward views, native, reward
 * and interstitial preloads.
 */
public class WindMillAdProvider implements AdViewFactory.Provider {
    public static final String SSP_NAME = "windmill";

    @Override
    public AdView adView(String sspName, String adType) {
        // Any ssp name other than "windmill" turns into "", and no type check accepts that, so the
        // lookup gives null. For example ("other", "native") gives null, while ("windmill",
        // "native") gives a native view.
        String type = SSP_NAME.equals(sspName) ? adType : "";
        if ("native".equals(type)) {
            return new WindMillNativeAd();
        }
        // "interstitial" has a producer but no view here, so it falls through to null.
        return "reward".equals(type) ? new WindMillRewardAdapter() : null;
    }

    @Override
    public BaseAdProducer producer(String sspName, String adType) {
        // The same ssp gate as adView applies. Any type outside the three cases reaches the
        // default and gives null.
        switch (SSP_NAME.equals(sspName) ? adType : "") {
            case "native": return new WindmillNativeProducer();
            case "reward": return new WindmillRewardProducer();
            case "interstitial": return new WindmillInterstitialProducer();
            default: return null;
        }
    }
}
