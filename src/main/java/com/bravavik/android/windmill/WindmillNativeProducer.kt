/*
 * Requests up to three Windmill native ads sized to the slot. Each returned data item is fed into
 * the base producer with addResult, and then loadCompleted is called once. A null data list or an
 * SDK error ends in loadFailed.
 */
package com.bravavik.android.windmill

import com.windmill.sdk.WindMillError
import com.windmill.sdk.natives.WMNativeAd
import com.windmill.sdk.natives.WMNativeAdRequest
import selviria.ad.AdViewFactory
import selviria.ad.data.AdConfig
import selviria.ad.producer.BaseAdProducer

class WindmillNativeProducer : BaseAdProducer() {
    private var nativeAd: WMNativeAd? = null
    override fun request(contentObj: AdConfig) {
        super.request(contentObj)
        var loadNum = contentObj.preload ?: 1
        // Preload is capped at 3: a preload of 5 requests 3, and a null preload requests 1.
        // Smaller values pass unchanged.
        if (loadNum > 3) loadNum = 3
        val options = hashMapOf<String, Any?>()
        options["ad_key_width"] = adWidth()
        options["ad_key_height"] = adHeight()
        val wmRequest = WMNativeAdRequest(adUnitId(), "", loadNum, options)

        val wmNativeAd = WMNativeAd(activity() ?: AdViewFactory.app, wmRequest)
        wmNativeAd.loadAd(object : WMNativeAd.NativeAdLoadListener {
            override fun onError(error: WindMillError?, placementId: String) {
                loadFailed(error?.errorCode ?: -404, error?.toString() ?: "广告加载失败")
            }

            override fun onFeedAdLoad(placementId: String) {
                nativeAd?.nativeADDataList?.let { arr ->
                    arr.forEach {
                        addResult(it)
                    }
                    // An empty list adds nothing but still completes.
                    loadCompleted()
                } ?: loadFailed(-404, "预加载无广告")
            }
        })
        nativeAd = wmNativeAd
    }

}
