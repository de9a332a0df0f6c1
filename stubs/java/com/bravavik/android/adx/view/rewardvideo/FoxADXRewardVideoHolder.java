package com.bravavik.android.adx.view.rewardvideo;

import com.bravavik.android.adx.base.FoxADXADBean;
import com.bravavik.android.adx.response.BidResponse;

/**
 * Stand-in for Tuia's Fox SDK: loads a reward video for a slot.
 */
public interface FoxADXRewardVideoHolder {
    /**
     * What a reward video load reports.
     */
    interface LoadAdListener {
        void onAdGetSuccess(FoxADXRewardVideoAd ad);

        void onError(int code, String message);

        void servingSuccessResponse(BidResponse bidResponse);

        void onAdCacheSuccess(FoxADXADBean adBean);

        void onAdCacheFail(String message);

        void onAdCacheEnd(String message);

        void onAdCacheCancel(String message);
    }

    void loadAd(int slotId, String userId, LoadAdListener listener);

    void destroy();
}
