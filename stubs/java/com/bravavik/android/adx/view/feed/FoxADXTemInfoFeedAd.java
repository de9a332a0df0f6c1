package com.bravavik.android.adx.view.feed;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.bravavik.android.FoxSDK;
import com.bravavik.android.adx.base.FoxADXAd;
import com.bravavik.android.adx.base.FoxADXADBean;
import com.bravavik.android.adx.view.feed.interfaces.IFoxADXTemInfoFeedAd;

/**
 * Stand-in for Tuia's Fox SDK: a template feed ad whose view is a plain picture; attaching the
 * view to a window is its exposure (once) and a tap on it a click. The picture does not play, so
 * the playback settings are kept only.
 */
public class FoxADXTemInfoFeedAd extends FoxADXAd implements IFoxADXTemInfoFeedAd {
    private FrameLayout view;
    private LoadAdInteractionListener listener;
    private boolean exposed;
    private boolean soundEnable;
    private float textSize;
    private boolean autoPlay;
    private int repeatMode;
    private int resizeMode;

    public FoxADXTemInfoFeedAd(FoxADXADBean bean) {
        super(bean);
    }

    @Override
    public View getView() {
        if (view == null) {
            view = new FrameLayout(FoxSDK.getApp());
            view.setBackgroundColor(Color.rgb(0x3F, 0xBF, 0x7F));
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClick();
                }
            });
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (!exposed && listener != null) {
                        exposed = true;
                        listener.onAdExposure();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return view;
    }

    @Override
    public void setMargin(int left, int top, int right, int bottom) {
        getView().setPadding(left, top, right, bottom);
    }

    @Override
    public void setVideoSoundEnable(boolean enable) {
        soundEnable = enable;
    }

    @Override
    public void setTextSize(float size) {
        textSize = size;
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    @Override
    public void setRepeatMode(int mode) {
        repeatMode = mode;
    }

    @Override
    public void setResizeMode(int mode) {
        resizeMode = mode;
    }

    @Override
    public void setLoadAdInteractionListener(LoadAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void destroy() {
        listener = null;
    }
}
