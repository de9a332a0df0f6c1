package com.bravavik.android.adx.view.splash;

import com.bravavik.android.FoxSDK;
import com.bravavik.android.adx.base.FoxADXAd;
import com.bravavik.android.adx.base.FoxADXADBean;
import com.bravavik.android.view.bean.MessageData;

/**
 * Stand-in for Tuia's Fox SDK: a loaded splash ad, shown as its {@link FoxADXShView}.
 */
public class FoxADXSplashAd extends FoxADXAd {
    /**
     * What the shown splash reports.
     */
    public interface LoadAdInteractionListener {
        void onAdLoadSuccess();

        void onAdLoadFailed();

        void onAdExposure();

        void onAdClick();

        void onAdJumpClick();

        void onAdMessage(MessageData messageData);

        void onAdActivityClose(String s);

        void onAdTimeOut();
    }

    private FoxADXShView view;

    public FoxADXSplashAd(FoxADXADBean bean) {
        super(bean);
    }

    public FoxADXShView getView() {
        if (view == null) {
            view = new FoxADXShView(FoxSDK.getApp(), bean);
        }
        return view;
    }

    void destroy() {
        if (view != null) {
            view.stop();
        }
    }
}
