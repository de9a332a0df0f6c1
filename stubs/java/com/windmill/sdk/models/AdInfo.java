package com.windmill.sdk.models;

/**
 * Stand-in for the WindMill SDK: what the host tells about a served ad, its placement, the id of
 * the network that served it and the bid price ("0" when the placement does not bid).
 */
public class AdInfo {
    private final String placementId;
    private final int networkId;
    private final String ecpm;

    public AdInfo(String placementId, int networkId, String ecpm) {
        this.placementId = placementId;
        this.networkId = networkId;
        this.ecpm = ecpm;
    }

    public String getPlacementId() {
        return placementId;
    }

    public int getNetworkId() {
        return networkId;
    }

    public String getEcpm() {
        return ecpm;
    }
}
