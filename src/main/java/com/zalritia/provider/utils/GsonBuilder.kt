/*
 * Wraps one lazily created shared Gson behind a lazily created singleton, so convert and toJson go
 * through the same instance.
 */
package com.zalritia.provider.utils

import com.google.gson.Gson

import java.lang.reflect.Type

class GsonBuilder private constructor() {

    companion object {
        fun getInstance() = instance
        @get:JvmName("instanceValue")
        val instance: GsonBuilder by lazy { GsonBuilder() }
    }

    /**
     * Created on first use, then reused for every call.
     */
    val gson: Gson by lazy { Gson() }

    private fun <T> fromJson(json: String, type: Type): T {
        return gson.fromJson(json, type)
    }

    fun <T> convert(json: String, clz: Class<T>): T {
        return fromJson(json, clz)
    }

    fun toJson(src: Any): String {
        return gson.toJson(src)
    }
}
