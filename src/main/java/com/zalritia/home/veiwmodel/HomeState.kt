/*
 * Home screen states form a sealed set: combined data shown, loading failed, or a further list of
 * news.
 */
package com.zalritia.home.veiwmodel

import com.zalritia.provider.model.NewsModel

sealed interface HomeState {
    /** 数据被展示 */
    data class Shown(val model: HomeCombineData) : HomeState

    /** 数据加载失败后的状态 */
    object LoadFailed : HomeState

    /** 新闻更多 */
    data class NewsMore(val list: List<NewsModel>) : HomeState
}
