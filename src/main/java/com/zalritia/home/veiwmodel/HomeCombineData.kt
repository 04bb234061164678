/*
 * Bundles the home model and its news list into one value.
 */
package com.zalritia.home.veiwmodel

import com.zalritia.provider.model.HomeModel
import com.zalritia.provider.model.NewsModel

data class HomeCombineData(val homeModel: HomeModel, val newsList: List<NewsModel>)
