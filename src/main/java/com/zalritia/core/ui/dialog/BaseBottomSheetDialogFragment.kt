/*
 * Base for bottom sheets backed by a ViewBinding. onCreateView inflates the binding named by the
 * subclass's type argument, and onViewCreated then calls initSet. Subclasses can use binding in
 * initSet but not before onCreateView.
 */
package com.zalritia.core.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalritia.core.ui.inflateBinding

/**
 * BottomSheetDialogFragment基类 with its ViewBinding.
 */
abstract class BaseBottomSheetDialogFragment<VB : ViewBinding> : BottomSheetDialogFragment() {

    lateinit var binding: VB

    abstract fun initSet()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initSet()
    }
}
