package com.zalritia.news.viewmodel

import com.zalritia.provider.model.NewsModel

/**
 * 首页需要的的数据的状态
 */
sealed interface NewsPageState {

    data class Shown(val model: NewsCombineData) : NewsPageState // 首页数据

    data class NewsMore(val list: List<NewsModel>) : NewsPageState // 更多

    /**
     * loadData and loadMoreHotNews emit this when their request fails.
     */
    object LoadFailed : NewsPageState //失败

}
