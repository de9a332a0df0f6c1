package com.windmill.sdk.custom;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the WindMill SDK: the base of a custom interstitial adapter.
 */
public abstract class WMCustomInterstitialAdapter extends WMCustomAdapter {
    public abstract void loadAd(Activity activity, Map<String, Object> requestInfo, Map<String, Object> requestConfig);

    public abstract void showAd(Activity activity, HashMap<String, String> extra, Map<String, Object> bidInfo);
}
