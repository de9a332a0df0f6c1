/*
 * Drives a countdown screen whose mode, chosen by the injected type, sets its labels and
 * background. The user enters up to 60 minutes, and a single button starts, pauses and resumes
 * both the countdown and any chosen background track. The chosen track lives in the companion
 * object and is shared across instances, so the music-selection screen can set it and
 * onBackStackChanged picks it up on return. Lifecycle callbacks pause, resume and finally stop the
 * timer and the player.
 */
package com.zm.sport_zy.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravavik.android.sd.Countdown
import com.bravavik.android.sd.CountdownTimer
import com.bravavik.android.u6.MusicPlayer
import com.yc.yzy.R
import com.zm.common.BaseFragment
import com.zm.common.extensions.load
import com.zm.module.walk.core.SportStepJsonUtils
import com.zm.sport_zy.bean.CategoryItem

@Route(path = "/hw_run/yzy/xlyb_attention")
class XlybAttentionFragment : BaseFragment() {

    /**
     * Filled from the "type" argument by the ARouter injector; 0, 1 and 2 pick the title texts and
     * background image, and any other value leaves the layout defaults.
     */
    @Autowired
    @JvmField
    var type = 0

    private var timeTextView: AppCompatTextView? = null
    private var playEditText: AppCompatEditText? = null
    private var playButton: AppCompatImageView? = null

    private var countdownTimer: Countdown? = null

    /**
     * Zero means no countdown has been set up yet; the play button checks this together with
     * timerFinished to decide whether to build a new timer.
     */
    private var minutes = 0
    /**
     * True while the countdown runs; it drives the play/pause icon and tells onResume whether to
     * restart anything.
     */
    private var playing = false
    private var timerFinished = false

    companion object {
        /**
         * Held in the companion, so every instance shares it and it outlives the fragment; null
         * means no track is chosen, and the music calls below are then skipped.
         */
        private var currentItem: CategoryItem? = null

        fun getItem(): CategoryItem? {
            return currentItem
        }

        fun setItem(item: CategoryItem?) {
            currentItem = item
        }
    }


    private fun startTimer() {
        // The timer is built with minutes * 60, so entering 5 gives 300; onFinish resets the
        // display and flags, which lets the next button press start a fresh countdown.
        countdownTimer = object : CountdownTimer(minutes * 60) {
            // called when the countdown has run out
            override fun onFinish() {
                if (MusicPlayer.get().isPlaying()) {
                    MusicPlayer.get().pause()
                }
                timeTextView?.text = "00:00"
                playButton?.setImageResource(R.drawable.xlyb_svg_paly_play)
                playing = false
                timerFinished = true
            }

            // called on every tick with the remaining time
            override fun onTick(time: Int) {
                timeTextView?.text = SportStepJsonUtils.getTimeByMinStep(time)
            }
        }
        countdownTimer?.start()
    }


