/*
 * Banner adapter that shows each HomeBannerModel's img in a full-size ImageView created in code,
 * starting with no items.
 */
package com.zalritia.home.adapter

import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.zalritia.provider.model.HomeBannerModel
import com.youth.banner.adapter.BannerAdapter

class BannerImageAdapter : BannerAdapter<HomeBannerModel, BannerImageAdapter.BannerViewHolder>(emptyList()) {
    /**
     * Unlike the GlideUtils options, no center crop is set, so the FIT_XY scale type decides how
     * the image fills the view.
     */
    fun getNewOptions(): RequestOptions = RequestOptions().placeholder(android.R.color.white).error(android.R.color.white).diskCacheStrategy(
        DiskCacheStrategy.ALL)

    class BannerViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val imageView = ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // FIT_XY stretches the image to the view's bounds, ignoring its aspect ratio.
            scaleType = ImageView.ScaleType.FIT_XY
        }
        return BannerViewHolder(imageView)
    }

    override fun onBindView(holder: BannerViewHolder, data: HomeBannerModel, position: Int, size: Int) {
        // The Glide request is tied to the view, and a new options object is built on every bind;
        // position and size are not used.
        Glide.with(holder.imageView)
            .load(data.img)
            .apply(getNewOptions())
            .into(holder.imageView)

    }
}
