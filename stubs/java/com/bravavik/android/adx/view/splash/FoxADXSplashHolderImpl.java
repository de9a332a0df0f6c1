package com.bravavik.android.adx.view.splash;

import com.bravavik.android.FoxSDK;
import com.bravavik.android.adx.base.FoxADXADBean;

/**
 * Stand-in for Tuia's Fox SDK: loads a splash ad for a slot that its settings serve, else answers
 * onError.
 */
public class FoxADXSplashHolderImpl implements FoxADXSplashHolder {
    private FoxADXSplashAd ad;

    @Override
    public void loadAd(int slotId, String userId, LoadAdListener listener) {
        FoxADXADBean bean = FoxSDK.serve(slotId, userId);
        if (bean == null) {
            listener.onError(FoxSDK.ERROR_NO_AD, "no ad for slot " + slotId);
            return;
        }
        ad = new FoxADXSplashAd(bean);
        listener.onAdGetSuccess(ad);
    }

    @Override
    public void destroy() {
        if (ad != null) {
            ad.destroy();
            ad = null;
        }
    }
}
