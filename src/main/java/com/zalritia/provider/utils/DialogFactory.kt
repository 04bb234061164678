package com.zalritia.provider.utils

import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface

class DialogFactory private constructor() {

    companion object {
        fun getInstance() = instance
        @get:JvmName("instanceValue")
        val instance: DialogFactory by lazy { DialogFactory() }
    }

    private var progressDialog: ProgressBarDialog? = null

    /**
     * Passes null as the message, so this overload shows no tip text instead of the default one.
     */
    fun showProgressDialog(context: Context?, cancelable: Boolean) {
        showProgressDialog(context, null, cancelable)
    }

    fun showProgressDialog(context: Context?, tipMsg: String? = "请稍后...", cancelable: Boolean = true) {
        showProgressDialog(context, null, tipMsg, cancelable)
    }

    fun showProgressDialog(context: Context?, title: String?, tipMsg: String?, cancelable: Boolean) {
        showProgressDialog(context, title, tipMsg, cancelable, null)
    }

    fun showProgressDialog(context: Context?, title: String?, tipMsg: String?, cancelable: Boolean, listener: SimpleDialogDismissListener?) {
        // The dialog is built once and reused for the same context; context is read only here, so
        // it must be non-null only when nothing is cached. A dialog built for another context (an
        // activity shown before) is built again for this one.
        if (progressDialog == null || context != null && (progressDialog!!.context as? ContextWrapper)?.baseContext !== context) {
            val builder = ProgressBarDialog.Builder(context!!)
            builder.message(tipMsg)
            progressDialog = builder.build()
        }
        progressDialog?.let {
            it.setTitle(title)
            it.setMessage(tipMsg)
            it.setCancelable(cancelable)
            when {
                listener != null -> it.setOnDismissListener(listener)
                // With no listener, a cancelable dialog clears the cached instance when dismissed,
                // so the next call builds a fresh one.
                cancelable -> it.setOnDismissListener(SimpleDialogDismissListener(cancelable))
            }
            it.show()
        }
    }

    fun dismissProgressDialog() {
        progressDialog?.let {
            it.dismiss()
            progressDialog = null
        }
    }

    inner class SimpleDialogDismissListener(private val isCancelable: Boolean = false) : DialogInterface.OnDismissListener {
        override fun onDismiss(dialog: DialogInterface) {
            // Dropping the reference on dismiss makes the next show build a new dialog; a newer
            // dialog saved since stays.
            if (isCancelable && progressDialog === dialog) {
                progressDialog = null
            }
        }

    }
}
