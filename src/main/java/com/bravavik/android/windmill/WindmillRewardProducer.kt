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
    /**
     * Replaced on every request, so the listener only ever reports on the newest ad.
     */
    private lateinit var _mRewardVideoAd: WMRewardAd
    /**
     * Set only after a load success with isReady true; null until then.
     */
    var readyAd: WMRewardAd?=null
    private var listener: RewardVideoListener? = null

    /**
     * Only play, click, close and reward events reach this listener; load results go to
     * loadSucceeded or loadFailed.
     */
    fun setRewardVideoListener(listener: RewardVideoListener) {
        this.listener = listener
    }

    override fun request(contentObj: AdConfig) {
        super.request(contentObj)
        val mWindMillAdRequest =
            WMRewardAdRequest(adUnitId(), "", null)
        _mRewardVideoAd =
            WMRewardAd(activity() ?: ActivityProvider.topActivity() ?: fallbackActivity(), mWindMillAdRequest)
        // 设置广告监听器
        _mRewardVideoAd.setRewardedAdListener(object : WMRewardAdListener {
            override fun onVideoAdLoadSuccess(placementId: String?) {
                // A load success alone is not enough; an ad that is not ready is reported as a
                // failure with -404.
                if (_mRewardVideoAd.isReady) {
                    readyAd=_mRewardVideoAd
                    loadSucceeded(this@WindmillRewardProducer)
                } else {
                    loadFailed(-404, "激励视频加载失败 , ad is not ready")
                }
            }

            override fun onVideoAdPlayStart(placementId: AdInfo?) {
                listener?.onVideoAdPlayStart(placementId)
            }

            override fun onVideoAdPlayError(placementId: WindMillError?, info: String?) {
                listener?.onVideoAdPlayError(placementId, info)
            }

            override fun onVideoAdClicked(placementId: AdInfo?) {
                listener?.onVideoAdClicked(placementId)
            }

            override fun onVideoAdClosed(placementId: AdInfo?) {
                listener?.onVideoAdClosed(placementId)
            }

            override fun onVideoAdLoadError(placementId: WindMillError?, info: String?) {
                // Without an error object the failure is reported as -404 with a generic message.
                loadFailed(placementId?.errorCode ?: -404, placementId?.message ?: "激励视频加载失败")
            }

            override fun onVideoAdPlayEnd(placementId: AdInfo?) {
                listener?.onVideoAdPlayEnd(placementId)
            }

            override fun onVideoRewarded(placementId: AdInfo?, wmRewardInfo: WMRewardInfo?) {
                listener?.onVideoRewarded(placementId, wmRewardInfo)
            }
        })
        // The listener is attached before loading so no callback is missed.
        _mRewardVideoAd.loadAd()
    }

    interface RewardVideoListener {
        fun onVideoAdPlayStart(placementId: AdInfo?)
        fun onVideoAdPlayError(placementId: WindMillError?, info: String?)
        fun onVideoAdPlayEnd(placementId: AdInfo?)
        fun onVideoAdClosed(placementId: AdInfo?)
        fun onVideoAdClicked(placementId: AdInfo?)
        fun onVideoRewarded(placementId: AdInfo?, wmRewardInfo: WMRewardInfo?)
    }
}
