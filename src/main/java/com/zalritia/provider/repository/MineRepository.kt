/*
 * Builds request parameters for account-area server calls and runs each call inside the inherited
 * safeApiCallConvertData, which returns the result as a Flow. Each method builds its map or
 * arguments inside the lambda it passes, not before the call. The class holds no fields, so calls
 * share no state and need no order.
 */
package com.zalritia.provider.repository

import com.google.gson.JsonObject
import com.zalritia.provider.api.CommApi
import com.zalritia.provider.api.MineApi
import com.zalritia.provider.api.NewsApi
import com.zalritia.provider.model.MessageModel
import com.zalritia.provider.model.NewsModel
import com.zalritia.provider.model.RechargeProductModel
import com.zalritia.provider.model.TransactionListModel
import com.zalritia.provider.model.UnReadMessageCountModel
import com.zalritia.provider.net.BaseRepository
import com.zalritia.provider.net.ListData
import com.zalritia.provider.utils.GsonBuilder
import kotlinx.coroutines.flow.Flow

class MineRepository : BaseRepository() {

    suspend fun rechargeProductList(type: String): Flow<ListData<RechargeProductModel>> {
        return safeApiCallConvertData {
            val map = mapOf("type" to "$type")
            MineApi.api.rechargeProductList(map)
        }
    }

    suspend fun payOrder(productId: String, payChannel: String): Flow<JsonObject> {
        return safeApiCallConvertData {
            // Maps the app's pay channel code to the server's code
            val newPayChannel = when (payChannel) {
                "1" -> "3"
                "2" -> "2"
                else -> ""
            }
            // trade_type is always "app", and pay_channel carries the mapped code; for example,
            // payChannel "1" is sent as "3".
            val map = mapOf("product_id" to productId, "pay_channel" to newPayChannel, "trade_type" to "app")
            CommApi.api.payOrder(map)
        }
    }

    suspend fun feedbackAdd(issue: String, contact: String, listImage: List<String>): Flow<Any> {
        return safeApiCallConvertData {
            // The image list is serialized to one JSON array string under imgs, so every map value
            // stays a string; an empty list becomes "[]".
            val map = mapOf("issue" to issue, "contact" to contact, "imgs" to GsonBuilder.instance.toJson(listImage))
            MineApi.api.feedbackAdd(map)
        }
    }

    suspend fun transactionList(orderType: Int, page: Int): Flow<ListData<TransactionListModel>> {
        return safeApiCallConvertData {
            // Page size is fixed at 20; orderType 1 and page 2 give order_type "1", page "2", size
            // "20".
            val map = mapOf("order_type" to "$orderType", "page" to "$page", "size" to "20")
            MineApi.api.transactionList(map)
        }
    }

    suspend fun notifyList(): Flow<ListData<MessageModel>> {
        return safeApiCallConvertData {
            // Int.MAX_VALUE as text, "2147483647", asks for the whole list in one call with no
            // paging.
            val map = mapOf("limit" to "${Int.MAX_VALUE}")
            MineApi.api.notifyList(map)
        }
    }

    suspend fun readMessage(messageId: String): Flow<Any> {
        return safeApiCallConvertData {
            val map = mapOf("id" to messageId)
            MineApi.api.readMessage(map)
        }
    }

    suspend fun unReadMessageCount(): Flow<UnReadMessageCountModel> {
        return safeApiCallConvertData {
            MineApi.api.unReadMessageCount()
        }
    }

    suspend fun findQuestionList(categoryId: String): Flow<ListData<NewsModel>> {
        return safeApiCallConvertData {
            // categoryId goes straight to the question endpoint with no map or paging arguments.
            NewsApi.api.findAllQuestion(categoryId)
        }
    }
}
