package com.bravavik.android.connect

import com.windmill.sdk.natives.WMNativeAdRender

/**
 * A render that adds nothing: the ad draws its own views into the container.
 */
class EmptyConnectListener : WMNativeAdRender
