package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

/**
 * A TextWatcher whose callbacks are given as lambdas; only onTextChanged is used.
 */
class TextWatcherDslImpl : TextWatcher {
    private var textChanged: ((CharSequence?, Int, Int, Int) -> Unit)? = null

    fun onTextChanged(block: (s: CharSequence?, start: Int, before: Int, count: Int) -> Unit) {
        textChanged = block
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        textChanged?.invoke(s, start, before, count)
    }

    override fun afterTextChanged(s: Editable?) {}

    companion object {
        fun TextView.addTextChangeListenerDsl(init: TextWatcherDslImpl.() -> Unit) {
            addTextChangedListener(TextWatcherDslImpl().apply(init))
        }
    }
}
