package com.bravavik.android.adx.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for Tuia's Fox SDK: the page of a full-screen ad, a plain picture (tag
 * "fox_ad_creative") to tap and a close button (tag "fox_ad_close").
 */
public class FoxADXActivity extends Activity {
    static final String EXTRA_AD = "fox_ad";

    private FoxADXAd ad;
    private boolean shown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ad = FoxADXAd.takeOpened(getIntent().getIntExtra(EXTRA_AD, 0));
        if (ad == null) {
            finish();
            return;
        }
        FrameLayout root = new FrameLayout(this);
        View creative = new View(this);
        creative.setBackgroundColor(Color.rgb(0x3F, 0x7F, 0xBF));
        creative.setTag("fox_ad_creative");
        creative.setOnClickListener(v -> ad.clicked());
        root.addView(creative, new FrameLayout.LayoutParams(-1, -1));
        TextView close = new TextView(this);
        close.setText("×");
        close.setTextSize(24);
        close.setTag("fox_ad_close");
        close.setOnClickListener(v -> {
            ad.closeClicked();
            finish();
        });
        root.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.END | Gravity.TOP));
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ad != null && !shown) {
            shown = true;
            ad.exposed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ad != null) {
            ad.pageClosed();
        }
    }
}
