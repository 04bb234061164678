package com.zalritia.core.net

/**
 * 请求异常类
 */
class BaseException(val status: Int, val msg: String) : RuntimeException()
