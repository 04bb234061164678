/*
 * Binds one hot-news row for each NewsModel: the title, the browse count as text, the creation
 * time and a cover from thumb_imgs. LoadMoreModule provides the loadMoreModule that the news
 * screen uses for paging.
 */
package com.zalritia.news.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalritia.core.utils.GlideUtils
import com.zalritia.news.R
import com.zalritia.provider.model.NewsModel

class HotNewsAdapter : BaseQuickAdapter<NewsModel, BaseViewHolder>(R.layout.item_hot_news),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: NewsModel) {
        holder.setText(R.id.newsTitle, item.title)
        holder.setText(R.id.lookCount, item.browse.toString())
        holder.setText(R.id.time, item.created_at)
        GlideUtils.loadImage(holder.getView(R.id.newsCover), item.thumb_imgs)
    }
}
