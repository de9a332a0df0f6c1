package com.windmill.sdk.reward;

import com.windmill.sdk.base.WMAdRequest;

import java.util.Map;

/**
 * Stand-in for the WindMill SDK: a reward video request.
 */
public class WMRewardAdRequest extends WMAdRequest {
    public WMRewardAdRequest(String placementId, String userId, Map<String, Object> options) {
        super(placementId, userId, options);
    }
}
