/*
 * Builds the header from ViewNewsHeaderBinding attached to this FrameLayout, sets up both adapters
 * once in init, and lets setData refill them. A tap on a banner or a small class opens that item's
 * url and title through CommClickProxy's external-link handler. The banner follows the fragment's
 * lifecycle through addBannerLifecycleObserver.
 */
package com.zalritia.news.ui.header

import android.view.LayoutInflater
import android.widget.FrameLayout
import com.youth.banner.indicator.RectangleIndicator
import com.zalritia.news.adapter.BannerImageAdapter
import com.zalritia.news.adapter.SmallClassAdapter
import com.zalritia.news.databinding.ViewNewsHeaderBinding
import com.zalritia.news.ui.NewsFragment
import com.zalritia.news.viewmodel.NewsCombineData
import com.zalritia.provider.helper.CommClickProxy

/**
 * NewsFragment's list header: the banner (bannerList) over the small-class row (smallClassList).
 */
class NewsHeaderView(fragment: NewsFragment) : FrameLayout(fragment.requireContext()) {
    private val binding = ViewNewsHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    private val bannerAdapter = BannerImageAdapter()
    private val smallClassAdapter = SmallClassAdapter()

    init {
        binding.topBanner.addBannerLifecycleObserver(fragment)
            .setAdapter(bannerAdapter)
            .setIndicator(RectangleIndicator(context))
        bannerAdapter.setOnBannerListener { data, _ ->
            CommClickProxy.instance.clickOfExternalLink(context, data.url, data.title)
        }
        binding.recyclerView.adapter = smallClassAdapter
        smallClassAdapter.setOnItemClickListener { _, _, position ->
            val model = smallClassAdapter.data[position]
            CommClickProxy.instance.clickOfExternalLink(context, model.url, model.title)
        }
    }

    fun setData(data: NewsCombineData) {
        bannerAdapter.setDatas(data.bannerList)
        // A copy of smallClassList is handed in as a mutable list; the click handler above reads
        // items by position from this adapter data.
        smallClassAdapter.setNewInstance(data.smallClassList.toMutableList())
    }
}
