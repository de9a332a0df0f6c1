/*
 * Loads a WindMill native ad and renders it into the container that loadAD supplies. create either
 * adopts a preloaded ad and makes no request, or starts a load whose listener stores the first
 * returned item. loadAD renders whichever ad exists, preferring the preloaded one, and if none has
 * arrived yet it stores its pending flag so the load callback can render later. Rendering attaches
 * listeners for exposure, clicks and dislikes, then fills the container with either the express
 * view or a wrapped container.
 */
package com.bravavik.android.windmill2

import ad.AdView
import android.app.Activity
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import com.android.sdk.lib.common.BaseActivity
import com.bravavik.android.connect.EmptyConnectListener
import com.bravavik.android.mapper.AdInfoMapper
import com.bravavik.android.util.Logger
import com.bravavik.android.util.SizeConverter
import com.bravavik.android.util.ViewUtils
import com.windmill.sdk.WindMillError
import com.windmill.sdk.models.AdInfo
import com.windmill.sdk.natives.WMNativeAd
import com.windmill.sdk.natives.WMNativeAdContainer
import com.windmill.sdk.natives.WMNativeAdData
import com.windmill.sdk.natives.WMNativeAdRequest
import selviria.ad.AdViewFactory

class WindMillNativeAd : BaseWindMillAd() {

    /**
     * Set by loadAD when no ad exists yet; the load callback reads it to decide whether to render
     * at once.
     */
    private var pendingLoad = false

    private var loadedAdData: WMNativeAdData? = null

    /**
     * Ad taken from the preload pool in create; loadAD prefers it over loadedAdData, and destroy
     * frees both.
     */
    private var cachedAdData: WMNativeAdData? = null

    /**
     * 是否已上报曝光
     */
    private var exposed:Boolean = false

    override fun create(
        posId: String,
        sspName: String,
        bidType: Int
    ): AdView {
        setSspName(sspName)
        setBidType(bidType)
        setPosId(posId)
        // A preloaded native ad ends create early, so neither super.create nor a new request runs.
        val recycledAdData = takePreloadedAd() as? WMNativeAdData
        recycledAdData?.let {
            cachedAdData = it
            usePreloadedNative()
            onPreloadUsed()
            return this
        }
        super.create(posId, sspName, bidType)
        val localExtra = mutableMapOf<String, Any>()
        localExtra["ad_key_width"] = adWidth()
        localExtra["ad_key_height"] = adHeight()
        val loadRequest = WMNativeAdRequest(
            posId,
            "",
            1,
            localExtra
        )
        // Uses the application from AdViewFactory when no host activity is set.
        val loadingAd = WMNativeAd(hostActivity() ?: AdViewFactory.app, loadRequest)
        loadingAd.loadAd(object : WMNativeAd.NativeAdLoadListener {
            override fun onFeedAdLoad(placementId: String) {
                loadingAd.nativeADDataList?.let {
                    loadedAdData = it[0]
                    loadSuccessCallback().invoke()
                    if (pendingLoad) {
                        // loadAD already ran with pending true and found no ad, so the ad is
                        // rendered as soon as it arrives.
                        renderNativeAd(loadedAdData)
                    } else {
                        setErrorCode(-404)
                        setErrorMsg("ad is not ready")
                        failCallback().invoke()
                    }
                }
            }

            override fun onError(error: WindMillError?, placementId: String) {
                // A null error is reported as code -404 with a fixed message.
                setErrorCode(error?.errorCode ?: -404)
                setErrorMsg(error?.toString() ?: "广告加载失败")
                Logger.tag("adlog").error("fail : $error")
                failCallback().invoke()
            }
        })
        return this
    }

    override fun destroy(){
        super.destroy()
        loadedAdData?.destroy()
        cachedAdData?.destroy()
    }

    @Throws(IllegalAccessException::class, NoSuchFieldException::class)
    override fun loadAD(
        container: ViewGroup,
        pending: Boolean
    ) {
        super.loadAD(container, pending)
        beforeNativeShow()
        // A preloaded ad wins over one loaded here; with neither, only the pending flag is stored.
        val nativeAd = cachedAdData ?: loadedAdData
        Logger.tag("WindMillNativeAd").info("ad is null = ${nativeAd == null}")
        nativeAd?.let {
            renderNativeAd(it)
        } ?: run {
            pendingLoad = pending
        }
    }

    private fun renderNativeAd(nativeAd: WMNativeAdData?) {
        // Tries the container's Activity first, then the Activity wrapped by a
        // ContextThemeWrapper, then fallbackActivity; this is the host used to connect a
        // non-express ad.
        val activity = (adContainer()?.context as? Activity)
            ?: (adContainer()?.context as? ContextThemeWrapper)?.baseContext as? Activity
            ?: fallbackActivity()
        nativeAd?.let {
            it.setInteractionListener(object : WMNativeAdData.NativeAdInteractionListener {
                override fun onADExposed(adInfo: AdInfo) {
                    // Exposure may fire more than once, but only the first call invokes
                    // showCallback and reports an event. The flag is never reset for this object,
                    // and sources other than 1, 3 and 7 report nothing.
                    if(!exposed){
                        exposed = true
                        showCallback().invoke(AdInfoMapper.convert(adInfo))
                        // 按广告来源上报曝光事件
                        when (adSource(adInfo)) {
                            1 -> reportEvent(7)
                            3 -> reportEvent(6)
                            7 -> reportEvent(12)
                        }
                    }
                }

                override fun onADClicked(adInfo: AdInfo) {
                    clickCallback().invoke(AdInfoMapper.convert(adInfo))
                    onAdInteraction()
                }

                override fun onADError(adInfo: AdInfo, error: WindMillError) {

                }

                override fun onADRenderSuccess(
                    adInfo: AdInfo?,
                    view: View?,
                    width: Float,
                    height: Float
                ) {
                    // A View can have only one parent, so the rendered view is detached before it
                    // replaces the container's contents.
                    ViewUtils.detachFromParent(view)
                    adContainer()?.removeAllViews()
                    adContainer()?.addView(view)
                }

            })
            ((adContainer()?.context as? Activity) ?: BaseActivity.getContext())?.let { host ->
                it.setDislikeInteractionCallback(
                    host,
                    NativeDislikeCallback(it, this@WindMillNativeAd, activity)
                )
            }
            // Express ads render on their own and arrive through onADRenderSuccess. Other ads are
            // connected to a new WMNativeAdContainer, which is added at the slot size converted to
            // pixels.
            if (it.isExpressAd) {
                it.render()
            } else {
                val nativeAdContainer = WMNativeAdContainer(AdViewFactory.app)
                it.connectAdToView(activity, nativeAdContainer, EmptyConnectListener())
                adContainer()?.removeAllViews()
                adContainer()?.addView(
                    nativeAdContainer, ViewGroup.LayoutParams(
                        SizeConverter.toPx(adWidth()),
                        SizeConverter.toPx(adHeight())
                    )
                )
            }
        }

    }

}
