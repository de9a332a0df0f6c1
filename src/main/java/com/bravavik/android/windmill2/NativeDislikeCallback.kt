/*
 * Reacts to a dislike choice on a native ad by emptying and detaching the owner's container and
 * firing its close callback; show and cancel do nothing.
 */
package com.bravavik.android.windmill2

import android.app.Activity
import com.bravavik.android.container.ViewRemover
import com.windmill.sdk.natives.WMNativeAdData

class NativeDislikeCallback(
    data: WMNativeAdData,
    private val owner: WindMillNativeAd,
    activity: Activity?
) : WMNativeAdData.DislikeInteractionCallback {
    override fun onShow() {
    }

    override fun onSelected(position: Int, value: String?, enforce: Boolean) {
        owner.adContainer()?.removeAllViews()
        owner.closeCallback().invoke()
        ViewRemover.removeFrom(owner.adContainer())
    }


    override fun onCancel() {
    }
}
