/*
 * Turns a suspend network call into a cold flow that runs on Dispatchers.IO and first throws
 * BaseException(-1, ...) when NetworkUtil reports no network. The BaseData variants emit only when
 * code is 200 and otherwise throw BaseException with the server's code and msg; safeApiCall emits
 * the raw result unchecked.
 */
package com.zalritia.provider.net

import com.zalritia.core.BaseApplication
import com.zalritia.core.net.BaseException
import com.zalritia.core.utils.NetworkUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

open class BaseRepository {

    /**
     * 安全api请求调用,直接转换data
     */
    suspend fun <T : Any> safeApiCallConvertData(
        call: suspend () -> BaseData<out T?>
    ): Flow<T> {
        // Delegates with isCheckLogin set to false.
        return safeApiCallConvertData(false, call)
    }

    /**
     * 安全api请求调用,直接转换data
     */
    suspend fun <T : Any> safeApiCallConvertData(
        isCheckLogin: Boolean,
        call: suspend () -> BaseData<out T?>
    ): Flow<T> {
        return flow {
            // Because flow is cold, this check runs on each collection, not when the method
            // returns.
            if (!NetworkUtil.isNetworkEnable(BaseApplication.mContext)) {
                throw BaseException(-1, "网络链接异常，请检查网络")
            }
            val data = call()
            // Only 200 counts as success; a code such as 401 becomes BaseException(401, msg),
            // thrown to the collector.
            if (data.code == 200) {
                emit(data.data as T)
            } else {
                throw BaseException(data.code, data.msg)
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 安全api请求调用,返回BaseData
     */
    suspend fun <T : Any> safeApiCallWithStatus(
        call: suspend () -> BaseData<T>
    ): Flow<BaseData<T>> {
        return flow {
            if (!NetworkUtil.isNetworkEnable(BaseApplication.mContext)) {
                throw BaseException(-1, "网络链接异常，请检查网络")
            }
            val data = call()
            if (data.code == 200) {
                // Emits the whole envelope, so callers keep msg and request_id.
                emit(data)
            } else {
                throw BaseException(data.code, data.msg)
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 安全api请求调用,返回原始数据
     */
    suspend fun <T : Any> safeApiCall(
        call: suspend () -> T
    ): Flow<T> {
        return flow {
            if (!NetworkUtil.isNetworkEnable(BaseApplication.mContext)) {
                throw BaseException(-1, "网络链接异常，请检查网络")
            }
            // No code check here; exceptions from call propagate to the collector.
            emit(call())
        }.flowOn(Dispatchers.IO)
    }
}
