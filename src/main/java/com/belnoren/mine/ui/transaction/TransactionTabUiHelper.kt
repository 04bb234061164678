/*
 * Builds the two-tab transaction screen: a MagicIndicator title strip above a ViewPager whose
 * pages are TransactionFragment instances. Everything is set up from the init block, so the
 * activity only has to construct this helper after its binding exists. titles and listFragment are
 * matched by index: tab 0 is cash with type 0, and tab 1 is T币 with type 1. The two lists must
 * stay the same size, because the strip's getCount and the pager's getCount read them separately.
 */
package com.belnoren.mine.ui.transaction

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.belnoren.mine.databinding.ActivityTransactionListBinding
import com.zalritia.core.ext.findColor
import com.zalritia.core.utils.px
import com.zalritia.provider.R
import com.zalritia.provider.view.WrapPagerTitleView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class TransactionTabUiHelper(
    private val activity: TransactionListActivity,
    private val binding: ActivityTransactionListBinding,
) {
    private val titles = listOf("现金","T币")
    /**
     * Both fragments are created once here, and the pager adapter returns these same instances
     * rather than creating new ones.
     */
    private val listFragment = listOf(TransactionFragment.newInstance(0), TransactionFragment.newInstance(1))

    init {
        initMagicIndicator()
    }

    private fun initMagicIndicator() {
        // 使用自定义导航器
        val magicIndicator = binding.magicIndicator
        val commonNavigator = CommonNavigator(activity)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = WrapPagerTitleView(context)
                titleView.selectedColor = findColor(context,R.color.main_color)
                titleView.normalColor = findColor(context,R.color.text_gray_999)
                titleView.textView.text = titles[index]
                titleView.setNormalBg(R.drawable.shape_warp_tab_title_normal)
                titleView.setSelectedBg(R.drawable.shape_warp_tab_title_selected)
                titleView.setRootCrossPadding(5f.px())
                // A tap switches the pager. The strip then follows through the binding made at the
                // end of this method.
                titleView.setOnClickListener {
                    binding.viewPager.currentItem = index
                }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // A zero-height line draws nothing, so the selected tab is shown only by its title
                // colors and backgrounds.
                indicator.lineHeight = 0f
                indicator.mode = LinePagerIndicator.MODE_EXACTLY

                return indicator
            }
        }
        magicIndicator.navigator = commonNavigator
        binding.viewPager.adapter = object : FragmentPagerAdapter(activity.supportFragmentManager) {
            override fun getCount(): Int {
                return listFragment.size
            }

            override fun getItem(position: Int): Fragment {
                return listFragment[position]
            }
        }
        // Forwards the pager's scroll and selection events to the indicator so both stay on the
        // same tab.
        ViewPagerHelper.bind(binding.magicIndicator , binding.viewPager)
    }

}
