package com.zalritia.provider.event

/**
 * @Description 主页tab切换事件
 */
class MainTabChangeEvent(val currentIndex: Int, val lastIndex: Int)
