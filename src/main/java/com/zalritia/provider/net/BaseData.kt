package com.zalritia.provider.net

/**
 * 描述　: 服务器 标准数据结构
 */

data class BaseData<T>(
    val code: Int,
    val msg: String,
    val data: T,
    val request_id: String
)
