/*
 * Shows a progress dialog that can't be cancelled. It inflates its layout at construction, so
 * setMessage and the Builder work before the dialog is shown, and in onCreate it widens its window
 * to full width.
 */
package com.zalritia.provider.utils

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.zalritia.provider.R

class ProgressBarDialog : AppCompatDialog {

    private var tvMessage: TextView? = null

    constructor(context: Context) : this(context, 0)

    /**
     * Both constructors end here and always apply R.style.ProgressDialog. init runs in the
     * constructor, so tvMessage exists before show is called.
     */
    constructor(context: Context, theme: Int) : super(context, R.style.ProgressDialog) {
        init()
    }

    fun setMessage(message: CharSequence?) {
        // A null or empty message hides the text view instead of leaving a blank line.
        if (!message.isNullOrEmpty()) {
            tvMessage?.visibility = View.VISIBLE
            tvMessage?.text = message
        } else {
            tvMessage?.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (window != null) {
            // The window attributes are edited and then reassigned so the new width takes effect.
            val attributes = window!!.attributes
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            window!!.attributes = attributes
        }
    }

    private fun init() {
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.progress_dialog, null)
        tvMessage = inflate.findViewById(R.id.tv_message)
        addContentView(
            inflate,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        // Back presses cannot dismiss the dialog, so the caller must call dismiss.
        setCancelable(false)
    }

    class Builder(private val context: Context) {
        private var mMessage: CharSequence? = null

        fun message(message: CharSequence?): Builder {
            mMessage = message
            return this
        }

        fun build(): ProgressBarDialog {
            return ProgressBarDialog(context).apply {
                setMessage(mMessage)
            }
        }
    }
}
