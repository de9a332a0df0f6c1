package com.bravavik.android.adx.base;

/**
 * Stand-in for Tuia's Fox SDK: its constants.
 */
public class FoxADXConstant {
    /**
     * The currency of a win price.
     */
    public enum CURRENCY {
        RMB
    }
}
