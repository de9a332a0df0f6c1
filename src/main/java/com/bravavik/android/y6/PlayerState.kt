package com.bravavik.android.y6

/**
 * A state of the music player; name() gives its name ("IDLE", "PLAYING", "PAUSE", "STOP", "RELEASE").
 */
class PlayerState(private val name: String) {
    /**
     * There is no equals, so two states match only as the same object; compare name() instead.
     */
    fun name(): String = name
}
