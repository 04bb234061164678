/*
 * Binds one small-class tile for each NewsModel: thumb_imgs goes into the background image,
 * subtitle into titleOfCover and title into title.
 */
package com.zalritia.news.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalritia.core.utils.GlideUtils
import com.zalritia.news.R
import com.zalritia.provider.model.NewsModel

class SmallClassAdapter :
    BaseQuickAdapter<NewsModel, BaseViewHolder>(R.layout.item_small_class) {
    override fun convert(holder: BaseViewHolder, item: NewsModel) {
        GlideUtils.loadImage(holder.getView(R.id.bg), item.thumb_imgs)
        holder.setText(R.id.titleOfCover, item.subtitle)
        holder.setText(R.id.title, item.title)
    }

}
