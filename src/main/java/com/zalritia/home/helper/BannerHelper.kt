/*
 * Sets up the top and middle image carousels of the home fragment and later fills them with banner
 * lists from a HomeModel. Both carousels are configured in the constructor with the same indicator
 * colours and sizes and differ only in corner rounding; each gets its own adapter, and a click on
 * any item is passed to CommClickProxy with that item's url, open type and title. setData can run
 * only after construction, since it uses the adapters the constructor assigns.
 */
package com.zalritia.home.helper

import com.zalritia.core.ext.findColor
import com.zalritia.core.utils.px
import com.zalritia.home.adapter.BannerImageAdapter
import com.zalritia.home.ui.HomeFragment
import com.zalritia.provider.R
import com.zalritia.provider.helper.CommClickProxy
import com.zalritia.provider.model.HomeModel
import com.youth.banner.indicator.RectangleIndicator

class BannerHelper(private val fragment: HomeFragment) {
    private lateinit var mTopBannerAdapter: BannerImageAdapter
    private lateinit var mMiddleBannerAdapter: BannerImageAdapter

    /**
     * Runs on construction, so the fragment's binding must already be available when the helper is
     * created.
     */
    init {
        initTopBanner()
        initMiddleBanner()
    }

    private fun initTopBanner() {
        mTopBannerAdapter = BannerImageAdapter()
        // Registering the fragment as lifecycle owner ties the carousel to the fragment's
        // lifecycle.
        fragment.binding.includeBanner.topBanner.addBannerLifecycleObserver(fragment)
            .setAdapter(mTopBannerAdapter)
            .setIndicator(RectangleIndicator(fragment.requireContext()))
            .setIndicatorNormalColor(fragment.findColor(R.color.banner_indicator_normal_color))
            .setIndicatorSelectedColor(fragment.findColor(R.color.banner_indicator_selected_color))
            .setIndicatorRadius(px(20f))
            .setIndicatorSpace(px(6f))
            .setBannerRound(12f)
            .setIndicatorHeight(px(5f))
            .setIndicatorNormalWidth(px(5f))
            .setIndicatorSelectedWidth(px(13f))
        mTopBannerAdapter.setOnBannerListener { data, position ->
            CommClickProxy.getInstance().bannerClick(
                fragment.requireContext(),
                data.url,
                data.open_type.toInt(),
                data.title
            )
        }
    }


    private fun initMiddleBanner() {
        mMiddleBannerAdapter = BannerImageAdapter()
        fragment.binding.middleBanner.addBannerLifecycleObserver(fragment)
            .setAdapter(mMiddleBannerAdapter)
            .setIndicator(RectangleIndicator(fragment.requireContext()))
            .setIndicatorNormalColor(fragment.findColor(R.color.banner_indicator_normal_color))//设置指示器默认颜色
            .setIndicatorSelectedColor(fragment.findColor(R.color.banner_indicator_selected_color))//设置指示器选中的颜色
            .setIndicatorRadius(px(20f))
            .setIndicatorSpace(px(6f))
            .setBannerRound(40f)
            .setIndicatorHeight(px(5f))
            .setIndicatorNormalWidth(px(5f))
            .setIndicatorSelectedWidth(px(13f))
        mMiddleBannerAdapter.setOnBannerListener { data, position ->
            CommClickProxy.getInstance().bannerClick(
                fragment.requireContext(),
                data.url,
                data.open_type.toInt(),
                data.title
            )
        }
    }

    /**
     * 设置数据
     */
    fun setData(homeModel: HomeModel) {
        // toMutableList copies each list, so later changes to the model's lists do not reach the
        // adapters.
        mTopBannerAdapter.setDatas(homeModel.home_banner.toMutableList())
        mMiddleBannerAdapter.setDatas(homeModel.home_ad_banner.toMutableList())
    }
}
