package com.bravavik.android.sd

/**
 * A countdown that can be paused and resumed.
 */
interface Countdown {
    /**
     * In CountdownTimer, start() restarts from the full time and cancel() stops any pending tick.
     */
    fun start()
    fun pause()
    fun resume()
    fun cancel()
}
