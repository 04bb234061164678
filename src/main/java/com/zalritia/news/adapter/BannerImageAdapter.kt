/*
 * Shows each NewsModel in a banner as a full-size, center-cropped ImageView filled from
 * thumb_imgs. The adapter starts with an empty list, so its items must be supplied later.
 */
package com.zalritia.news.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zalritia.core.utils.GlideUtils
import com.zalritia.provider.model.NewsModel
import com.youth.banner.adapter.BannerAdapter

class BannerImageAdapter : BannerAdapter<NewsModel, BannerImageAdapter.BannerViewHolder>(emptyList()) {

    class BannerViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    /**
     * The ImageView is built in code and is itself the holder's root view, so no layout is
     * inflated.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val imageView = ImageView(parent.context)
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return BannerViewHolder(imageView)
    }

    override fun onBindView(holder: BannerViewHolder, data: NewsModel, position: Int, size: Int) {
        GlideUtils.loadImage(holder.imageView, data.thumb_imgs)
    }
}
