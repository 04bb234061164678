/*
 * Ties EventBus registration and AppManager tracking to a lifecycle owner. On construction it
 * registers the owner if its class opts in by annotation, and it pushes activities onto
 * AppManager's stack. onDestroy undoes both steps and detaches the observer.
 */
package com.zalritia.core.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zalritia.core.ui.activity.BaseActivity
import com.zalritia.core.ui.fragment.BaseFragment
import com.zalritia.core.utils.AppManager
import com.zalritia.core.utils.eventbus.AppEventBus
import com.zalritia.core.utils.eventbus.RegisterEventBus
import timber.log.Timber

/**
 * 事件注册代理
 */
class EventBusRegisterProxy(private val lifecycleOwner: LifecycleOwner) :
    DefaultLifecycleObserver {

    /**
     * 是否注册
     */
    private var isRegister = false

    init {
        // 根据类上配置的注解注册事件
        if (lifecycleOwner is BaseActivity || lifecycleOwner is BaseFragment) {
            // Only an annotation with isRegister true registers the owner; a missing annotation
            // leaves the flag false.
            if (lifecycleOwner.javaClass.getAnnotation(RegisterEventBus::class.java)?.isRegister == true) {
                isRegister = true
                AppEventBus.register(lifecycleOwner)
            }
        }
        lifecycleOwner.lifecycle.addObserver(this)
        if (lifecycleOwner is BaseActivity) {
            AppManager.instance.addActivity(lifecycleOwner)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        lifecycleOwner.lifecycle.removeObserver(this)
        if (lifecycleOwner is BaseActivity) {
            AppManager.instance.finishActivity(lifecycleOwner)
        }
        // 根据类上配置的注解取消注册
        if (isRegister){
            AppEventBus.unregister(lifecycleOwner)
            Timber.tag(javaClass.simpleName).d("EventBus取消注册")
        }
    }
}
