/*
 * Loads and shows a WindMill rewarded video. create either adopts a preloaded producer whose ad is
 * ready, giving it videoListener, or builds a WMRewardAd whose listener forwards each playback
 * event to videoListener and keeps the ad once it is ready. loadAD shows the preloaded or loaded
 * ad. If none exists, it stores the pending flag so the ad is shown when the load finishes. An ad
 * that is no longer ready is dropped and requested again.
 */
package com.bravavik.android.windmill2

import ad.AdView
import android.app.Activity
import android.view.ViewGroup
import com.bravavik.android.mapper.AdInfoMapper
import com.bravavik.android.util.ActivityProvider
import com.bravavik.android.util.Logger
import com.bravavik.android.windmill.WindmillRewardProducer
import com.windmill.sdk.WindMillError
import com.windmill.sdk.models.AdInfo
import com.windmill.sdk.reward.WMRewardAd
import com.windmill.sdk.reward.WMRewardAdListener
import com.windmill.sdk.reward.WMRewardAdRequest
import com.windmill.sdk.reward.WMRewardInfo

class WindMillRewardAdapter : BaseWindMillAd() {
    /**
     * Set only when the load callback finds loadingAd ready; cleared when loadAD discards an ad
     * that is no longer ready.
     */
    private var rewardAd: WMRewardAd? = null
    /**
     * Assigned by each create that makes a request; the load listener checks isReady on this field
     * when loading ends.
     */
    private lateinit var loadingAd: WMRewardAd
    private var cachedRewardAd:WMRewardAd? = null
    /**
     * Stores loadAD's pending flag while no ready ad exists, so onVideoAdLoadSuccess shows the ad
     * as soon as it is ready.
     */
    private var pendingShow = false

    /**
     * Shared by the preloaded producer and the SDK listener from create, so both paths drive the
     * same callbacks.
     */
    val videoListener = object : WindmillRewardProducer.RewardVideoListener {
        override fun onVideoAdClicked(adInfo: AdInfo?) {
            clickCallback().invoke(AdInfoMapper.convert(adInfo))
            onAdInteraction()
        }

        override fun onVideoAdClosed(adInfo: AdInfo?) {
            closeCallback().invoke()
            onAdInteraction()
        }

        override fun onVideoAdPlayEnd(adInfo: AdInfo?) {
            playEndCallback().invoke()
        }

        override fun onVideoAdPlayError(error: WindMillError?, info: String?) {
            // A null error becomes code -404 with a fixed message.
            setErrorCode(error?.errorCode ?: -404)
            setErrorMsg(error?.message ?: "广告播放失败")
            Logger.tag("WindMillRewardAd").error("请求广告失败 showId：${showId()} ${requestTag()}")
            failCallback().invoke()
        }

        override fun onVideoAdPlayStart(adInfo: AdInfo?) {
            showCallback().invoke(AdInfoMapper.convert(adInfo))
            // 按广告来源上报播放事件
            when (adSource(adInfo)) {
                // Unlike the native exposure, this runs on every play start; sources other than 1,
                // 3 and 7 report nothing.
                1 -> reportEvent(4)
                3 -> reportEvent(3)
                7 -> reportEvent(5)
            }
        }

        override fun onVideoRewarded(adInfo: AdInfo?, info: WMRewardInfo?) {
            rewardCallback().invoke()
        }

    }

