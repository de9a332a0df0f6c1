package com.windmill.sdk.reward;

import android.app.Activity;

import com.windmill.sdk.base.WMAdHost;
import com.windmill.sdk.custom.WMCustomRewardAdapter;

import java.util.HashMap;

/**
 * Stand-in for the WindMill SDK: a reward video that loads and shows through its placement's
 * custom adapter.
 */
public class WMRewardAd extends WMAdHost {
    private final Activity activity;
    private WMRewardAdListener listener;

    public WMRewardAd(Activity activity, WMRewardAdRequest request) {
        super(request);
        this.activity = activity;
    }

    public void setRewardedAdListener(WMRewardAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (prepare("reward")) {
            ((WMCustomRewardAdapter) adapter).loadAd(activity, new HashMap<>(), loadConfig());
        }
    }

    public void show(Activity activity, HashMap<String, String> options) {
        if (canShow()) {
            ((WMCustomRewardAdapter) adapter).showAd(activity, options, new HashMap<String, Object>());
        }
    }

    @Override
    protected void deliver(String call, Object arg) {
        if (listener == null) {
            return;
        }
        String id = request.getPlacementId();
        switch (call) {
            case "loadSuccess": listener.onVideoAdLoadSuccess(id); break;
            case "loadFail": listener.onVideoAdLoadError(error(arg), id); break;
            case "show": listener.onVideoAdPlayStart(adapter.getAdInFo()); break;
            case "click": listener.onVideoAdClicked(adapter.getAdInFo()); break;
            case "close": listener.onVideoAdClosed(adapter.getAdInFo()); break;
            case "playEnd": listener.onVideoAdPlayEnd(adapter.getAdInFo()); break;
            case "reward": listener.onVideoRewarded(adapter.getAdInFo(), new WMRewardInfo((Boolean) arg)); break;
            case "playError": listener.onVideoAdPlayError(error(arg), id); break;
            default: break;
        }
    }
}
