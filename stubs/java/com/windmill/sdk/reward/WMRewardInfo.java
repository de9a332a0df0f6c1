package com.windmill.sdk.reward;

/**
 * Stand-in for the WindMill SDK: whether the network granted the reward.
 */
public class WMRewardInfo {
    private final boolean reward;

    public WMRewardInfo(boolean reward) {
        this.reward = reward;
    }

    public boolean isReward() {
        return reward;
    }
}
