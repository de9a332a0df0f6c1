package com.bravavik.android.adx.view.feed.interfaces;

import android.view.View;

import com.bravavik.android.adx.base.FoxADXConstant;
import com.bravavik.android.view.bean.MessageData;

/**
 * Stand-in for Tuia's Fox SDK: a loaded template feed ad, which draws its own view.
 */
public interface IFoxADXTemInfoFeedAd {
    /**
     * What the shown feed ad reports.
     */
    interface LoadAdInteractionListener {
        void onAdLoadFailed();

        void onAdLoadSuccess();

        void onAdExposure();

        void onAdClick();

        void onAdCloseClick();

        void onAdActivityClose(String s);

        void onAdMessage(MessageData messageData);
    }

    View getView();

    int getECPM();

    void setMargin(int left, int top, int right, int bottom);

    void setVideoSoundEnable(boolean enable);

    void setTextSize(float size);

    void setAutoPlay(boolean autoPlay);

    void setRepeatMode(int mode);

    void setResizeMode(int mode);

    void setWinPrice(String sdkName, int price, FoxADXConstant.CURRENCY currency);

    void setLoadAdInteractionListener(LoadAdInteractionListener listener);

    void destroy();
}