    private fun hideKeyboard(view: View) {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun onBackStackChanged() {
        super.onBackStackChanged()
        Log.d("XlybTag", "onBackStackChanged")
        // Runs when the back stack changes, for example on returning from the music-selection
        // screen. A chosen item swaps in its picture and plays its media, while no item pauses the
        // player.
        currentItem?.run {
            view?.findViewById<AppCompatImageView>(R.id.iv_play_bg)?.load(pic_url)
            MusicPlayer.get().apply {
                setSource(media_url)
                play(200, true)
            }
        }
        if (currentItem == null) {
            MusicPlayer.get().apply {
                pause()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.xlyb_fragment_attention, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is stopped and released only when an item was chosen, matching the other
        // places that touch it only for a non-null item.
        countdownTimer?.cancel()
        if (currentItem != null) {
            MusicPlayer.get().stop()
            MusicPlayer.get().release()
        }
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        // Cleared on each first show so that a track left from an earlier visit does not play
        // here.
        currentItem = null

        val v = view

        v?.findViewById<AppCompatImageView>(com.zm.sport_zy.R.id.iv_back)?.setOnClickListener {
            router.back()
        }

        playEditText = v?.findViewById(R.id.et_play)
        timeTextView = v?.findViewById(R.id.tv_time_show)
        playButton = v?.findViewById(R.id.iv_play)

        when (type) {
            0 -> {
                v?.findViewById<AppCompatTextView>(com.zm.sport_zy.R.id.tv_title)?.text = "专注"
                v?.findViewById<AppCompatTextView>(R.id.tv_sub_title)?.text = "我要专注"
                v?.findViewById<AppCompatTextView>(R.id.tv_begin_show)?.text = "开始专注"
                v?.findViewById<AppCompatImageView>(R.id.iv_play_bg)
                    ?.setImageResource(R.mipmap.xlyb_attention1)
            }

            1 -> {
                v?.findViewById<AppCompatTextView>(com.zm.sport_zy.R.id.tv_title)?.text = "养神"
                v?.findViewById<AppCompatTextView>(R.id.tv_sub_title)?.text = "我要养神"
                v?.findViewById<AppCompatTextView>(R.id.tv_begin_show)?.text = "开始养神"
                v?.findViewById<AppCompatImageView>(R.id.iv_play_bg)
                    ?.setImageResource(R.mipmap.xlyb_attention2)
            }

            2 -> {
                v?.findViewById<AppCompatTextView>(com.zm.sport_zy.R.id.tv_title)?.text = "呼吸"
                v?.findViewById<AppCompatTextView>(R.id.tv_sub_title)?.text = "我要呼吸"
                v?.findViewById<AppCompatTextView>(R.id.tv_begin_show)?.text = "开始呼吸"
                v?.findViewById<AppCompatImageView>(R.id.iv_play_bg)
                    ?.setImageResource(R.mipmap.xlyb_attention3)
            }
        }

        v?.findViewById<AppCompatTextView>(R.id.tv_set_music)?.setOnClickListener {
            router.push("/hw_run/yzy/xlyb_music_sel")
        }


        playButton?.setOnClickListener {
            // Input is checked before use: empty text or a negative number asks for a time, and
            // more than 60 is refused, so 75 shows the limit message and nothing starts.
            if (playEditText?.text.toString().isEmpty() ||
                playEditText?.text.toString().toInt() < 0
            ) {
                toast("请设置时间")
                return@setOnClickListener
            }

            if (playEditText?.text.toString().toInt() > 60) {
                toast("最多只能设置60分钟")
                return@setOnClickListener
            }

            // start a new countdown on the first press or after the previous one finished
            if (minutes == 0 || timerFinished) {
                timerFinished = false
                minutes = playEditText?.text.toString().toInt()
                timeTextView?.text = "${minutes}"

                // The entry box and unit label are hidden, the time text is shown in their place,
                // and the keyboard is closed before the countdown starts.
                playEditText?.visibility = View.INVISIBLE
                view?.findViewById<AppCompatTextView>(R.id.tv_min)?.visibility = View.INVISIBLE

                timeTextView?.visibility = View.VISIBLE
                playEditText?.let { it1 -> hideKeyboard(it1) }

                startTimer()
            }

            // After any setup above, the press toggles. A running state pauses the icon, music and
            // timer. A stopped state switches to the pause icon, sets and plays the chosen track,
            // and resumes the timer, so a first press calls both start() and resume().
            if (playing) {
                playing = false
                playButton?.setImageResource(R.drawable.xlyb_svg_paly_play)
                if (getItem() != null) {
                    MusicPlayer.get().pause()
                }
                countdownTimer?.pause()
            } else {
                playing = true
                playButton?.setImageResource(R.drawable.xlyb_svg_paly_pause)

                getItem()?.run {
                    MusicPlayer.get().apply {
                        setSource(media_url)
                        play(200, true)
                    }
                }
                countdownTimer?.resume()
            }
        }

    }


    override fun onPause() {
        super.onPause()
        Log.d("XlybTag", "pause")
        countdownTimer?.pause()
        if (currentItem != null) {
            MusicPlayer.get().pause()
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d("XlybTag", "pause")
        // a countdown the user paused, or one that has run out, stays as it is
        if (countdownTimer != null && !playing) return
        // Reached when no timer exists yet or it was running when paused; the timer call is
        // null-safe, and music resumes only for a chosen item.
        countdownTimer?.resume()
        if (currentItem != null) {
            MusicPlayer.get().resume()
        }
    }
}
