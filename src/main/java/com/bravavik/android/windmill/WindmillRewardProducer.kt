/*
 * Builds a Windmill rewarded video for the configured unit on each request. A load success counts
 * only if the SDK reports the ad ready; then readyAd holds it and the producer itself is passed to
 * loadSucceeded. Otherwise loadFailed gets -404. Playback, click, close and reward events bypass
 * the base producer and go only to the RewardVideoListener, if one is set.
 */
package com.bravavik.android.windmill

import com.bravavik.android.util.ActivityProvider
import com.windmill.sdk.WindMillError
import com.windmill.sdk.models.AdInfo
import com.windmill.sdk.reward.WMRewardAd
import com.windmill.sdk.reward.WMRewardAdListener
import com.windmill.sdk.reward.WMRewardAdRequest
import com.windmill.sdk.reward.WMRewardInfo
import selviria.ad.data.AdConfig
import selviria.ad.producer.BaseAdProducer

class WindmillRewardProducer : BaseAdProducer() {
    private lateinit var rewardVideoAd: WMRewardAd
    /**
     * Null until a ready load; a later request that fails leaves the previous value in place.
     */
    var readyAd: WMRewardAd?=null
    private var listener: RewardVideoListener? = null

    fun setRewardVideoListener(listener: RewardVideoListener) {
        this.listener = listener
    }

    override fun request(contentObj: AdConfig) {
        super.request(contentObj)
        val request =
            WMRewardAdRequest(adUnitId(), "", null)
        // Uses the same context chain: the producer's activity, then the top activity, then
        // fallbackActivity().
        rewardVideoAd =
            WMRewardAd(activity() ?: ActivityProvider.topActivity() ?: fallbackActivity(), request)
        // 设置广告监听器
        rewardVideoAd.setRewardedAdListener(object : WMRewardAdListener {
            override fun onVideoAdLoadSuccess(placementId: String?) {
                if (rewardVideoAd.isReady) {
                    readyAd=rewardVideoAd
                    loadSucceeded(this@WindmillRewardProducer)
                } else {
                    loadFailed(-404, "激励视频加载失败 , ad is not ready")
                }
            }

            override fun onVideoAdPlayStart(adInfo: AdInfo?) {
                listener?.onVideoAdPlayStart(adInfo)
            }

            override fun onVideoAdPlayError(error: WindMillError?, info: String?) {
                listener?.onVideoAdPlayError(error, info)
            }

            override fun onVideoAdClicked(adInfo: AdInfo?) {
                listener?.onVideoAdClicked(adInfo)
            }

            override fun onVideoAdClosed(adInfo: AdInfo?) {
                listener?.onVideoAdClosed(adInfo)
            }

            override fun onVideoAdLoadError(error: WindMillError?, info: String?) {
                // Uses the error's message rather than its string form, with -404 and a fixed text
                // when the error is null.
                loadFailed(error?.errorCode ?: -404, error?.message ?: "激励视频加载失败")
            }

            override fun onVideoAdPlayEnd(adInfo: AdInfo?) {
                listener?.onVideoAdPlayEnd(adInfo)
            }

            // The reward info is passed through as received, including null.
            override fun onVideoRewarded(adInfo: AdInfo?, wmRewardInfo: WMRewardInfo?) {
                listener?.onVideoRewarded(adInfo, wmRewardInfo)
            }
        })
        rewardVideoAd.loadAd()
    }

    /**
     * Mirrors the SDK's playback callbacks but leaves out the two load events, which the producer
     * handles itself.
     */
    interface RewardVideoListener {
        fun onVideoAdPlayStart(adInfo: AdInfo?)
        fun onVideoAdPlayError(error: WindMillError?, info: String?)
        fun onVideoAdPlayEnd(adInfo: AdInfo?)
        fun onVideoAdClosed(adInfo: AdInfo?)
        fun onVideoAdClicked(adInfo: AdInfo?)
        fun onVideoRewarded(adInfo: AdInfo?, wmRewardInfo: WMRewardInfo?)
    }
}
