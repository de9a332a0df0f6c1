package selviria.ad

import ad.AdView
import android.app.Application
import com.bravavik.android.fe.AdLayerState
import com.bravavik.android.fe.AdProviders
import selviria.ad.data.AdConfig
import selviria.ad.producer.BaseAdProducer

/**
 * Makes ad views and starts preloads through the ad providers that the ad layer's start
 * registered (`AdProviders.register(provider)`). Ad types are "native", "reward" and "interstitial".
 */
object AdViewFactory {

    /**
     * What an ad provider serves for an ssp name and ad type; null for what it does not serve.
     */
    interface Provider {
        /**
         * Null means this provider does not serve the pair, and the next one in AdProviders.all()
         * order is asked.
         */
        fun adView(sspName: String, adType: String): AdView?

        fun producer(sspName: String, adType: String): BaseAdProducer?
    }

    /**
     * The application the ad layer was started for.
     */
    val app: Application
        get() = AdLayerState.INSTANCE.app()

    /**
     * A new ad view of the first provider that serves the ssp name and ad type; null when none does.
     */
    fun create(sspName: String, adType: String): AdView? =
        AdProviders.all().firstNotNullOfOrNull { it.adView(sspName, adType) }

    /**
     * Starts a preload for the config; what it loads waits in the pool for the ad views of the ad
     * unit. Returns the producer, or null when no provider serves the ssp name and ad type.
     */
    fun preload(
        sspName: String,
        adType: String,
        config: AdConfig,
        listener: BaseAdProducer.PreloadListener? = null
    ): BaseAdProducer? =
        AdProviders.all().firstNotNullOfOrNull { it.producer(sspName, adType) }?.also {
            // Set before request, so a result reported while request runs already reaches it; a
            // null listener clears an earlier one.
            it.setPreloadListener(listener)
            it.request(config)
        }
}
