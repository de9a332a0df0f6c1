package com.bravavik.android.loader

/**
 * What an ad loader reports: the loaded ad, or the error code and message.
 */
interface ResultCallback {
    fun onResult(result: AdResult)

    /**
     * The failure path: a code and a message in place of a result.
     */
    fun onError(code: Int, message: String)
}
