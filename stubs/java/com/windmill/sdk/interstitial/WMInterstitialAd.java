package com.windmill.sdk.interstitial;

import android.app.Activity;

import com.windmill.sdk.base.WMAdHost;
import com.windmill.sdk.custom.WMCustomInterstitialAdapter;

import java.util.HashMap;

/**
 * Stand-in for the WindMill SDK: an interstitial that loads and shows through its placement's
 * custom adapter.
 */
public class WMInterstitialAd extends WMAdHost {
    private final Activity activity;
    private WMInterstitialAdListener listener;

    public WMInterstitialAd(Activity activity, WMInterstitialAdRequest request) {
        super(request);
        this.activity = activity;
    }

    public void setInterstitialAdListener(WMInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (prepare("interstitial")) {
            ((WMCustomInterstitialAdapter) adapter).loadAd(activity, new HashMap<>(), loadConfig());
        }
    }

    public void show(Activity activity, HashMap<String, String> options) {
        if (canShow()) {
            ((WMCustomInterstitialAdapter) adapter).showAd(activity, options, new HashMap<String, Object>());
        }
    }

    @Override
    protected void deliver(String call, Object arg) {
        if (listener == null) {
            return;
        }
        String id = request.getPlacementId();
        switch (call) {
            case "loadSuccess": listener.onInterstitialAdLoadSuccess(id); break;
            case "loadFail": listener.onInterstitialAdLoadError(error(arg), id); break;
            case "show": listener.onInterstitialAdPlayStart(adapter.getAdInFo()); break;
            case "click": listener.onInterstitialAdClicked(adapter.getAdInFo()); break;
            case "close": listener.onInterstitialAdClosed(adapter.getAdInFo()); break;
            case "playEnd": listener.onInterstitialAdPlayEnd(adapter.getAdInFo()); break;
            case "playError": listener.onInterstitialAdPlayError(error(arg), id); break;
            default: break;
        }
    }
}
