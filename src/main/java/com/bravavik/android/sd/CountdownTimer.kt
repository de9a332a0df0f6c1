package com.bravavik.android.sd

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * Counts down from [seconds] on the main thread: onTick(remaining seconds) every second,
 * onFinish() at 0. Pausing keeps the remaining time; resuming while running changes nothing.
 */
abstract class CountdownTimer(private val seconds: Int) : Countdown {

    private val handler = Handler(Looper.getMainLooper())
    private val tick = Runnable { step() }
    private var remainingMs = seconds * 1000L
    private var endAt = 0L
    private var running = false

    /** called when the countdown reaches 0 */
    abstract fun onFinish()

    /** called every second with the remaining seconds */
    abstract fun onTick(time: Int)

    private fun step() {
        // Rounds up, so a partial second counts as a whole one; for example 2300 ms left gives
        // (2300+999)/1000 = 3.
        val left = ((endAt - SystemClock.uptimeMillis() + 999) / 1000).toInt()
        if (left <= 0) {
            running = false
            remainingMs = 0
            onFinish()
        } else {
            onTick(left)
            // The next tick is due when the remaining whole seconds drop by one; with 3 left, it
            // comes at endAt − 2000 ms. The ticks are tied to endAt, so they do not drift.
            handler.postAtTime(tick, endAt - (left - 1) * 1000L)
        }
    }

    override fun start() {
        // Cancels first so a running countdown leaves no pending tick behind.
        cancel()
        remainingMs = seconds * 1000L
        resume()
    }

    override fun pause() {
        if (running) {
            handler.removeCallbacks(tick)
            remainingMs = endAt - SystemClock.uptimeMillis()
            running = false
        }
    }

    override fun resume() {
        if (!running && remainingMs > 0) {
            running = true
            endAt = SystemClock.uptimeMillis() + remainingMs
            // For example, with 2500 ms left the first tick comes 500 ms from now and shows 2.
            handler.postAtTime(tick, endAt - (remainingMs - 1) / 1000 * 1000L)
        }
    }

    override fun cancel() {
        handler.removeCallbacks(tick)
        running = false
    }
}
