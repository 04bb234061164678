/*
 * Dialog fragment that shows one remote image near the top of the screen, with a close button and
 * a toggle button; it is configured through chained setters that each return the dialog, and
 * initSet then wires the views from those values.
 */
package com.zalritia.home.dialog

import android.view.Gravity

import coil.load

import com.zalritia.core.ui.dialog.BaseDialogFragment
import com.zalritia.home.databinding.DialogEventBinding

import me.jessyan.autosize.utils.ScreenUtils

class EventDialog : BaseDialogFragment<DialogEventBinding>() {

    private var imageClick: (() -> Unit)? = null
    private lateinit var imageUrl: String

    private var mNAgain: ((Boolean) -> Unit)? = null

    override fun getGravity(): Int = Gravity.TOP

    /**
     * Second value from getScreenSize divided by four, e.g. 2400 gives a 600 px margin.
     */
    override fun getTopMargin(): Int =
        ScreenUtils.getScreenSize(requireContext())[1] / 4

    override fun initSet() {
        binding.imageClose.setOnClickListener {
            dismiss()
        }
        binding.loadImage.setOnClickListener {
            imageClick?.invoke()
            dismiss()
        }
        // Reads imageUrl, so setImageUrl must be called before initSet runs or the lateinit
        // throws.
        binding.loadImage.load(imageUrl) {

        }
        binding.imgAgain.setOnClickListener {
            // Flips the selected state first, so the callback receives the new state.
            binding.imgAgain.isSelected = !binding.imgAgain.isSelected
            mNAgain?.invoke(binding.imgAgain.isSelected)
        }
    }


    fun setImageUrl(url: String): EventDialog {
        imageUrl = url
        return this
    }

    fun imageAction(func: () -> Unit): EventDialog {
        imageClick = func
        return this
    }

    fun nAgainAction(func: ((Boolean) -> Unit)? = null): EventDialog {
        mNAgain = func
        return this
    }


}
