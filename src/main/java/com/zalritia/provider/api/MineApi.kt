/*
 * Declares the personal-area endpoints, all called through MineApi.api: notices, unread counts,
 * order and product lists, and feedback. Each suspend call posts a string map body, and the list
 * calls come back as BaseData wrapping ListData pages.
 */
package com.zalritia.provider.api

import com.zalritia.core.net.RetrofitFactory
import com.zalritia.provider.model.MessageModel
import com.zalritia.provider.model.RechargeProductModel
import com.zalritia.provider.model.TransactionListModel
import com.zalritia.provider.model.UnReadMessageCountModel
import com.zalritia.provider.net.BaseData
import com.zalritia.provider.net.ListData
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * notifyList and readMessage post to the same /client_v1/notice path, so the two requests differ
 * only in the body fields the caller puts in the map.
 */
interface MineApi {
    companion object {
        val api: MineApi = RetrofitFactory.instance.create(MineApi::class.java)
    }

    //消息列表
    @POST("/client_v1/notice")
    suspend fun notifyList(@Body body: Map<String, String> = emptyMap()): BaseData<ListData<MessageModel>>

    //未读消息
    @POST("/client_v1/notice/un-read-count")
    suspend fun unReadMessageCount(@Body body: Map<String, String> = emptyMap()): BaseData<UnReadMessageCountModel>

    //设置已读
    @POST("/client_v1/notice")
    suspend fun readMessage(@Body body: Map<String, String> = emptyMap()): BaseData<*>

    //积分列表
    @POST("/client_v1/order/tk-helper-list")
    suspend fun transactionList(@Body body: Map<String, String> = emptyMap()): BaseData<ListData<TransactionListModel>>

    //充值积分列表商品
    @POST("/client_v1/product")
    suspend fun rechargeProductList(@Body body: Map<String, String> = emptyMap()): BaseData<ListData<RechargeProductModel>>

    //反馈
    @POST("/client_v1/feedback/add")
    suspend fun feedbackAdd(@Body body: Map<String, String> = emptyMap()): BaseData<*>
}
