/*
 * Robolectric tests that drive a custom ad network adapter through the WindMill SDK's reward,
 * interstitial, native and splash ad types, with Fox SDK classes serving each slot from a
 * properties file. Every listener writes a short string into the shared events list, and each test
 * compares the whole ordered list. Load results arrive only after the main looper is idled.
 * Full-screen ads start FoxADXActivity by intent, so the test builds that page itself and clicks
 * its views by tag. The @Before step starts WindMill before each test, and each test then loads
 * before it shows.
 */
package selviria.ad.windmill.adapter.tuia

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.bravavik.android.FoxSDK
import com.bravavik.android.adx.base.FoxADXActivity
import com.bravavik.android.ff.WindMillStarter
import com.windmill.sdk.WindMillAd
import com.windmill.sdk.WindMillError
import com.windmill.sdk.custom.WMCustomAdapter
import com.windmill.sdk.interstitial.WMInterstitialAd
import com.windmill.sdk.interstitial.WMInterstitialAdListener
import com.windmill.sdk.interstitial.WMInterstitialAdRequest
import com.windmill.sdk.models.AdInfo
import com.windmill.sdk.natives.WMNativeAd
import com.windmill.sdk.natives.WMNativeAdData
import com.windmill.sdk.natives.WMNativeAdRequest
import com.windmill.sdk.reward.WMRewardAd
import com.windmill.sdk.reward.WMRewardAdListener
import com.windmill.sdk.reward.WMRewardAdRequest
import com.windmill.sdk.reward.WMRewardInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The Tuia custom network on the WindMill stand-in as its host (the splash test is its host),
 * serving from the stand-ins' settings files.
 */
