/*
 * Plays one music item that arrives through the route. On first visibility it shows the title and
 * cover, points the MusicPlayer singleton at media_url and starts playback. It then observes the
 * player state to swap the button icon between pause and play, while PlayToggleListener toggles
 * playback. songInfo must be injected before onFragmentFirstVisible, because reading an unset
 * lateinit throws.
 */
package com.zm.sport_zy.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravavik.android.u6.MusicPlayer
import com.yc.yzy.R
import com.zm.common.BaseFragment
import com.zm.common.extensions.load
import com.zm.sport_zy.bean.CategoryItem

@Route(path = "/hw_run/yzy/xlyb_play")
class XlybPlayFragment : BaseFragment() {

    /**
     * Filled from the "songInfo" Parcelable argument, and left unset when that argument is absent.
     */
    @Autowired
    lateinit var songInfo: CategoryItem

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.xlyb_fragment_play, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is reached through MusicPlayer.get() rather than held by this fragment, so
        // playback is paused here when the view is torn down.
        MusicPlayer.get().pause()
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        view?.findViewById<AppCompatImageView>(com.zm.sport_zy.R.id.iv_back)?.setOnClickListener {
            router.back()
        }
        view?.findViewById<AppCompatTextView>(com.zm.sport_zy.R.id.tv_title)?.text = songInfo.title
        view?.findViewById<AppCompatImageView>(R.id.iv_play_bg)?.load(songInfo.pic_url)
        view?.findViewById<AppCompatImageView>(R.id.iv_play)?.setOnClickListener(PlayToggleListener)
        MusicPlayer.get().setSource(songInfo.media_url)
        MusicPlayer.get().play(200, true)
        MusicPlayer.get().state().observe(this, Observer {
            // The match is on the state's name string, and any other state leaves the icon
            // unchanged.
            when (it.name()) {
                "PLAYING" -> {
                    view?.findViewById<AppCompatImageView>(R.id.iv_play)?.setImageResource(R.drawable.xlyb_svg_paly_pause)
                }
                "PAUSE" -> {
                    view?.findViewById<AppCompatImageView>(R.id.iv_play)?.setImageResource(R.drawable.xlyb_svg_paly_play)
                }
            }
        })
    }

    /**
     * Holds no state and checks isPlaying on every click, so a single shared object serves the
     * button.
     */
    object PlayToggleListener : View.OnClickListener {
        override fun onClick(view: View?) {
            if (MusicPlayer.get().isPlaying()) {
                MusicPlayer.get().pause()
            } else {
                MusicPlayer.get().resume()
            }
        }
    }
}
