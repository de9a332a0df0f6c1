package com.bravavik.android.adx.base;

import android.content.Intent;
import android.util.Log;

import com.bravavik.android.FoxSDK;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Tuia's Fox SDK: the base of its ads. A full-screen ad opens as a
 * {@link FoxADXActivity}, which tells it when it is shown, tapped and closed.
 */
public abstract class FoxADXAd {
    private static final Map<Integer, FoxADXAd> OPENED = new HashMap<>();
    private static int lastOpened;

    protected final FoxADXADBean bean;

    protected FoxADXAd(FoxADXADBean bean) {
        this.bean = bean;
    }

    public int getECPM() {
        return bean.getEcpm();
    }

    public FoxADXADBean getFoxADXADBean() {
        return bean;
    }

    public void setWinPrice(String sdkName, int price, FoxADXConstant.CURRENCY currency) {
        Log.d("FoxSDK", "win price of slot " + bean.getSlotId() + " for " + sdkName + ": " + price + " " + currency);
    }

    /**
     * Opens the ad's full-screen page.
     */
    public void openActivity(FoxADXADBean adBean) {
        int id;
        synchronized (OPENED) {
            id = ++lastOpened;
            OPENED.put(id, this);
        }
        Intent intent = new Intent(FoxSDK.getApp(), FoxADXActivity.class)
                .putExtra(FoxADXActivity.EXTRA_AD, id)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        FoxSDK.getApp().startActivity(intent);
    }

    static FoxADXAd takeOpened(int id) {
        synchronized (OPENED) {
            return OPENED.remove(id);
        }
    }

    protected void exposed() {
    }

    protected void clicked() {
    }

    protected void closeClicked() {
    }

    protected void pageClosed() {
    }
}
