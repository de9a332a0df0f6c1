/*
 * Defines what each ad provider must supply: its key, type and readiness, launching from a Context
 * with an Intent, and release. Priority comes from InformationCenter, caching is allowed and the
 * list and info hooks do nothing, unless a subclass overrides them.
 */
package com.bravavik.android.adapter

import android.content.Context
import android.content.Intent
import com.zm.sdk.launcher.infomation.InformationCenter

abstract class AdAdapter {

    abstract fun getAdKey(): String?

    abstract fun getAdType(): String

    open fun getPriority(): Int = InformationCenter.getPriority()

    abstract fun isReady(): Boolean

    abstract fun launchAd(activity: Context, data: Intent)

    open fun isCacheable(): Boolean = true

    open fun onAdList(list: MutableList<String>) = Unit
    open fun onAdInfo(
        adKey: String,
        type: Int,
        startTime: Long,
        isCache: Boolean,
        loadCost: Long,
        isReady: Boolean,
        state: String
    ) = Unit

    abstract fun release()

}
