/*
 * Shows a tabbed detail page for the categories held in the shared home data. When the page first
 * becomes visible, it binds the back button, the tab strip and the pager, and then starts
 * observing the activity-scoped view model. Each emission adds one tab and one page fragment per
 * category, and records which category's cid matches the routed categoryId. After the loop, the
 * pager gets its adapter, the tab strip is linked to it, and the recorded tab is selected.
 * bindViews must run before observeCategories because the observer reads tabLayout and viewPager.
 */
package com.zm.sport_zy.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.zm.common.BaseActivity
import com.zm.common.BaseFragment
import com.zm.sport_zy.R
import com.zm.sport_zy.adapter.XlybVpFragmentAdapter
import com.zm.sport_zy.bean.XlybHomeEntity
import com.zm.sport_zy.modle.XlybViewModel
import kotlin.jvm.JvmField

@Route(path = "/hw_run/yzy/xlyb_detail")
class XlybDetailFragment : BaseFragment() {

    /**
     * Defaults to 0 until the "cid" argument is injected; it is compared with each category's cid
     * to choose the first tab shown.
     */
    @JvmField
    @Autowired(name = "cid")
    var categoryId: Int = 0

    /**
     * Scoped to BaseActivity.activity instead of this fragment, so every fragment that asks the
     * same way gets one shared XlybViewModel and its home data.
     */
    private val viewModel by lazy { ViewModelProviders.of(BaseActivity.activity).get(XlybViewModel::class.java) }

    private var tabLayout: TabLayout? = null

    private var viewPager: ViewPager? = null

    private var fragments: MutableList<Fragment> = mutableListOf()

    /**
     * Stays 0 when no category matches, so the first tab is selected; for example, cids [3, 7, 9]
     * with categoryId 7 give 1.
     */
    private var selectedIndex: Int = 0


    private fun observeCategories() {
        viewModel.homeData().observe(this, Observer<XlybHomeEntity> { entity ->
            entity.all_categories.forEachIndexed { index, category ->
                if (category.cid == categoryId) {
                    // If several categories share the cid, the last match wins because the loop
                    // keeps overwriting the value.
                    selectedIndex = index
                }
                tabLayout?.addTab(tabLayout!!.newTab().setText(category.name))
                fragments.add(XlybViewPagerFragment.newInstance(category.cid))
            }
            viewPager?.let {
                it.adapter = XlybVpFragmentAdapter(childFragmentManager, fragments, entity.all_categories)
                // setupWithViewPager ties the strip to the pager so that choosing a tab or swiping
                // a page moves the other.
                tabLayout?.setupWithViewPager(it)
                // Selecting after linking makes the pager scroll to the page of the matching
                // category.
                tabLayout?.getTabAt(selectedIndex)?.select()
            }
        })
    }

    private fun bindViews() {
        // These lookups go through view, so they only find widgets after onCreateView has returned
        // the inflated layout.
        view?.findViewById<AppCompatImageView>(R.id.iv_back)?.setOnClickListener {
            router.back()
        }
        tabLayout = view?.findViewById(com.yc.yzy.R.id.tl_detail)
        viewPager = view?.findViewById(com.yc.yzy.R.id.vp_detail)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(com.yc.yzy.R.layout.xlyb_fragment_detail, container, false)
    }

    /**
     * Binding and observing wait until first visibility rather than running in onCreateView.
     */
    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        bindViews()
        observeCategories()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
