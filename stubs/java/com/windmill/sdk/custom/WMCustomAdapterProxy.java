package com.windmill.sdk.custom;

import android.content.Context;

import com.windmill.sdk.base.WMAdapterError;

import java.util.Map;

/**
 * Stand-in for the WindMill SDK: the base of a custom network's proxy. The host starts it once
 * with the network's settings and records whether its init succeeded; a network whose init failed
 * serves nothing.
 */
public abstract class WMCustomAdapterProxy {
    private boolean initSuccess;
    private WMAdapterError initError;

    public abstract void initializeADN(Context context, Map<String, Object> serviceExtras);

    public abstract void notifyPrivacyStatusChange();

    public abstract String getNetworkSdkVersion();

    public abstract int baseOnToBidCustomAdapterVersion();

    public void callInitSuccess() {
        initSuccess = true;
        initError = null;
    }

    public void callInitFail(int code, String message) {
        initSuccess = false;
        initError = new WMAdapterError(code, message);
    }

    public boolean isInitSuccess() {
        return initSuccess;
    }

    /**
     * The error of the last failed init; null when none failed.
     */
    public WMAdapterError getInitError() {
        return initError;
    }
}
