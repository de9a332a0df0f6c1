package selviria.ad.producer

import android.app.Activity
import com.bravavik.android.util.ActivityProvider
import com.bravavik.android.util.Logger
import selviria.ad.data.AdConfig

/**
 * Base of the preload producers: a producer loads for an [AdConfig] and puts what it loaded in the
 * pool under the ad unit id, where the ad views for that id take it.
 */
abstract class BaseAdProducer {

    /**
     * What a preload reports to its caller.
     */
    interface PreloadListener {
        /** A result arrived; it is not in the pool yet. */
        fun onResult(producer: BaseAdProducer) = Unit

        /**
         * Called after the result is already in the pool.
         */
        fun onLoaded(producer: BaseAdProducer) = Unit

        fun onFailed(producer: BaseAdProducer, code: Int, message: String) = Unit
    }

    /**
     * Set only by request; every accessor below, and pooling, throws until request has run.
     */
    private lateinit var config: AdConfig

    private var preapply = 0

    private var listener: PreloadListener? = null

    fun setPreloadListener(listener: PreloadListener?) {
        this.listener = listener
    }

    open fun request(contentObj: AdConfig) {
        config = contentObj
    }

    fun adUnitId(): String = config.adUnitId

    fun adWidth(): Int = config.adWidth

    fun adHeight(): Int = config.adHeight

    fun activity(): Activity? = config.activity

    fun fallbackActivity(): Activity? = ActivityProvider.topActivity()

    fun setPreapply(preapply: Int) {
        this.preapply = preapply
    }

    fun preapply(): Int = preapply

    /**
     * Reads the listener when called, not when made, so a later setPreloadListener still takes
     * effect.
     */
    fun resultCallback(): () -> Unit = { listener?.onResult(this) }

    /**
     * One result loaded: pooled, then the load is complete.
     */
    fun loadSucceeded(result: Any) {
        // Pooled before onLoaded, so the listener can already take it.
        addResult(result)
        loadCompleted()
    }

    fun addResult(result: Any) {
        // The pool is shared by all producers and take can be called from any thread, so both lock
        // it.
        synchronized(pool) {
            pool.getOrPut(adUnitId()) { ArrayDeque() }.addLast(result)
        }
    }

    fun loadCompleted() {
        Logger.tag(TAG).info("preloaded ${adUnitId()}")
        listener?.onLoaded(this)
    }

    fun loadFailed(code: Int, message: String) {
        Logger.tag(TAG).error("preload of ${adUnitId()} failed: $code $message")
        listener?.onFailed(this, code, message)
    }

    companion object {
        private const val TAG = "AdPreload"

        /**
         * Keyed by ad unit id; keys are never removed, and an emptied deque stays.
         */
        private val pool = HashMap<String, ArrayDeque<Any>>()

        /**
         * Takes the oldest preloaded result of the ad unit out of the pool; null when none waits.
         */
        fun take(adUnitId: String): Any? = synchronized(pool) { pool[adUnitId]?.removeFirstOrNull() }
    }
}
