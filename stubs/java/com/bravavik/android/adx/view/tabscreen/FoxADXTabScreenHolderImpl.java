package com.bravavik.android.adx.view.tabscreen;

import com.bravavik.android.FoxSDK;
import com.bravavik.android.adx.base.FoxADXADBean;

/**
 * Stand-in for Tuia's Fox SDK: loads a tab screen ad for a slot that its settings serve, else
 * answers onError.
 */
public class FoxADXTabScreenHolderImpl implements FoxADXTabScreenHolder {
    private FoxADXTabScreenAd ad;

    @Override
    public void loadAd(int slotId, String userId, LoadAdListener listener) {
        FoxADXADBean bean = FoxSDK.serve(slotId, userId);
        if (bean == null) {
            listener.onError(FoxSDK.ERROR_NO_AD, "no ad for slot " + slotId);
            return;
        }
        ad = new FoxADXTabScreenAd(bean);
        listener.onAdGetSuccess(ad);
    }

    @Override
    public void destroy() {
        if (ad != null) {
            ad.setLoadAdInteractionListener(null);
            ad = null;
        }
    }
}
