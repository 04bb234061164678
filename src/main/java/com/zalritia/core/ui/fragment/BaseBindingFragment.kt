/*
 * Fragment base that inflates the ViewBinding named by the subclass's type argument in
 * onCreateView and returns its root; binding is unset until then.
 */
package com.zalritia.core.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zalritia.core.ui.inflateBinding

/**
 * 模版类 ViewBinding实现: binding is the view of the fragment.
 */
abstract class BaseBindingFragment<VB : ViewBinding> : BaseFragment() {

    lateinit var binding: VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateBinding(inflater, container)
        return binding.root
    }
}
