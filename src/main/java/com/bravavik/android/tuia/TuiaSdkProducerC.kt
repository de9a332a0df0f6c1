/*
 * Starts a Tuia ad load for the unit each time request is called, reporting a result through
 * loadSucceeded or an error code and message through loadFailed.
 */
package com.bravavik.android.tuia

import com.bravavik.android.loader.AdResult
import com.bravavik.android.loader.ResultCallback
import selviria.ad.data.AdConfig
import selviria.ad.producer.BaseAdProducer
import selviria.ad.thirdparty.tuia.TuiaAdLoader

class TuiaSdkProducerC : BaseAdProducer() {
    override fun request(contentObj: AdConfig) {
        super.request(contentObj)
        // A missing preapply is passed as 0 before the load begins.
        setPreapply(contentObj.preapply ?: 0)
        loadAd()
    }

    fun loadAd() {
        TuiaAdLoader.load(
            adUnitId(),
            object : ResultCallback {
                override fun onResult(result: AdResult) {
                    // The callback from resultCallback() is invoked ahead of loadSucceeded.
                    resultCallback().invoke()
                    loadSucceeded(result)
                }

                override fun onError(code: Int, message: String) {
                    loadFailed(code, "TuiaAdSdkProducer onError $message")
                }
            })
    }
}
