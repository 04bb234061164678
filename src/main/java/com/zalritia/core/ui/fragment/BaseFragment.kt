/*
 * Base fragment that attaches an EventBusRegisterProxy in onCreate, which ties EventBus
 * registration to the fragment's lifecycle.
 */
package com.zalritia.core.ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zalritia.core.ui.EventBusRegisterProxy

/**
 * Fragment基类
 */
abstract class BaseFragment : Fragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusRegisterProxy(this)
    }
}
