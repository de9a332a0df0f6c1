/*
 * Shows one pager page as a two-column grid of category items, filtered by a category id and
 * filled from a view model shared through the host activity. newInstance stores the id in the
 * arguments bundle, and the first time the page becomes visible it reads the id back, sets up the
 * grid and starts observing the home data. Tapping an item pushes the play route with that item.
 */
package com.zm.sport_zy.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yc.yzy.R
import com.zm.common.BaseActivity
import com.zm.common.BaseFragment
import com.zm.sport_zy.adapter.XlybVpAdapter
import com.zm.sport_zy.bean.CategoryItem
import com.zm.sport_zy.bean.XlybHomeEntity
import com.zm.sport_zy.modle.XlybViewModel

class XlybViewPagerFragment : BaseFragment() {

    /**
     * Set only in onFragmentFirstVisible; until then it stays 0.
     */
    private var cid = 0

    private val xlybVpAdapter by lazy {
        XlybVpAdapter()
    }
    private val viewModel by lazy {
        // Scoped to BaseActivity.activity, so every page fragment in that activity gets the same
        // view model instance.
        ViewModelProviders.of(BaseActivity.activity).get(XlybViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.xlyb_fragment_viewpager, container, false)
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        // Missing arguments or key yield 0.
        cid = arguments?.getInt("cid", 0)?:0
        val recyclerView = view?.findViewById<RecyclerView>(R.id.rv_detail)
        recyclerView?.apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = xlybVpAdapter
        }
        // position indexes the list most recently passed to setNewData.
        xlybVpAdapter.setOnItemClickListener { adapter, view, position ->
            router.push("/hw_run/yzy/xlyb_play", mapOf("songInfo" to xlybVpAdapter.data[position]))
        }

        // Each emission replaces the whole list in the adapter.
        viewModel.homeData().observe(this, Observer<XlybHomeEntity> {
            it.run {
                // cid 0 shows every item, otherwise only the items of that category
                if (cid == 0) {
                    xlybVpAdapter.setNewData(category_item as MutableList<CategoryItem>)
                } else {
                    // With cid 3, only items whose cid is 3 remain; no match gives an empty grid.
                    val beans = category_item.filter {
                        it.cid == cid
                    }
                    xlybVpAdapter.setNewData(beans as MutableList<CategoryItem>)
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {
        /**
         * The id goes under key "cid", the key onFragmentFirstVisible reads.
         */
        fun newInstance(cid:Int):Fragment{
            return XlybViewPagerFragment().apply {
                arguments = Bundle().apply {
                    putInt("cid",cid)
                }
            }
        }
    }

}