    override fun create(
        posId: String,
        sspName: String,
        bidType: Int
    ): AdView {
        setSspName(sspName)
        setBidType(bidType)
        setPosId(posId)
        val preloadedProducer = takePreloadedProducer() as? WindmillRewardProducer
        preloadedProducer?.let {
            // A producer is used only if its ad reports ready; otherwise create goes on to make a
            // fresh request.
            if (it.readyAd?.isReady == true) {
                it.setRewardVideoListener(videoListener)
                cachedRewardAd = it.readyAd
                usePreloadedReward()
                onPreloadUsed()
                return this
            }
        }
        super.create(posId, sspName, bidType)
        val request = WMRewardAdRequest(posId, "", null)
        loadingAd =
            WMRewardAd(hostActivity() ?: ActivityProvider.currentActivity() ?: fallbackActivity(), request)
        loadingAd.setRewardedAdListener(object : WMRewardAdListener {
            override fun onVideoAdClosed(adInfo: AdInfo?) {
                videoListener.onVideoAdClosed(adInfo)
            }

            override fun onVideoAdClicked(adInfo: AdInfo?) {
                videoListener.onVideoAdClicked(adInfo)
            }

            override fun onVideoAdPlayStart(adInfo: AdInfo?) {
                videoListener.onVideoAdPlayStart(adInfo)
            }

            override fun onVideoAdPlayError(error: WindMillError?, info: String?) {
                videoListener.onVideoAdPlayError(error,info)
            }

            override fun onVideoAdPlayEnd(adInfo: AdInfo?) {
                videoListener.onVideoAdPlayEnd(adInfo)
            }

            override fun onVideoRewarded(adInfo: AdInfo?, info: WMRewardInfo?) {
                videoListener.onVideoRewarded(adInfo,info)
            }

            override fun onVideoAdLoadSuccess(placementId: String?) {

                // Load success is not enough on its own: an ad that does not report ready is
                // treated as a failure with code -404.
                if (loadingAd.isReady) {
                    rewardAd = loadingAd
                    loadSuccessCallback().invoke()
                    if (pendingShow) {
                        showRewardAd(rewardAd)
                    }
                } else {
                    setErrorCode(-404)
                    setErrorMsg("请求广告失败 ad is not ready")
                    Logger.tag("WindMillRewardAd").error("请求广告失败 showId：${posId} ${requestTag()}")
                    failCallback().invoke()
                }
            }

            override fun onVideoAdLoadError(error: WindMillError?, placementId: String?) {
                setErrorCode(error?.errorCode ?: -404)
                setErrorMsg(error?.toString() ?: "激励视频加载失败")
                Logger.tag("adlog").error("fail : $error")
                failCallback().invoke()
            }
        })
        loadingAd.loadAd()
        return this
    }

    @Throws(IllegalAccessException::class, NoSuchFieldException::class)
    override fun loadAD(
        container: ViewGroup,
        pending: Boolean
    ) {
        super.loadAD(container, pending)
        Logger.tag("WindMillRewardAd").info("loadAD")
        beforeRewardShow()
        val ad = cachedRewardAd ?: rewardAd
        Logger.tag("WindMillRewardAd").info("ad isReady = ${ad?.isReady}")
        Logger.tag("WindMillRewardAd").info("ad is null = ${ad == null}")
        ad?.let {
            // An ad that is no longer ready gives way to a new one, shown when it arrives.
            if (it.isReady)
                showRewardAd(it)
            else {
                pendingShow = pending
                cachedRewardAd = null
                rewardAd = null
                // pending is stored before the new request so the load callback can show the ad.
                // The nested loadAD shows at once only if create adopted a ready preload;
                // otherwise it finds no ad and just stores pending again.
                create(posId(), sspName(), bidType())
                loadAD(container, pending)
            }
        } ?: run {
            // With no ad yet, the load callback shows it later only if pending is true.
            pendingShow = pending
        }
    }

    /**
     * 显示激励
     */
    private fun showRewardAd(ad: WMRewardAd?) {
        // The Activity comes from the container, then hostActivity, then the current activity;
        // when all three are null, nothing is shown.
        var activity = adContainer()?.context as? Activity
        activity = activity ?: hostActivity()
        activity = activity ?: ActivityProvider.currentActivity()
        Logger.tag("WindMillRewardAd").info("activity = $activity")
        activity?.let { host ->
            ad?.show(host, null)
        }
    }

}
