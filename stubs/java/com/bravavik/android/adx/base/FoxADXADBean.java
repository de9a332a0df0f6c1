package com.bravavik.android.adx.base;

/**
 * Stand-in for Tuia's Fox SDK: one served ad, its slot, eCPM, the most feed ads a load returns,
 * and the user it was served to.
 */
public class FoxADXADBean {
    private final int slotId;
    private final int ecpm;
    private final int fill;
    private final String userId;

    public FoxADXADBean(int slotId, int ecpm, int fill, String userId) {
        this.slotId = slotId;
        this.ecpm = ecpm;
        this.fill = fill;
        this.userId = userId;
    }

    public int getSlotId() {
        return slotId;
    }

    public int getEcpm() {
        return ecpm;
    }

    public int getFill() {
        return fill;
    }

    public String getUserId() {
        return userId;
    }
}
