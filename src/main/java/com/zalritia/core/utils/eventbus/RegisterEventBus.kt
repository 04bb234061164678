/*
 * Class marker kept at runtime so it can be read by reflection; isRegister defaults to true.
 */
package com.zalritia.core.utils.eventbus

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class RegisterEventBus(
    /**
     * 是否注册EventBus
     */
    val isRegister: Boolean = true
)
