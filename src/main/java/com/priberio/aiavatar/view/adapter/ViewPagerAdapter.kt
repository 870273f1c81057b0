/*
 * Holds pre-built fragments for a ViewPager2, with a title and an optional icon for each page.
 * Pages exist only after they are added through addFragment, and createFragment returns the stored
 * instance for each position.
 */
package com.priberio.aiavatar.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    private val listFragment = mutableListOf<Fragment>()
    private val listTitle = mutableListOf<String>()
    private val listIcon = mutableListOf<Int>()
    fun addFragment(fragment: Fragment, title: String, icon: Int? = null) {
        listFragment.add(fragment)
        listTitle.add(title)
        // Icons are appended only when given, so listIcon can be shorter than the page lists, and
        // getIcon returns null past its end.
        icon?.let { listIcon.add(it) }
    }

    fun getTitle(position: Int): String {
        // Unlike getIcon, this throws if position has no title.
        return listTitle[position]
    }

    fun getIcon(position: Int): Int? {
        return listIcon.getOrNull(position)
    }

    override fun getItemCount(): Int {
        return listFragment.size
    }

    override fun createFragment(position: Int): Fragment {
        return listFragment[position]
    }

}
