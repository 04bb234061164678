package com.zalritia.news.viewmodel

import com.zalritia.provider.model.NewsModel

/**
 * 合并多个数据源返回的数据
 */
data class NewsCombineData(
    val bannerList: List<NewsModel>, //首页的新闻(及banner)
    val smallClassList: List<NewsModel>,//首页的新闻（及小分类精选）
    val newsList: List<NewsModel> //热点新闻
)
