package com.bravavik.android.y6

/**
 * A state of the music player; d() gives its name ("IDLE", "PLAYING", "PAUSE", "STOP", "RELEASE").
 */
class c(private val name: String) {
    fun d(): String = name
}