@RunWith(RobolectricTestRunner::class)
class TuiaNetworkTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance for each test, so this list starts empty in every test;
     * events.clear() is needed only inside one test.
     */
    private val events = mutableListOf<String>()
    private lateinit var activity: Activity

    @Before
    fun start() {
        WindMillStarter.start(app, app.packageName, false)
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /**
     * Runs every task already posted to the main looper; load callbacks are posted, so nothing is
     * recorded until this runs.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Gives networkId/ecpm, for example "7/230"; a null AdInfo gives "null/null".
     */
    private fun info(adInfo: AdInfo?) = "${adInfo?.networkId}/${adInfo?.ecpm}"

    private fun error(error: WindMillError?) = "${error?.errorCode} ${error?.message}"

    /** Opens the page the Fox stand-in started, as the system would. */
    private fun openedPage(): Activity {
        // Robolectric records started activities but does not launch them, so this takes the
        // intent that show() fired and builds the page; setup() runs through resume, which makes
        // the page report exposure.
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(FoxADXActivity::class.java, intent).setup().get()
    }

    /**
     * findViewWithTag gives null for an unknown tag, so a wrong tag fails here with a
     * NullPointerException; performClick runs the listener at once.
     */
    private fun tap(page: Activity, tag: String) = page.window.decorView.findViewWithTag<View>(tag).performClick()

    private fun rewardAd(placementId: String) =
        WMRewardAd(activity, WMRewardAdRequest(placementId, "", null)).apply {
            setRewardedAdListener(object : WMRewardAdListener {
                override fun onVideoAdLoadSuccess(placementId: String?) { events += "loaded" }
                override fun onVideoAdLoadError(error: WindMillError?, placementId: String?) { events += "loadError ${error(error)}" }
                override fun onVideoAdPlayStart(adInfo: AdInfo?) { events += "start ${info(adInfo)}" }
                override fun onVideoAdPlayError(error: WindMillError?, placementId: String?) { events += "playError ${error(error)}" }
                override fun onVideoAdClicked(adInfo: AdInfo?) { events += "click" }
                override fun onVideoAdClosed(adInfo: AdInfo?) { events += "close" }
                override fun onVideoAdPlayEnd(adInfo: AdInfo?) { events += "end" }
                override fun onVideoRewarded(adInfo: AdInfo?, rewardInfo: WMRewardInfo?) { events += "reward ${rewardInfo?.isReward}" }
            })
        }

    @Test
    fun networkInitializesFromTheSettingsCustomInfo() {
        // Restarts with true as the third argument; the checks below expect appId and the debug
        // flag taken from the settings' custom info.
        WindMillStarter.start(app, app.packageName, true)
        assertTrue(WindMillAd.network().isInitSuccess)
        assertEquals("tuia-app-1", FoxSDK.getConfig().appId)
        assertTrue(FoxSDK.getConfig().isDebug)

        val proxy = TuiaCustomerProxy()
        // "{appId" is not valid JSON, so init fails and initError carries code -404.
        proxy.initializeADN(app, mapOf<String, Any>("custom_info" to "{appId"))
        assertEquals(-404, proxy.initError.errorCode)
    }

    @Test
    fun rewardLoadsShowsAndRewardsWithTheBidPrice() {
        val ad = rewardAd("9002")
        ad.loadAd()
        // loadAd alone records nothing; the success callback waits for idle().
        assertEquals(emptyList<String>(), events)
        idle()
        assertEquals(listOf("loaded"), events)
        assertTrue(ad.isReady)

        // Building the page resumes it, and that exposure gives start, reward and end before any
        // tap. The creative tap then gives click and the close tap gives close, in that order.
        ad.show(activity, null)
        val page = openedPage()
        tap(page, "fox_ad_creative")
        tap(page, "fox_ad_close")
        idle()
        // 230 is the eCPM reported as the bid price; 7 is the networkId.
        assertEquals(listOf("loaded", "start 7/230", "reward true", "end", "click", "close"), events)
    }

    @Test
    fun rewardErrorPaths() {
        // 9003's codeId names an unknown slot; 9004 has no codeId, so its own id is the slot.
        rewardAd("9003").loadAd()
        val noCodeId = rewardAd("9004")
        noCodeId.loadAd()
        idle()
        // Showing an ad whose load failed gives a playError with ERROR_AD_ADAPTER_PLAY instead of
        // opening a page.
        noCodeId.show(activity, null)
        idle()
        assertEquals(
            listOf(
                "loadError ${FoxSDK.ERROR_NO_AD} no ad for slot 3999",
                "loadError ${FoxSDK.ERROR_NO_AD} no ad for slot 9004",
                "playError ${WindMillError.ERROR_AD_ADAPTER_PLAY.errorCode} 成功加载广告后再进行广告展示!"
            ), events
        )
    }

    @Test
    fun interstitialLoadsShowsClicksAndCloses() {
        val ad = WMInterstitialAd(activity, WMInterstitialAdRequest("9101", "", null))
        ad.setInterstitialAdListener(object : WMInterstitialAdListener {
            override fun onInterstitialAdLoadSuccess(placementId: String?) { events += "loaded" }
            override fun onInterstitialAdLoadError(error: WindMillError?, placementId: String?) { events += "loadError" }
            override fun onInterstitialAdPlayStart(adInfo: AdInfo?) { events += "start ${info(adInfo)}" }
            override fun onInterstitialAdPlayError(error: WindMillError?, placementId: String?) { events += "playError" }
            override fun onInterstitialAdClicked(adInfo: AdInfo?) { events += "click" }
            override fun onInterstitialAdClosed(adInfo: AdInfo?) { events += "close" }
            override fun onInterstitialAdPlayEnd(adInfo: AdInfo?) { events += "end" }
        })
        ad.loadAd()
        idle()
        ad.show(activity, null)
        val page = openedPage()
        tap(page, "fox_ad_creative")
        tap(page, "fox_ad_close")
        idle()
        // The interstitial reports eCPM 0 and no end event, unlike the reward ad, even though its
        // listener handles onInterstitialAdPlayEnd.
        assertEquals(listOf("loaded", "start 7/0", "click", "close"), events)
    }

    private fun nativeAd(placementId: String) =
        WMNativeAd(app, WMNativeAdRequest(placementId, "", 3, null)).apply {
            loadAd(object : WMNativeAd.NativeAdLoadListener {
                override fun onError(error: WindMillError?, placementId: String) { events += "error ${error?.errorCode}" }
                override fun onFeedAdLoad(placementId: String) { events += "loaded" }
            })
        }

    @Test
    fun nativeExpressAdsRenderAndReportExposureAndClick() {
        val ad = nativeAd("9201")
        nativeAd("9202")
        idle()
        // 9201 loads and 9202 fails with ERROR_AD_ADAPTER_LOAD; one idle() delivers both in
        // request order.
        assertEquals(listOf("loaded", "error ${WindMillError.ERROR_AD_ADAPTER_LOAD.errorCode}"), events)
        val list = ad.nativeADDataList
        assertEquals(3, list.size)

        val container = FrameLayout(activity)
        // The container must be attached to the activity's window; adding the rendered view then
        // attaches it, and that attach is what reports exposure.
        activity.setContentView(container)
        val data = list[0]
        assertTrue(data.isExpressAd)
        data.setInteractionListener(object : WMNativeAdData.NativeAdInteractionListener {
            override fun onADExposed(adInfo: AdInfo) { events += "exposed ${info(adInfo)}" }
            override fun onADClicked(adInfo: AdInfo) { events += "click" }
            override fun onADError(adInfo: AdInfo, error: WindMillError) { events += "error" }
            override fun onADRenderSuccess(adInfo: AdInfo?, view: View?, width: Float, height: Float) {
                container.addView(view)
            }
        })
        // render() is expected to call onADRenderSuccess right away, because the next line reads
        // the container's first child with no idle().
        data.render()
        container.getChildAt(0).performClick()
        // drop(2) skips the two load events recorded above.
        assertEquals(listOf("exposed 7/120", "click"), events.drop(2))
    }

    @Test
    fun splashShowsIntoTheContainerAndClosesOnTimeout() {
        val container = FrameLayout(activity)
        activity.setContentView(container)
        // Builds, loads and shows a fresh splash adapter each time. isReady is checked right after
        // loadAd with no idle(), so the splash load must finish synchronously. The bridge records
        // each call name it receives.
        fun shownSplash(): TuiaCustomSplashAdapter {
            val splash = TuiaCustomSplashAdapter()
            splash.setup(WMCustomAdapter.Bridge { call, _ -> events += call }, "9301", 0, 7)
            splash.loadAd(activity, container, mapOf(), mapOf<String, Any>("custom_info" to "{\"codeId\":\"6001\"}"))
            assertTrue(splash.isReady)
            splash.showAd(activity, container, mapOf())
            idle()
            return splash
        }

        shownSplash()
        container.getChildAt(0).performClick()
        container.findViewWithTag<View>("fox_ad_skip").performClick()
        // Runs six seconds of looper time. After skip, no close may follow, so the skip must stop
        // the countdown.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS)
        assertEquals(listOf("loadSuccess", "show", "click", "skip"), events)

        events.clear()
        shownSplash()
        // With no taps, the same six seconds end the splash with close, so its timeout is within
        // that time.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS)
        assertEquals(listOf("loadSuccess", "show", "close"), events)
    }
}
