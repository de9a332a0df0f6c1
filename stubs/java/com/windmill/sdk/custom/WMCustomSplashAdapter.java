package com.windmill.sdk.custom;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.Map;

/**
 * Stand-in for the WindMill SDK: the base of a custom splash adapter, which shows into the
 * container its host gives.
 */
public abstract class WMCustomSplashAdapter extends WMCustomAdapter {
    public abstract void loadAd(Activity activity, ViewGroup viewGroup, Map<String, Object> requestInfo, Map<String, Object> requestConfig);

    public abstract void showAd(Activity activity, ViewGroup viewGroup, Map<String, Object> bidInfo);
}
