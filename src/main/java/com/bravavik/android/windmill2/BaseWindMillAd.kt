package com.bravavik.android.windmill2

import ad.AdView
import com.bravavik.android.util.Logger
import com.windmill.sdk.models.AdInfo
import selviria.ad.producer.BaseAdProducer

/**
 * Base of the WindMill ad views: the preloads they take and the network an ad came from.
 */
abstract class BaseWindMillAd : AdView() {

    /**
     * The preloaded producer waiting for this posId; null when none waits.
     */
    fun takePreloadedProducer(): Any? = BaseAdProducer.take(posId())

    /**
     * The preloaded ad waiting for this posId; null when none waits.
     */
    fun takePreloadedAd(): Any? = BaseAdProducer.take(posId())

    /**
     * Replaces the tag set by create, so the show logs can tell a preload from a fresh load; for
     * example, posId "p1" gives "preload/reward/p1".
     */
    fun usePreloadedReward() = setRequestTag("preload/reward/${posId()}")

    /**
     * The same for native; for example, "p1" gives "preload/native/p1".
     */
    fun usePreloadedNative() = setRequestTag("preload/native/${posId()}")

    fun onPreloadUsed() {
        Logger.tag(TAG).info("preload of ${posId()} used by ${showId()}")
    }

    fun beforeNativeShow() {
        Logger.tag(TAG).info("native show ${showId()} from ${requestTag()}")
    }

    fun beforeRewardShow() {
        Logger.tag(TAG).info("reward show ${showId()} from ${requestTag()}")
    }

    /**
     * The id of the network that served the ad; 0 when the SDK gives no ad info.
     */
    fun adSource(adInfo: AdInfo?): Int = adInfo?.networkId ?: 0

    companion object {
        private const val TAG = "WindMillAd"
    }
}
