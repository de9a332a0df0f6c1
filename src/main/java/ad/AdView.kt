package ad

import android.app.Activity
import android.view.ViewGroup
import com.bravavik.android.mapper.AdShowInfo
import com.bravavik.android.util.ActivityProvider
import com.bravavik.android.util.Logger
import java.util.UUID

/**
 * Base of the ad views. A caller sets the host activity, size and callbacks, then calls
 * [create] to load the ad and [loadAD] to show it in a container.
 */
abstract class AdView {

    /**
     * A new random id per instance, so the log lines of one ad view can be told apart from
     * another's.
     */
    private val showId = UUID.randomUUID().toString()
    private var requestTag: String? = null
    private var posId = ""
    private var sspName = ""
    private var bidType = 0
    private var hostActivity: Activity? = null
    private var adWidth = 0
    private var adHeight = 0
    private var adContainer: ViewGroup? = null
    private var errorCode = 0
    private var errorMsg: String? = null

    /**
     * The callbacks default to no-ops, so a subclass can call any of them even when the caller set
     * none.
     */
    private var onLoadSuccess: () -> Unit = {}
    private var onFail: () -> Unit = {}
    private var onShow: (AdShowInfo?) -> Unit = {}
    private var onClick: (AdShowInfo?) -> Unit = {}
    private var onClose: () -> Unit = {}
    private var onReward: () -> Unit = {}
    private var onPlayEnd: () -> Unit = {}

    /**
     * Starts a fresh load of the ad for [posId].
     */
    open fun create(posId: String, sspName: String, bidType: Int): AdView {
        setPosId(posId)
        setSspName(sspName)
        setBidType(bidType)
        // The tag is ssp/posId/bidType; for example "windmill", "p1" and 0 give "windmill/p1/0".
        // The preload methods of BaseWindMillAd replace it.
        setRequestTag("$sspName/$posId/$bidType")
        return this
    }

    /**
     * Shows the ad in [container]; with [pending], an ad still loading shows when it arrives.
     */
    open fun loadAD(container: ViewGroup, pending: Boolean) {
        // The base only keeps the container. An override should call super, or adContainer() stays
        // null.
        adContainer = container
    }

    open fun destroy() {
        // Drops the container so the ad view no longer holds the host's views; adContainer()
        // returns null afterwards.
        adContainer = null
    }

    fun setPosId(posId: String) {
        this.posId = posId
    }

    protected fun posId() = posId

    fun setSspName(sspName: String) {
        this.sspName = sspName
    }

    protected fun sspName() = sspName

    fun setBidType(bidType: Int) {
        this.bidType = bidType
    }

    protected fun bidType() = bidType

    protected fun setRequestTag(tag: String) {
        requestTag = tag
    }

    fun setHostActivity(activity: Activity?) {
        hostActivity = activity
    }

    /**
     * The ad's size in dp.
     */
    fun setAdSize(width: Int, height: Int) {
        adWidth = width
        adHeight = height
    }

    fun setLoadSuccessCallback(callback: () -> Unit) {
        onLoadSuccess = callback
    }

    fun setFailCallback(callback: () -> Unit) {
        onFail = callback
    }

    fun setShowCallback(callback: (AdShowInfo?) -> Unit) {
        onShow = callback
    }

    fun setClickCallback(callback: (AdShowInfo?) -> Unit) {
        onClick = callback
    }

    fun setCloseCallback(callback: () -> Unit) {
        onClose = callback
    }

    fun setRewardCallback(callback: () -> Unit) {
        onReward = callback
    }

    fun setPlayEndCallback(callback: () -> Unit) {
        onPlayEnd = callback
    }

    fun loadSuccessCallback() = onLoadSuccess

    fun failCallback() = onFail

    fun showCallback() = onShow

    fun clickCallback() = onClick

    fun closeCallback() = onClose

    fun rewardCallback() = onReward

    fun playEndCallback() = onPlayEnd

    fun setErrorCode(code: Int) {
        errorCode = code
    }

    fun setErrorMsg(msg: String) {
        errorMsg = msg
    }

    /**
     * The code of the last failure, for the fail callback.
     */
    fun errorCode() = errorCode

    fun errorMsg() = errorMsg

    fun adContainer(): ViewGroup? = adContainer

    fun adWidth() = adWidth

    fun adHeight() = adHeight

    fun hostActivity(): Activity? = hostActivity

    /**
     * For when no host activity was set: the foreground activity, else the newest one still alive,
     * else null.
     */
    fun fallbackActivity(): Activity? = ActivityProvider.topActivity()

    /**
     * The id of this ad view, for the logs.
     */
    fun showId() = showId

    /**
     * Where the ad comes from (ssp/posId/bidType of a fresh load, or the preload); null before.
     */
    fun requestTag() = requestTag

    /**
     * The user clicked or closed the ad.
     */
    fun onAdInteraction() {
        Logger.tag(TAG).info("interaction $showId")
    }

    /**
     * Reports an ad event by its code: logged under the tag "AdEvent".
     */
    fun reportEvent(code: Int) {
        // Logs the ssp name and posId as they stand, which are empty strings before create.
        Logger.tag(EVENT_TAG).info("event $code: $sspName $posId")
    }

    companion object {
        private const val TAG = "AdView"
        const val EVENT_TAG = "AdEvent"
    }
}
