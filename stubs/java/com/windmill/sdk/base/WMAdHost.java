package com.windmill.sdk.base;

import com.windmill.sdk.WindMillAd;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.custom.WMCustomAdapter;

import java.util.Map;

/**
 * Stand-in for the WindMill SDK: the host side shared by its ad classes. It makes the placement's
 * custom adapter and hands each of the adapter's calls to {@link #deliver} later on the main
 * looper, never inside the call that started the load or show.
 */
public abstract class WMAdHost implements WMCustomAdapter.Bridge {
    protected final WMAdRequest request;
    protected WMCustomAdapter adapter;

    protected WMAdHost(WMAdRequest request) {
        this.request = request;
    }

    /**
     * Makes the adapter for a load; when the placement is not served, a load error follows.
     */
    protected boolean prepare(String adType) {
        adapter = WindMillAd.adapterFor(request.getPlacementId(), adType, this);
        if (adapter == null) {
            onAdapterCall("loadFail", new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(),
                    "placement " + request.getPlacementId() + " is not served"));
        }
        return adapter != null;
    }

    /**
     * Whether there is an adapter to show; when not, a play error follows.
     */
    protected boolean canShow() {
        if (adapter == null) {
            onAdapterCall("playError", new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_PLAY.getErrorCode(),
                    "placement " + request.getPlacementId() + " has no ad to show"));
        }
        return adapter != null;
    }

    protected Map<String, Object> loadConfig() {
        return WindMillAd.loadConfig(request.getPlacementId(), request.getOptions());
    }

    public boolean isReady() {
        return adapter != null && adapter.isReady();
    }

    @Override
    public void onAdapterCall(String call, Object arg) {
        WindMillAd.post(() -> deliver(call, arg));
    }

    protected abstract void deliver(String call, Object arg);

    protected static WindMillError error(Object adapterError) {
        WMAdapterError e = (WMAdapterError) adapterError;
        return new WindMillError(e.getErrorCode(), e.getMessage());
    }
}
