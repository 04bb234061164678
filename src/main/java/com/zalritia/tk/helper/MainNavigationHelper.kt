/*
 * Switches the main screen's bottom tabs by hiding the current fragment and showing the chosen
 * one, adding it on first use tagged with its index. The constructor hooks up the listener, but
 * bindingFragment must run before switching does anything, since positions are ignored while the
 * list is empty.
 */
package com.zalritia.tk.helper

import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.belnoren.mine.ui.MineFragment
import com.zalritia.core.utils.eventbus.AppEventBus
import com.zalritia.home.ui.HomeFragment
import com.zalritia.news.ui.NewsFragment
import com.zalritia.provider.event.MainTabChangeEvent
import com.zalritia.tk.MainActivity
import com.zalritia.tk.R
import com.zalritia.tools.TKToolsFragment

class MainNavigationHelper(private val activity: MainActivity) {

    var lastIndex = 0
    private var mFragments: MutableList<Fragment> = mutableListOf()

    init {
        initNavigationListener()
    }

    fun bindingFragment() {
        mFragments = mutableListOf()
        mFragments.add(HomeFragment())
        mFragments.add(NewsFragment())
        mFragments.add(TKToolsFragment())
        mFragments.add(MineFragment())
        // Removes fragments tagged "0" to "3" left by an earlier instance, so the fresh ones don't
        // stack over them.
        mFragments.indices.forEach { index ->
            activity.supportFragmentManager.findFragmentByTag(index.toString())?.let {
                activity.supportFragmentManager.beginTransaction().remove(it).commit()
            }
        }
        setFragmentOfPosition(lastIndex)
    }

    private fun initNavigationListener() {
        activity.binding.bottomNavigationView.setListener { position: Int ->
            ImmersionBar.with(activity).statusBarDarkFont(position != 0, 0.2f).fitsSystemWindows(position == 1).init()
            // Saved first because setFragmentOfPosition overwrites lastIndex, and the event
            // carries both the new and the previous index.
            val previousIndex = lastIndex
            setFragmentOfPosition(position)
            AppEventBus.post(MainTabChangeEvent(position, previousIndex))
        }
    }

    private fun setFragmentOfPosition(position: Int) {
        // An out-of-range position is ignored and leaves lastIndex unchanged.
        if (position >= mFragments.size) return
        val toFragment = mFragments[position]
        val fromFragment = mFragments[lastIndex]
        lastIndex = position
        val ft = activity.supportFragmentManager.beginTransaction()
        // Selecting the current tab hides and shows the same fragment in one transaction, so it
        // stays visible.
        ft.hide(fromFragment)
        //先判断是否被add过
        if (!toFragment.isAdded) {
            ft.add(R.id.container, toFragment, position.toString())
        }
        // Commits even after the activity has saved its state, accepting that this change may be
        // lost on restore.
        ft.show(toFragment).commitAllowingStateLoss()
    }
}
