/*
 * Wraps the default EventBus; register and unregister check the current registration first, so
 * repeated calls for the same object do nothing instead of reaching EventBus twice.
 */
package com.zalritia.core.utils.eventbus

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus

object AppEventBus {
    private val eventBus: EventBus
        get() = EventBus.getDefault()

    @JvmStatic
    fun post(o: Any) {
        eventBus.post(o)
    }

    @JvmStatic
    fun register(o: Any) {
        if (eventBus.isRegistered(o)) return
        eventBus.register(o)
    }

    @JvmStatic
    fun unregister(o: Any) {
        if (!eventBus.isRegistered(o)) return
        eventBus.unregister(o)
    }
}
