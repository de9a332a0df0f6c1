package com.windmill.sdk.natives;

/**
 * Stand-in for the WindMill SDK: what draws a non-express native ad into its container.
 */
public interface WMNativeAdRender {
}
