package com.dorrovia.tos.quran.new_design

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The Quran home's three pages, in tab order: suras, paras (chapters) and bookmarks.
 */
class ViewPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> SuraListFragment()
        1 -> ParaListFragment()
        else -> BookMarkListFragment()
    }
}
