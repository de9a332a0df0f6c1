package com.windmill.sdk.natives;

import android.content.Context;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.base.WMAdHost;
import com.windmill.sdk.custom.WMCustomNativeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for the WindMill SDK: a native load through the placement's custom adapter.
 */
public class WMNativeAd extends WMAdHost {
    /**
     * What a native load reports.
     */
    public interface NativeAdLoadListener {
        void onError(WindMillError error, String placementId);

        void onFeedAdLoad(String placementId);
    }

    private final Context context;
    private NativeAdLoadListener listener;

    public WMNativeAd(Context context, WMNativeAdRequest request) {
        super(request);
        this.context = context;
    }

    public void loadAd(NativeAdLoadListener listener) {
        this.listener = listener;
        if (prepare("native")) {
            ((WMCustomNativeAdapter) adapter).loadAd(context, new HashMap<>(), loadConfig());
        }
    }

    /**
     * The ads the adapter loaded, at most as many as the request asked; null before a load.
     */
    public List<WMNativeAdData> getNativeADDataList() {
        List<WMNativeAdData> loaded = adapter == null ? null : ((WMCustomNativeAdapter) adapter).getNativeAdDataList();
        if (loaded == null) {
            return null;
        }
        int count = Math.min(Math.max(((WMNativeAdRequest) request).getAdCount(), 0), loaded.size());
        return new ArrayList<>(loaded.subList(0, count));
    }

    @Override
    protected void deliver(String call, Object arg) {
        if (listener == null) {
            return;
        }
        if ("loadSuccess".equals(call)) {
            listener.onFeedAdLoad(request.getPlacementId());
        } else if ("loadFail".equals(call)) {
            listener.onError(error(arg), request.getPlacementId());
        }
    }
}
