/*
 * Keeps one MediaPlayer behind a process-wide instance and publishes each change as a PlayerState
 * through LiveData. The order of use is setUp, then prepare, then setSource, then play. The
 * main-thread handler carries only the pending fade steps, and setSource, pause, stop and release
 * clear them. State writes use setValue, so these methods must run on the main thread.
 */
package com.bravavik.android.u6

import android.app.Application
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bravavik.android.y6.PlayerState

/**
 * The app's music player over MediaPlayer. Set up with setUp(app).setAutoPlay(autoPlay).prepare(),
 * then reached through get(). Sources are "file:///android_asset/..." urls or file paths.
 */
class MusicPlayer private constructor(private val app: Application) {

    companion object {
        private const val ASSET = "file:///android_asset/"
        /**
         * Calling get() before setUp throws UninitializedPropertyAccessException.
         */
        private lateinit var player: MusicPlayer

        @JvmStatic
        fun setUp(app: Application): MusicPlayer = MusicPlayer(app).also { player = it }

        @JvmStatic
        fun get(): MusicPlayer = player
    }

    private val handler = Handler(Looper.getMainLooper())
    private val state = MutableLiveData<PlayerState>()
    private var mediaPlayer: MediaPlayer? = null
    private var autoPlay = false
    private var paused = false

    /** Whether setSource(url) starts playing at once. */
    fun setAutoPlay(autoPlay: Boolean): MusicPlayer {
        this.autoPlay = autoPlay
        return this
    }

    fun prepare(): MusicPlayer {
        mediaPlayer = MediaPlayer()
        state.value = PlayerState("IDLE")
        return this
    }

    fun state(): LiveData<PlayerState> = state

    /** Sets the source, stopping what was playing. */
    fun setSource(url: String) {
        handler.removeCallbacksAndMessages(null)
        // After release() has dropped the player, a new one is made here.
        val mp = mediaPlayer ?: MediaPlayer().also { mediaPlayer = it }
        mp.reset()
        if (url.startsWith(ASSET)) {
            // Strips the asset prefix and opens the asset's descriptor, then passes its offset and
            // length within the package file. The descriptor is closed once the source is set.
            app.assets.openFd(url.removePrefix(ASSET)).use { mp.setDataSource(it.fileDescriptor, it.startOffset, it.length) }
        } else {
            mp.setDataSource(url)
        }
        // This prepare is synchronous and blocks the calling thread until the media is ready.
        mp.prepare()
        paused = false
        state.value = PlayerState("IDLE")
        // Auto-play starts at once, with no fade and no looping.
        if (autoPlay) play(0, false)
    }

    /** Starts playing, fading in over [fadeMs] ms, and looping when [loop]. */
    fun play(fadeMs: Int, loop: Boolean) {
        val mp = mediaPlayer ?: return
        mp.isLooping = loop
        // The fade starts from silence and rises in ten steps: step i sets volume i/10 after
        // fadeMs*i/10 ms. For example, fadeMs 1000 gives 0.1 at 100 ms and reaches 1.0 at 1000 ms.
        if (fadeMs > 0) {
            mp.setVolume(0f, 0f)
            for (i in 1..10) {
                handler.postDelayed({ mp.setVolume(i / 10f, i / 10f) }, fadeMs * i / 10L)
            }
        }
        mp.start()
        paused = false
        state.value = PlayerState("PLAYING")
    }

    fun isPlaying(): Boolean = mediaPlayer?.isPlaying == true

    fun pause() {
        if (isPlaying()) {
            // Drops any pending fade steps and sets full volume, so resume() plays at full volume.
            handler.removeCallbacksAndMessages(null)
            mediaPlayer?.setVolume(1f, 1f)
            mediaPlayer?.pause()
            paused = true
            state.value = PlayerState("PAUSE")
        }
    }

    fun resume() {
        if (paused) {
            mediaPlayer?.start()
            paused = false
            state.value = PlayerState("PLAYING")
        }
    }

    fun stop() {
        handler.removeCallbacksAndMessages(null)
        // Only a started or paused player is stopped; in every case the state becomes STOP.
        if (isPlaying() || paused) {
            mediaPlayer?.stop()
        }
        paused = false
        state.value = PlayerState("STOP")
    }

    fun release() {
        handler.removeCallbacksAndMessages(null)
        // After release, play, pause and resume do nothing until setSource makes a new player.
        mediaPlayer?.release()
        mediaPlayer = null
        paused = false
        state.value = PlayerState("RELEASE")
    }
}
