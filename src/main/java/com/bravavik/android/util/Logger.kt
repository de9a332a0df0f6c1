/*
 * Wraps android.util.Log. tag() gives a holder, whose info logs at INFO level and error at ERROR
 * level.
 */
package com.bravavik.android.util

import android.util.Log

/**
 * Logs through android.util.Log under a tag: `Logger.tag("adlog").info("...")`.
 */
object Logger {

    fun tag(tag: String) = Tagged(tag)

    class Tagged(private val tag: String) {
        fun info(message: String) {
            Log.i(tag, message)
        }

        fun error(message: String) {
            Log.e(tag, message)
        }
    }
}
