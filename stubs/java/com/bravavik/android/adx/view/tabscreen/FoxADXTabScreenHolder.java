package com.bravavik.android.adx.view.tabscreen;

import com.bravavik.android.adx.base.FoxADXADBean;
import com.bravavik.android.adx.response.BidResponse;

/**
 * Stand-in for Tuia's Fox SDK: loads a tab screen ad for a slot.
 */
public interface FoxADXTabScreenHolder {
    /**
     * What a tab screen load reports.
     */
    interface LoadAdListener {
        void onAdGetSuccess(FoxADXTabScreenAd ad);

        void onError(int code, String message);

        void servingSuccessResponse(BidResponse bidResponse);

        void onAdCacheSuccess(FoxADXADBean adBean);

        void onAdCacheFail(FoxADXADBean adBean);

        void onAdCacheEnd(FoxADXADBean adBean);

        void onAdCacheCancel(FoxADXADBean adBean);
    }

    void loadAd(int slotId, String userId, LoadAdListener listener);

    void destroy();
}
