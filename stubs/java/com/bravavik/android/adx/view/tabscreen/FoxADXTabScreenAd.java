package com.bravavik.android.adx.view.tabscreen;

import com.bravavik.android.adx.base.FoxADXAd;
import com.bravavik.android.adx.base.FoxADXADBean;
import com.bravavik.android.view.bean.MessageData;

/**
 * Stand-in for Tuia's Fox SDK: a loaded tab screen (interstitial) ad.
 */
public class FoxADXTabScreenAd extends FoxADXAd {
    /**
     * What the shown tab screen ad reports.
     */
    public interface LoadAdInteractionListener {
        void onAdLoadSuccess();

        void onAdLoadFailed();

        void onAdExposure();

        void onAdClick();

        void onAdCloseClick();

        void onAdMessage(MessageData messageData);

        void onAdActivityClose(String s);
    }

    private LoadAdInteractionListener listener;

    public FoxADXTabScreenAd(FoxADXADBean bean) {
        super(bean);
    }

    public void setLoadAdInteractionListener(LoadAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void exposed() {
        if (listener != null) {
            listener.onAdExposure();
        }
    }

    @Override
    protected void clicked() {
        if (listener != null) {
            listener.onAdClick();
        }
    }

    @Override
    protected void closeClicked() {
        if (listener != null) {
            listener.onAdCloseClick();
        }
    }

    @Override
    protected void pageClosed() {
        if (listener != null) {
            listener.onAdActivityClose("closed");
        }
    }
}
