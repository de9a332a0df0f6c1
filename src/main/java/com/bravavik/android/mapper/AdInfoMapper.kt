package com.bravavik.android.mapper

import com.windmill.sdk.models.AdInfo

/**
 * What the show and click callbacks of an ad view pass: the placement, the network that served
 * the ad and its price.
 */
data class AdShowInfo(val placementId: String?, val networkId: Int, val ecpm: String?)

/**
 * Copies only the three fields the callbacks pass, so callers never handle the SDK's own type.
 */
object AdInfoMapper {

    /**
     * The SDK's ad info as the callers' type; null when the SDK gives none.
     */
    fun convert(adInfo: AdInfo?): AdShowInfo? =
        adInfo?.let { AdShowInfo(it.placementId, it.networkId, it.ecpm) }
}
