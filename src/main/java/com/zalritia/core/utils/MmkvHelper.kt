/*
 * Stores and reads small typed values in the default MMKV instance. initMMKV must run on a Context
 * before any other call, since every accessor goes straight to MMKV.defaultMMKV(). All setters
 * share one key space, so the Boolean pairs are interchangeable: putIsPay("k", true) then
 * getBool("k") returns true.
 */
package com.zalritia.core.utils

import android.content.Context

import com.tencent.mmkv.MMKV

import timber.log.Timber

object MmkvHelper {
    private val tag = "MmkvHelper"

    fun Context.initMMKV(){
        // initialize returns the storage root directory, which is logged to show where the files
        // live.
        val path = MMKV.initialize(this)
        Timber.tag(tag).d( "mmkv-root${path}")
    }
    /**
     * 主页展示和隐藏
     */
    fun putIndexShow(key: String, value: Boolean){
        MMKV.defaultMMKV().putBoolean(key, value)
    }

    /**
     * Unlike getBool, a missing key reads as true unless def says otherwise.
     */
    fun getIndexShow(index: String, def:Boolean = true) : Boolean{
        return MMKV.defaultMMKV().decodeBool(index,def)
    }

    /**
     * int
     */
    fun putInt(key: String, value: Int){
        MMKV.defaultMMKV().putInt(key, value)
    }

    /**
     * Missing keys read as -1; use the two-argument overload when -1 is a valid stored value.
     */
    fun getInt(key: String): Int {
       return MMKV.defaultMMKV().decodeInt(key, -1)
    }

    fun getInt(key: String,def:Int): Int {
        return MMKV.defaultMMKV().decodeInt(key, def)
    }
    /**
     * long
     */
    fun putLong(key: String, value: Long){
        MMKV.defaultMMKV().putLong(key, value)
    }

    fun getLong(key: String,def: Long = 0): Long {
      return MMKV.defaultMMKV().decodeLong(key, def)
    }
    /**
     * String
     */
    fun putStr(key: String, value: String){
        MMKV.defaultMMKV().putString(key, value)
    }

    fun getStr(key: String): String {
        // A missing key yields the empty string, never null.
        return MMKV.defaultMMKV().decodeString(key, "")?:""
    }
    /**
     * Boolean
     */
    fun putBool(key: String, value: Boolean){
        MMKV.defaultMMKV().putBoolean(key, value)
    }

    fun getBool(key: String): Boolean {
        return MMKV.defaultMMKV().decodeBool(key, false)
    }

    fun putIsPay(key: String, value: Boolean){
        MMKV.defaultMMKV().putBoolean(key, value)
    }

    fun getIsPay(key: String): Boolean {
        return MMKV.defaultMMKV().decodeBool(key, false)
    }


    /**
     * 移除
     */
    fun remove(key: String){
        MMKV.defaultMMKV().removeValueForKey(key)
    }


}
