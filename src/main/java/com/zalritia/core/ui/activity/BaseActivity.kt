/*
 * Base activity that applies status-bar styling and attaches an EventBusRegisterProxy in onCreate;
 * subclasses turn off the styling by overriding immersionBarOpen.
 */
package com.zalritia.core.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.zalritia.core.ui.EventBusRegisterProxy

/**
 * AppCompatActivity基类
 */
abstract class BaseActivity : AppCompatActivity() {

    val tag = javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initImmersionBar()
        // The proxy adds itself as a lifecycle observer, so the new instance needs no field here.
        EventBusRegisterProxy(this)
    }

    /**
     * 状态栏适配
     */
    open fun initImmersionBar() {
        if (immersionBarOpen())
        //在BaseActivity里初始化
            ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init() //状态栏字体是深色，不写默认为亮色
    }

    /***默认为true*/
    open fun immersionBarOpen(): Boolean {
        return true
    }
}
