/*
 * Builds a Windmill interstitial for the configured unit on each request and splits its events two
 * ways. Load outcomes go to the base producer. A success counts only when the SDK says the ad is
 * ready; then this producer is passed to loadSucceeded so readyAd can be read. Otherwise it fails
 * with -404, and an SDK load error passes its own code when present. Playback, click and close
 * events are only forwarded to the optional listener from setInterstitialListener.
 */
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
    private lateinit var interstitialAd: WMInterstitialAd
    /**
     * Set only after a load success with isReady true; a later request that fails leaves the
     * previous value here.
     */
    var readyAd: WMInterstitialAd?=null
    private var adListener: WMInterstitialAdListener? = null

    /**
     * The listener is read when each event arrives, so while it is null, playback events are
     * dropped.
     */
    fun setInterstitialListener(listener: WMInterstitialAdListener) {
        adListener = listener
    }

    override fun request(contentObj: AdConfig) {
        super.request(contentObj)
        val options = HashMap<String, Any>()
        options["is_use_rewarded_video_as_interstitial"] = true
        val request = WMInterstitialAdRequest(adUnitId(), "", options)
        interstitialAd =
            WMInterstitialAd(activity() ?: ActivityProvider.topActivity() ?: fallbackActivity(), request)
        interstitialAd.setInterstitialAdListener(object : WMInterstitialAdListener {
            override fun onInterstitialAdClosed(adInfo: AdInfo?) {
                adListener?.onInterstitialAdClosed(adInfo)
            }

            override fun onInterstitialAdLoadSuccess(placementId: String?) {

                if (interstitialAd.isReady) {
                    readyAd=interstitialAd
                    loadSucceeded(this@WindmillInterstitialProducer)
                } else {
                    loadFailed(-404, "插屏广告加载失败 , ad is not ready")
                }
            }

            override fun onInterstitialAdPlayError(error: WindMillError?, info: String?) {
                adListener?.onInterstitialAdPlayError(error, info)
            }

            override fun onInterstitialAdPlayEnd(adInfo: AdInfo?) {
                adListener?.onInterstitialAdPlayEnd(adInfo)
            }

            override fun onInterstitialAdPlayStart(adInfo: AdInfo?) {
                adListener?.onInterstitialAdPlayStart(adInfo)
            }

            override fun onInterstitialAdLoadError(error: WindMillError?, info: String?) {
                // Without an error object, the code is -404 and the message is a fixed default.
                loadFailed(error?.errorCode ?: -404, error?.toString() ?: "广告加载失败")
            }

            override fun onInterstitialAdClicked(adInfo: AdInfo?) {
                adListener?.onInterstitialAdClicked(adInfo)
            }
        })
        interstitialAd.loadAd()
    }
}
