package com.windmill.sdk.custom;

import android.content.Context;

import com.windmill.sdk.natives.WMNativeAdData;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the WindMill SDK: the base of a custom native adapter; its load success carries
 * the ads it loaded.
 */
public abstract class WMCustomNativeAdapter extends WMCustomAdapter {
    public abstract void loadAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra);

    public abstract List<WMNativeAdData> getNativeAdDataList();

    public void callLoadSuccess(List<WMNativeAdData> list) {
        report("loadSuccess", list);
    }
}
