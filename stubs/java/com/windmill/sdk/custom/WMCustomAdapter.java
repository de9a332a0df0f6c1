package com.windmill.sdk.custom;

import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.models.BidPrice;
import com.windmill.sdk.natives.WMNativeAdData;

/**
 * Stand-in for the WindMill SDK: the base of every custom adapter. What the adapter calls back is
 * handed to its host's {@link Bridge} as one of the calls "loadSuccess", "loadFail", "bid",
 * "show", "click", "close", "skip", "playEnd", "reward" and "playError".
 */
public abstract class WMCustomAdapter {
    /**
     * The host's side: receives each call of the adapter with its argument (or null).
     */
    public interface Bridge {
        void onAdapterCall(String call, Object arg);
    }

    private Bridge bridge;
    private String placementId;
    private int biddingType;
    private int networkId;
    private String price = "0";

    /**
     * Called by the host before the load: where the calls go and what the placement says.
     */
    public void setup(Bridge bridge, String placementId, int biddingType, int networkId) {
        this.bridge = bridge;
        this.placementId = placementId;
        this.biddingType = biddingType;
        this.networkId = networkId;
    }

    public int getBiddingType() {
        return biddingType;
    }

    public int getChannelId() {
        return networkId;
    }

    public AdInfo getAdInFo() {
        return new AdInfo(placementId, networkId, price);
    }

    public abstract boolean isReady();

    public abstract void destroyAd();

    protected void report(String call, Object arg) {
        if (bridge != null) {
            bridge.onAdapterCall(call, arg);
        }
    }

    public void callLoadSuccess() {
        report("loadSuccess", null);
    }

    public void callLoadFail(WMAdapterError error) {
        report("loadFail", error);
    }

    public void callLoadBiddingSuccess(BidPrice bidPrice) {
        price = bidPrice.getPrice();
        report("bid", bidPrice);
    }

    public void callVideoAdShow() {
        report("show", null);
    }

    public void callVideoAdClick() {
        report("click", null);
    }

    public void callVideoAdClosed() {
        report("close", null);
    }

    public void callVideoAdSkipped() {
        report("skip", null);
    }

    public void callVideoAdPlayComplete() {
        report("playEnd", null);
    }

    public void callVideoAdReward(boolean isReward) {
        report("reward", isReward);
    }

    public void callVideoAdPlayError(WMAdapterError error) {
        report("playError", error);
    }

    public void callSplashAdShow() {
        report("show", null);
    }

    public void callSplashAdClick() {
        report("click", null);
    }

    public void callSplashAdSkipped() {
        report("skip", null);
    }

    public void callSplashAdClosed() {
        report("close", null);
    }

    public void callNativeAdShow(WMNativeAdData adData) {
        report("show", adData);
    }

    public void callNativeAdClick(WMNativeAdData adData) {
        report("click", adData);
    }
}
