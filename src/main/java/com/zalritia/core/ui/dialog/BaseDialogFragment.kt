/*
 * Base for dialogs with a ViewBinding. The binding is inflated from the subclass's type argument
 * in onCreateView. Cancelability and initSet are applied in onViewCreated, and the window is sized
 * and placed in onStart. Subclasses change size and position by overriding the open getters.
 */
package com.zalritia.core.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.zalritia.core.ui.inflateBinding
import com.zalritia.core.utils.px

/**
 * DialogFragment基类: the window is getDialogWidth() x getDialogHeight() (-1 = match parent, -2 =
 * wrap), placed by getGravity() and moved down by getTopMargin().
 */
abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment() {

    lateinit var binding: VB

    abstract fun initSet()

    open fun getTopMargin(): Int = 0

    open fun getGravity(): Int = Gravity.CENTER

    /** The screen width less getHorizontalMargin() dp on each side. */
    open fun getDialogWidth(): Int = resources.displayMetrics.widthPixels - 2 * px(getHorizontalMargin())

    open fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getIsCancelable(): Boolean = true

    open fun getHorizontalMargin(): Float = 30f

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = getIsCancelable()
        initSet()
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, once the dialog window exists; the transparent background leaves the
        // layout's own root to draw what is seen.
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(getDialogWidth(), getDialogHeight())
            attributes = attributes.also {
                it.gravity = getGravity()
                it.y = getTopMargin()
            }
        }
    }
}
