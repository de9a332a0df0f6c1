/*
 * Lets the user pick a music item from a two-column grid, or clear the current choice. On first
 * visibility it binds back navigation, attaches the lazily built adapter to the RecyclerView,
 * registers the click handler and observes the shared home data. Each emission puts a placeholder
 * CategoryItem at index 0, followed by the category_item list, so grid positions are one ahead of
 * that list. A click hands the choice to XlybAttentionFragment.setItem and then navigates back.
 */
package com.zm.sport_zy.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.yc.yzy.R
import com.zm.common.BaseActivity
import com.zm.common.BaseFragment
import com.zm.sport_zy.adapter.XlybVpAdapter
import com.zm.sport_zy.bean.CategoryItem
import com.zm.sport_zy.bean.XlybHomeEntity
import com.zm.sport_zy.modle.XlybViewModel

@Route(path = "/hw_run/yzy/xlyb_music_sel")
class XlybMusicSelFragment : BaseFragment() {

    /**
     * Shares one XlybViewModel instance with any other fragment that obtains it through
     * BaseActivity.activity.
     */
    private val viewModel by lazy { ViewModelProviders.of(BaseActivity.activity).get(XlybViewModel::class.java) }

    private val adapter by lazy { XlybVpAdapter(true) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.xlyb_fragment_music_sel, container, false)
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        view?.findViewById<AppCompatImageView>(com.zm.sport_zy.R.id.iv_back)?.setOnClickListener {
            router.back()
        }
        val recyclerView = view?.findViewById<RecyclerView>(R.id.rv_detail)
        if (recyclerView != null) {
            // Two columns per row; for example, five entries fill rows of 2, 2 and 1.
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2)
            recyclerView.adapter = adapter
        }
        adapter.setOnItemClickListener(OnItemClickListener { _, _, position ->
            // position 0 is the empty entry that clears the selection
            if (position == 0) {
                // Clearing the selection is signalled to the timer page by passing null.
                XlybAttentionFragment.setItem(null)
            } else {
                // adapter.data includes the placeholder, so position 3 maps to category_item[2].
                XlybAttentionFragment.setItem(adapter.data[position] as CategoryItem)
            }
            router.back()
        })
        viewModel.homeData().observe(this, object : Observer<XlybHomeEntity> {
            override fun onChanged(it: XlybHomeEntity?) {
                val list = mutableListOf<CategoryItem>()
                // This id -1 entry with empty strings fills position 0, which the click handler
                // treats as the choice to clear.
                list.add(CategoryItem(-1, "", "", ""))
                // The !! assumes the LiveData never emits null.
                list.addAll(it!!.category_item)
                // setNewData replaces the adapter's list rather than appending, so repeated
                // emissions do not stack duplicate entries.
                adapter.setNewData(list)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
