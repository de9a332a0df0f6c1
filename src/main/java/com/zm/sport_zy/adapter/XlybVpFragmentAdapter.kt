/*
 * Gives a ViewPager a fixed list of fragments, where page i shows fragList[i] with the title
 * tabs[i].name; only the current page is resumed.
 */
package com.zm.sport_zy.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.zm.sport_zy.bean.Category

class XlybVpFragmentAdapter(
    fm: FragmentManager,
    private val fragList: List<Fragment>,
    private val tabs: List<Category>
) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int {
        return fragList.size
    }

    override fun getItem(position: Int): Fragment {
        return fragList[position]
    }

    /**
     * tabs must be at least as long as fragList, or this throws for the later pages.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return tabs[position].name
    }
}
