package com.bravavik.android.adx.view.splash;

import com.bravavik.android.adx.base.FoxADXADBean;
import com.bravavik.android.adx.response.BidResponse;

/**
 * Stand-in for Tuia's Fox SDK: loads a splash ad for a slot.
 */
public interface FoxADXSplashHolder {
    /**
     * What a splash load reports.
     */
    interface LoadAdListener {
        void servingSuccessResponse(BidResponse response);

        void onAdGetSuccess(FoxADXSplashAd ad);

        void onError(int code, String message);

        void onAdCacheSuccess(FoxADXADBean adBean);

        void onAdCacheFail(FoxADXADBean adBean);

        void onAdCacheEnd(FoxADXADBean adBean);

        void onAdCacheCancel(FoxADXADBean adBean);
    }

    void loadAd(int slotId, String userId, LoadAdListener listener);

    void destroy();
}
