package com.bravavik.android.controller;

/**
 * Stand-in for Tuia's Fox SDK: what the user allowed the SDK to read.
 */
public class FoxUserDataController {
    private static final FoxUserDataController INSTANCE = new FoxUserDataController();

    private boolean userAgree;
    private boolean appList;

    public static FoxUserDataController getInstance() {
        return INSTANCE;
    }

    public void setUserAgree(boolean userAgree) {
        this.userAgree = userAgree;
    }

    public void setApp_list(boolean appList) {
        this.appList = appList;
    }
}
