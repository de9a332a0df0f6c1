package com.bravavik.android.view.holder;

import com.bravavik.android.adx.view.feed.FoxADXTemInfoFeedHolder;
import com.bravavik.android.adx.view.rewardvideo.FoxADXRewardVideoHolder;
import com.bravavik.android.adx.view.rewardvideo.FoxADXRewardVideoHolderImpl;
import com.bravavik.android.adx.view.splash.FoxADXSplashHolder;
import com.bravavik.android.adx.view.splash.FoxADXSplashHolderImpl;
import com.bravavik.android.adx.view.tabscreen.FoxADXTabScreenHolder;
import com.bravavik.android.adx.view.tabscreen.FoxADXTabScreenHolderImpl;

/**
 * Stand-in for Tuia's Fox SDK: hands out a new holder per load.
 */
public class FoxNativeAdHelper {
    public static FoxADXSplashHolder getADXSplashHolder() {
        return new FoxADXSplashHolderImpl();
    }

    public static FoxADXRewardVideoHolder getADXRewardVideoHolder() {
        return new FoxADXRewardVideoHolderImpl();
    }

    public static FoxADXTabScreenHolder getADXTabScreenVideoHolder() {
        return new FoxADXTabScreenHolderImpl();
    }

    public static FoxADXTemInfoFeedHolder getFoxADXTemInfoFeedHolder() {
        return new FoxADXTemInfoFeedHolder();
    }
}
