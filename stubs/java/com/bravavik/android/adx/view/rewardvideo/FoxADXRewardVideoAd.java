package com.bravavik.android.adx.view.rewardvideo;

import com.bravavik.android.adx.base.FoxADXAd;
import com.bravavik.android.adx.base.FoxADXADBean;
import com.bravavik.android.view.bean.MessageData;

/**
 * Stand-in for Tuia's Fox SDK: a loaded reward video. Its video ends as soon as it is shown, which
 * grants the reward and ends the countdown.
 */
public class FoxADXRewardVideoAd extends FoxADXAd {
    /**
     * What the shown reward video reports.
     */
    public interface LoadVideoAdInteractionListener {
        void onAdLoadSuccess();

        void onAdLoadFailed();

        void onAdExposure();

        void onAdClick();

        void onAdCloseClick();

        void onAdJumpClick();

        void onAdTimeOut();

        void onAdMessage(MessageData messageData);

        void onAdReward(boolean isReward);
    }

    private LoadVideoAdInteractionListener listener;
    private boolean defaultJump;

    public FoxADXRewardVideoAd(FoxADXADBean bean) {
        super(bean);
    }

    public void setDefaultJump(boolean defaultJump) {
        this.defaultJump = defaultJump;
    }

    public void setLoadVideoAdInteractionListener(LoadVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void exposed() {
        if (listener != null) {
            listener.onAdExposure();
            listener.onAdReward(true);
            listener.onAdTimeOut();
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
}
