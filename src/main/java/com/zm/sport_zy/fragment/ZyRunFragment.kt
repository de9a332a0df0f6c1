/*
 * Hosts a list screen whose rows play audio, plus buttons that open other routes. When the
 * fragment first becomes visible, it prepares the shared music player, binds the list to the
 * adapter, loads home data from an activity-scoped view model and wires up click handlers. The
 * static TgxHomeAdapter.playingPosition is the only record of which row is playing. Every handler
 * that starts or stops playback updates it and then redraws the whole list, with -1 meaning no
 * row. Leaving the screen by hiding or pausing stops playback and clears that record.
 */
package com.zm.sport_zy.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.MyApplication

import com.bravavik.android.u6.MusicPlayer
import com.bravavik.android.y6.PlayerState
import com.yc.yzy.R
import com.zm.common.BaseActivity
import com.zm.common.BaseFragment
import com.zm.sport_zy.adapter.TgxHomeAdapter
import com.zm.sport_zy.bean.CategoryItem
import com.zm.sport_zy.modle.XlybViewModel

class ZyRunFragment : BaseFragment() {

    /**
     * Scoped to BaseActivity.activity rather than this fragment, so any other screen that asks
     * that activity for XlybViewModel gets this same instance and its data.
     */
    private val viewModel by lazy { ViewModelProviders.of(BaseActivity.activity).get(XlybViewModel::class.java) }
    private val tgxHomeAdapter by lazy { TgxHomeAdapter() }

    private fun observeHomeData() {
        viewModel.refresh()
        // Bound to the fragment's lifecycle; each delivery replaces the list with at most the
        // first five categories.
        viewModel.homeData().observe(this, Observer { homeData ->
            tgxHomeAdapter.setNewData(homeData.category_item.take(5) as MutableList<CategoryItem>)
        })
    }

    private fun setupPlayer() {
        MyApplication.getInstance()?.let {
            // Auto-play is off, so preparing does not start sound and playback only begins from a
            // row click.
            MusicPlayer.setUp(it).setAutoPlay(false).prepare()
        }
        MusicPlayer.get().state().observe(
            this, PlaybackStateObserver()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.hw_run_fragment, container, false)
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()

        setupPlayer()

        view?.findViewById<RecyclerView>(R.id.rv_home)?.let {
            it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.VERTICAL, false)
            it.adapter = tgxHomeAdapter
        }

        // There are three cases: while row 2 plays, tapping row 4 switches the source and marks
        // row 4; tapping row 2 again pauses and marks -1; when nothing plays, any tap starts that
        // row.
        tgxHomeAdapter.setOnItemClickListener { adapter, view, position ->
            if (MusicPlayer.get().isPlaying()) {
                if (TgxHomeAdapter.playingPosition != position) {
                    // Playback is paused before the source is swapped to the tapped row's
                    // media_url.
                    MusicPlayer.get().pause()
                    MusicPlayer.get()
                        .setSource(tgxHomeAdapter.data[position].media_url)
                    MusicPlayer.get().play(200, true)

                    // 记录新的播放位置
                    TgxHomeAdapter.playingPosition = position
                    // A full refresh lets both the old row and the new row redraw their playing
                    // state.
                    tgxHomeAdapter.notifyDataSetChanged()
                } else {
                    MusicPlayer.get().pause()

                    // 点击的正是当前播放项，停止播放
                    TgxHomeAdapter.playingPosition = -1
                    tgxHomeAdapter.notifyDataSetChanged() // 刷新列表显示最新状态
                }
            } else {

                MusicPlayer.get().setSource(tgxHomeAdapter.data[position].media_url)
                MusicPlayer.get().play(200, true)

                // 记录当前播放的位置并更新UI
                TgxHomeAdapter.playingPosition = position
                tgxHomeAdapter.notifyDataSetChanged()
            }
        }
        observeHomeData()


        view?.findViewById<AppCompatTextView>(R.id.tv_start)?.setOnClickListener {
            // Each button pushes a route with a fixed parameter map; the attention route uses one
            // path for all three buttons and tells them apart only by the type value.
            router.push("/hw_run/yzy/xlyb_detail", mapOf("cid" to 0))
        }
        view?.findViewById<AppCompatTextView>(R.id.tv_bottom1)?.setOnClickListener {
            router.push("/hw_run/yzy/xlyb_attention", mapOf("type" to 0))
        }
        view?.findViewById<AppCompatTextView>(R.id.tv_bottom2)?.setOnClickListener {
            router.push("/hw_run/yzy/xlyb_attention", mapOf("type" to 1))
        }
        view?.findViewById<AppCompatTextView>(R.id.tv_bottom3)?.setOnClickListener {
            router.push("/hw_run/yzy/xlyb_attention", mapOf("type" to 2))
        }

        view?.findViewById<LinearLayout>(R.id.top_ll_1)?.setOnClickListener {
            // All four top blocks open the same details route, each with its own type value.
            router.push("/hw_run/yzy/details_frament", mapOf("type" to 1))
        }
        view?.findViewById<LinearLayout>(R.id.top_ll_2)?.setOnClickListener {
            router.push("/hw_run/yzy/details_frament", mapOf("type" to 2))
        }
        view?.findViewById<LinearLayout>(R.id.top_ll_3)?.setOnClickListener {
            router.push("/hw_run/yzy/details_frament", mapOf("type" to 4))
        }
        view?.findViewById<LinearLayout>(R.id.top_ll_4)?.setOnClickListener {
            router.push("/hw_run/yzy/details_frament", mapOf("type" to 3))
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding through a show/hide transaction does not call onPause, so playback must also be
        // stopped here; the reset runs only if something was playing.
        if (hidden) {
            // 页面隐藏时停止播放
            if (MusicPlayer.get().isPlaying()) {
                MusicPlayer.get().pause()

                // 更新状态为未播放
                TgxHomeAdapter.playingPosition = -1
                tgxHomeAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onPause() {
        super.onPause()

        // 页面暂停时停止播放
        if (MusicPlayer.get().isPlaying()) {
            // Performs the same stop and reset as onHiddenChanged, covering the case where the
            // host is paused while this fragment is shown.
            MusicPlayer.get().pause()

            // 更新状态为未播放
            TgxHomeAdapter.playingPosition = -1
            tgxHomeAdapter.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // 定义一个独立的观察者类
    class PlaybackStateObserver : Observer<PlayerState> {
        /**
         * Receives each player state and matches the state's name as a string.
         */
        override fun onChanged(state: PlayerState) {
            when (state.name()) {
                "PLAYING" -> {
                }
                "PAUSE" -> {
                }
            }
        }
    }
}
