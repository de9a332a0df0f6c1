/*
 * Exercises the ad layer through AdViewFactory and the static preload pool. It covers init options
 * and preloads of each ad type with their listener events. It also covers reward and native views
 * served from a preloaded ad or from a fresh load. Events from view callbacks and listeners are
 * collected as strings, and ad log lines are read under AdView's event tag, so each test compares
 * ordered lists.
 */
package selviria.ad

import ad.AdView
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.bravavik.android.FoxSDK
import com.bravavik.android.adapter.AdAdapter
import com.bravavik.android.adx.base.FoxADXActivity
import com.bravavik.android.loader.AdResult
import com.bravavik.android.tuia.TuiaSdkProducerA
import com.bravavik.android.tuia.TuiaSdkProducerB
import com.bravavik.android.tuia.TuiaSdkProducerC
import com.bravavik.android.windmill.WindmillInterstitialProducer
import com.bravavik.android.windmill.WindmillRewardProducer
import com.bravavik.android.windmill2.NativeDislikeCallback
import com.bravavik.android.windmill2.WindMillNativeAd
import com.bravavik.android.windmill2.WindMillRewardAdapter
import com.windmill.sdk.WindMillAd
import com.windmill.sdk.natives.WMNativeAdData
import com.zm.sdk.launcher.infomation.InformationCenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import selviria.ad.data.AdConfig
import selviria.ad.producer.BaseAdProducer
import selviria.ad.windmill.WindMillInit

