package com.bravavik.android.windmill

import com.bravavik.android.util.ActivityProvider
import com.windmill.sdk.WindMillError
import com.windmill.sdk.interstitial.WMInterstitialAd
import com.windmill.sdk.interstitial.WMInterstitialAdListener
import com.windmill.sdk.interstitial.WMInterstitialAdRequest
import com.windmill.sdk.models.AdInfo
import selviria.ad.data.AdConfig
import selviria.ad.producer.BaseAdProducer
import java.util.HashMap

class WindmillInterstitialProducer : BaseAdProducer() {
    /**
     * Replaced on every request, so the listener only ever reports on the newest ad.
     */
    private lateinit var _mATInterstitial: WMInterstitialAd
    /**
     * Set only after a load success with isReady true; null until then.
     */
    var readyAd: WMInterstitialAd?=null
    private var adListener: WMInterstitialAdListener? = null

    /**
     * Only show-time events are forwarded here; load results go to loadSucceeded or loadFailed.
     */
    fun setInterstitialListener(atInterstitialListener: WMInterstitialAdListener) {
        adListener = atInterstitialListener
    }

    override fun request(contentObj: AdConfig) {
        super.request(contentObj)
        val options = HashMap<String, Any>()
        // Asks the SDK to allow a rewarded video to fill this interstitial slot.
        options["is_use_rewarded_video_as_interstitial"] = true
        val mWindMillAdRequest = WMInterstitialAdRequest(adUnitId(), "", options)
        _mATInterstitial =
            WMInterstitialAd(activity() ?: ActivityProvider.topActivity() ?: fallbackActivity(), mWindMillAdRequest)
        _mATInterstitial.setInterstitialAdListener(object : WMInterstitialAdListener {
            override fun onInterstitialAdClosed(placementId: AdInfo?) {
                adListener?.onInterstitialAdClosed(placementId)
            }

            override fun onInterstitialAdLoadSuccess(placementId: String?) {

                // A load success alone is not enough; an ad that is not ready is reported as a
                // failure with -404.
                if (_mATInterstitial.isReady) {
                    readyAd=_mATInterstitial
                    loadSucceeded(this@WindmillInterstitialProducer)
                } else {
                    loadFailed(-404, "插屏广告加载失败 , ad is not ready")
                }
            }

            override fun onInterstitialAdPlayError(placementId: WindMillError?, info: String?) {
                adListener?.onInterstitialAdPlayError(placementId, info)
            }

            override fun onInterstitialAdPlayEnd(placementId: AdInfo?) {
                adListener?.onInterstitialAdPlayEnd(placementId)
            }

            override fun onInterstitialAdPlayStart(placementId: AdInfo?) {
                adListener?.onInterstitialAdPlayStart(placementId)
            }

            override fun onInterstitialAdLoadError(placementId: WindMillError?, info: String?) {
                // Without an error object the failure is reported as -404 with a generic message.
                loadFailed(placementId?.errorCode ?: -404, placementId?.toString() ?: "广告加载失败")
            }

            override fun onInterstitialAdClicked(placementId: AdInfo?) {
                adListener?.onInterstitialAdClicked(placementId)
            }
        })
        // The listener is attached before loading so no callback is missed.
        _mATInterstitial.loadAd()
    }
}
