package com.bravavik.android.adx.view.splash;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bravavik.android.adx.base.FoxADXADBean;

/**
 * Stand-in for Tuia's Fox SDK: the view of a splash ad, a plain picture to tap with a skip button
 * (tag "fox_ad_skip"). Once shown it reports exposure, and a time-out when left alone for
 * {@link #DURATION_MS}.
 */
public class FoxADXShView extends FrameLayout {
    public static final long DURATION_MS = 5000;

    private final FoxADXADBean bean;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FoxADXSplashAd.LoadAdInteractionListener listener;
    private final Runnable timeOut = () -> {
        if (listener != null) {
            listener.onAdTimeOut();
        }
    };

    public FoxADXShView(Context context, FoxADXADBean bean) {
        super(context);
        this.bean = bean;
        setBackgroundColor(Color.rgb(0xBF, 0x7F, 0x3F));
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClick();
            }
        });
        TextView skip = new TextView(context);
        skip.setText("Skip");
        skip.setTag("fox_ad_skip");
        skip.setOnClickListener(v -> {
            stop();
            if (listener != null) {
                listener.onAdJumpClick();
            }
        });
        addView(skip, new LayoutParams(-2, -2, Gravity.END | Gravity.TOP));
    }

    public FoxADXADBean getFoxADXADBean() {
        return bean;
    }

    public void setAdListener(FoxADXSplashAd.LoadAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity, FoxADXADBean adBean) {
        handler.post(() -> {
            if (listener != null) {
                listener.onAdExposure();
            }
        });
        handler.postDelayed(timeOut, DURATION_MS);
    }

    void stop() {
        handler.removeCallbacks(timeOut);
    }
}
