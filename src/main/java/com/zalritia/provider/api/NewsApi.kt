/*
 * Declares article-list queries that send no body and carry every argument in the URL query
 * string.
 */
package com.zalritia.provider.api

import com.zalritia.core.net.RetrofitFactory
import com.zalritia.provider.model.NewsModel
import com.zalritia.provider.net.BaseData
import com.zalritia.provider.net.ListData
import retrofit2.http.POST
import retrofit2.http.Query

interface NewsApi {
    companion object {
        val api: NewsApi = RetrofitFactory.instance.create(NewsApi::class.java)
    }

    @POST("/client_v1/article/list")
    suspend fun findAllQuestion(@Query("category_id") categoryId: String): BaseData<ListData<NewsModel>>

    /**
     * For categoryId "7" with the defaults, the request is POST
     * /client_v1/article/list?category_id=7&page=1&size=20. findAllQuestion hits the same path
     * without page or size.
     */
    @POST("/client_v1/article/list")
    suspend fun loadListByCategoryId(
        @Query("category_id") categoryId: String,
        @Query("page") page: String = "1",
        @Query("size") size: String = "20"
    ): BaseData<ListData<NewsModel>>
}