/**
 * The ad layer as a caller uses it: the app's start calls WindMillInit.init, then ad views come
 * from AdViewFactory and preloads wait in the pool, on the WindMill and Fox stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
class AdLayerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Callback events in order of arrival. Tests clear it between phases.
     */
    private val events = mutableListOf<String>()
    private lateinit var activity: Activity

    /** The app has started (MyApplication started the ad layer); an activity comes to the front. */
    private fun start() {
        // A plain activity after setup serves as the host and as the current top activity.
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Takes results until take returns null, which empties the unit's queue.
     */
    private fun drain(unitId: String) = generateSequence { BaseAdProducer.take(unitId) }.toList()

    private fun adEvents() = ShadowLog.getLogsForTag(AdView.EVENT_TAG).map { it.msg }

    /**
     * Builds a windmill view of the given type at 300x200 with every callback recording an event.
     * create runs last, after all callbacks are set.
     */
    private fun view(adType: String, posId: String) = AdViewFactory.create("windmill", adType)!!.apply {
        setHostActivity(activity)
        setAdSize(300, 200)
        setLoadSuccessCallback { events += "loaded" }
        setFailCallback { events += "fail ${errorCode()}" }
        // Records network id and ecpm, or null for each when no info is passed.
        setShowCallback { events += "show ${it?.networkId}/${it?.ecpm}" }
        setClickCallback { events += "click" }
        setCloseCallback { events += "close" }
        setRewardCallback { events += "reward" }
        setPlayEndCallback { events += "end" }
        create(posId, "windmill", 0)
    }

    /** Watches the reward video page the Fox stand-in opened: taps the picture, then closes. */
    private fun watchOpenedVideo() {
        // Starts the activity the ad asked to open, with the exact intent it sent.
        val page = Robolectric.buildActivity(FoxADXActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Taps the creative, then the close button, found by their view tags.
        page.window.decorView.findViewWithTag<View>("fox_ad_creative").performClick()
        page.window.decorView.findViewWithTag<View>("fox_ad_close").performClick()
        idle()
    }

    @Test
    fun initStartsTheSdkAndRegistersTheProvider() {
        // MyApplication's start has started the SDK for the app, with its debug flag off
        assertSame(app, FoxSDK.getApp())
        assertTrue(WindMillAd.network().isInitSuccess)
        // An empty package name leaves the debug flag off. The app's own package name turns it on.
        WindMillInit.init(app, "", true)
        assertFalse(FoxSDK.getConfig().isDebug)

        WindMillInit.init(app, app.packageName, true)
        assertTrue(FoxSDK.getConfig().isDebug)
        assertTrue(AdViewFactory.create("windmill", "reward") is WindMillRewardAdapter)
        assertTrue(AdViewFactory.create("windmill", "native") is WindMillNativeAd)
        // An ssp name that no provider serves gets no view.
        assertNull(AdViewFactory.create("other", "native"))
    }

    @Test
    fun producersPreloadIntoThePool() {
        start()
        // Each onLoaded drains the unit's queue, so each event lists what was pooled since the
        // previous drain.
        val listener = object : BaseAdProducer.PreloadListener {
            override fun onResult(producer: BaseAdProducer) {
                events += "result ${BaseAdProducer.take(producer.adUnitId())}"
            }

            override fun onLoaded(producer: BaseAdProducer) {
                events += "loaded ${drain(producer.adUnitId()).map { it.javaClass.simpleName }}"
            }

            override fun onFailed(producer: BaseAdProducer, code: Int, message: String) {
                events += "failed ${producer.adUnitId()} $code"
            }
        }
        AdViewFactory.preload("windmill", "native", AdConfig("9201"), listener)
        // The same unit again, asking for 5. Its event lists what the queue holds when it
        // completes.
        AdViewFactory.preload("windmill", "native", AdConfig("9201", preload = 5), listener)
        AdViewFactory.preload("windmill", "reward", AdConfig("9001"), listener)
        AdViewFactory.preload("windmill", "interstitial", AdConfig("9101"), listener)
        // A new request replaces the producer's ad before the first load's answer, which then
        // finds the newest ad (an unknown slot) not ready.
        AdViewFactory.preload("windmill", "reward", AdConfig("9001"), listener)!!.request(AdConfig("9003"))
        idle()
        // Expected order: the two native loads, reward, interstitial, then two failures for unit
        // 9003 with -404 and the no-ad code.
        assertEquals(
            listOf(
                "loaded [TuiaExpressAdData]",
                "loaded [TuiaExpressAdData, TuiaExpressAdData, TuiaExpressAdData]",
                "loaded [${WindmillRewardProducer::class.simpleName}]",
                "loaded [${WindmillInterstitialProducer::class.simpleName}]",
                "failed 9003 -404",
                "failed 9003 ${FoxSDK.ERROR_NO_AD}"
            ), events
        )

        events.clear()
        // Each producer is requested twice: unit 5001 without preapply, then 3999 with preapply 2.
        for (producer in listOf(TuiaSdkProducerA(), TuiaSdkProducerB(), TuiaSdkProducerC())) {
            producer.setPreloadListener(listener)
            producer.request(AdConfig("5001"))
            // A config without preapply leaves it at 0.
            assertEquals(0, producer.preapply())
            producer.request(AdConfig("3999", preapply = 2))
            assertEquals(2, producer.preapply())
        }
        // Per producer: onResult comes before pooling, so take finds nothing. The load then pools
        // one AdResult, and 3999 fails with no ad.
        val tuia = listOf("result null", "loaded [${AdResult::class.simpleName}]", "failed 3999 ${FoxSDK.ERROR_NO_AD}")
        assertEquals(tuia + tuia + tuia, events)
    }

    @Test
    fun rewardViewShowsFromThePreloadOrAFreshLoad() {
        start()
        // Pools a reward ad for 9002 without a listener.
        AdViewFactory.preload("windmill", "reward", AdConfig("9002"))
        idle()
        val preloaded = view("reward", "9002")
        preloaded.loadAD(FrameLayout(activity), false)
        watchOpenedVideo()
        // No loaded event comes before show, so the pooled ad was used, with ecpm 230.
        assertEquals(listOf("show 7/230", "reward", "end", "click", "close"), events)

        // Once shown, the preloaded ad is no longer ready: showing again loads a new one.
        events.clear()
        preloaded.loadAD(FrameLayout(activity), true)
        idle()
        watchOpenedVideo()
        // This time a loaded event precedes the show.
        assertEquals(listOf("loaded", "show 7/230", "reward", "end", "click", "close"), events)

        events.clear()
        view("reward", "9001").loadAD(FrameLayout(activity), true)
        idle()
        watchOpenedVideo()
        // Unit 9001 was not preloaded in this test; it loads fresh and reports ecpm 0.
        assertEquals(listOf("loaded", "show 7/0", "reward", "end", "click", "close"), events)
        // One event 5 line per show, naming the ssp and the unit.
        assertEquals(listOf("event 5: windmill 9002", "event 5: windmill 9002", "event 5: windmill 9001"), adEvents())
    }

    @Test
    fun nativeViewRendersFromThePreloadOrAFreshLoad() {
        start()
        val root = LinearLayout(activity)
        val first = FrameLayout(activity)
        val second = FrameLayout(activity)
        root.addView(first)
        root.addView(second)
        activity.setContentView(root)
        // Two native ads pooled for 9201.
        AdViewFactory.preload("windmill", "native", AdConfig("9201", preload = 2))
        idle()

        view("native", "9201").loadAD(first, false)
        // Clicking the rendered child reports a click.
        first.getChildAt(0).performClick()
        // The dislike dialog is the SDK's; the second preloaded ad stands for the one it was shown for.
        val otherAd = BaseAdProducer.take("9201") as WMNativeAdData
        val fresh = view("native", "9201")
        fresh.loadAD(second, true)
        idle()
        // The fresh load adds exactly one child to the second frame.
        assertEquals(1, second.childCount)

        // Choosing a dislike reason removes the ad from its frame, detaches the frame from the
        // root and reports close.
        NativeDislikeCallback(otherAd, fresh as WindMillNativeAd, activity).onSelected(0, "", false)
        assertEquals(0, second.childCount)
        assertNull(second.parent)
        // Both native shows report ecpm 120.
        assertEquals(listOf("show 7/120", "click", "loaded", "show 7/120", "close"), events)
        // One event 12 line per native show.
        assertEquals(listOf("event 12: windmill 9201", "event 12: windmill 9201"), adEvents())
    }

    @Test
    fun adapterPriorityDefaultsToInformationCenter() {
        // A minimal adapter that leaves getPriority to the base class.
        val adapter = object : AdAdapter() {
            override fun getAdKey(): String? = null
            override fun getAdType() = "reward"
            override fun isReady() = false
            override fun launchAd(activity: Context, data: Intent) = Unit
            override fun release() = Unit
        }
        // Without an override, the priority equals InformationCenter's.
        assertEquals(InformationCenter.getPriority(), adapter.getPriority())
    }
}
