/*
 * Adapts TextWatcher to a builder block. addTextChangeListenerDsl runs the init block on a new
 * instance, where onTextChanged stores the lambda, and attaches that instance to the view. Only
 * that one callback is forwarded; the other two do nothing.
 */
package com.zalritia.core.ext

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

/**
 * A TextWatcher set up in a block: `view.addTextChangeListenerDsl { onTextChanged { s, start, before, count -> } }`.
 */
class TextWatcherDslImpl : TextWatcher {

    private var onTextChangedBlock: ((s: CharSequence?, start: Int, before: Int, count: Int) -> Unit)? = null

    fun onTextChanged(block: (s: CharSequence?, start: Int, before: Int, count: Int) -> Unit) {
        // A second call replaces the first block.
        onTextChangedBlock = block
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        onTextChangedBlock?.invoke(s, start, before, count)
    }

    override fun afterTextChanged(s: Editable?) {}

    companion object {
        fun TextView.addTextChangeListenerDsl(init: TextWatcherDslImpl.() -> Unit) =
            addTextChangedListener(TextWatcherDslImpl().apply(init))
    }
}
