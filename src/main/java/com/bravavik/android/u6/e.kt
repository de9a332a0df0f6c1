package com.bravavik.android.u6

import android.app.Application
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bravavik.android.y6.c

/**
 * The app's music player over MediaPlayer. Set up with U(app).o0(autoPlay).E(), then reached
 * through u0(). Sources are "file:///android_asset/..." urls or file paths.
 */
class e private constructor(private val app: Application) {

    companion object {
        private const val ASSET = "file:///android_asset/"
        private lateinit var player: e

        @JvmStatic
        fun U(app: Application): e = e(app).also { player = it }

        @JvmStatic
        fun u0(): e = player
    }

    private val handler = Handler(Looper.getMainLooper())
    private val state = MutableLiveData<c>()
    private var mediaPlayer: MediaPlayer? = null
    private var autoPlay = false
    private var paused = false

    /** Whether T(url) starts playing at once. */
    fun o0(autoPlay: Boolean): e {
        this.autoPlay = autoPlay
        return this
    }

    fun E(): e {
        mediaPlayer = MediaPlayer()
        state.value = c("IDLE")
        return this
    }

    fun V(): LiveData<c> = state

    /** Sets the source, stopping what was playing. */
    fun T(url: String) {
        handler.removeCallbacksAndMessages(null)
        val mp = mediaPlayer ?: MediaPlayer().also { mediaPlayer = it }
        mp.reset()
        if (url.startsWith(ASSET)) {
            app.assets.openFd(url.removePrefix(ASSET)).use { mp.setDataSource(it.fileDescriptor, it.startOffset, it.length) }
        } else {
            mp.setDataSource(url)
        }
        mp.prepare()
        paused = false
        state.value = c("IDLE")
        if (autoPlay) m0(0, false)
    }

    /** Starts playing, fading in over [fadeMs] ms, and looping when [loop]. */
    fun m0(fadeMs: Int, loop: Boolean) {
        val mp = mediaPlayer ?: return
        mp.isLooping = loop
        if (fadeMs > 0) {
            mp.setVolume(0f, 0f)
            for (i in 1..10) {
                handler.postDelayed({ mp.setVolume(i / 10f, i / 10f) }, fadeMs * i / 10L)
            }
        }
        mp.start()
        paused = false
        state.value = c("PLAYING")
    }

    fun L(): Boolean = mediaPlayer?.isPlaying == true

    fun P() {
        if (L()) {
            handler.removeCallbacksAndMessages(null)
            mediaPlayer?.setVolume(1f, 1f)
            mediaPlayer?.pause()
            paused = true
            state.value = c("PAUSE")
        }
    }

    fun h0() {
        if (paused) {
            mediaPlayer?.start()
            paused = false
            state.value = c("PLAYING")
        }
    }

    fun t0() {
        handler.removeCallbacksAndMessages(null)
        if (L() || paused) {
            mediaPlayer?.stop()
        }
        paused = false
        state.value = c("STOP")
    }

    fun n() {
        handler.removeCallbacksAndMessages(null)
        mediaPlayer?.release()
        mediaPlayer = null
        paused = false
        state.value = c("RELEASE")
    }
}
