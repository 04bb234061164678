/*
 * Small helpers shared across the app: colour and drawable lookups, visibility setters, dialog
 * showing, toasts callable from any thread, build info, link and video checks, an EditText length
 * cap, and a coroutine launcher that sends failures to a callback. Toasts use
 * BaseApplication.mContext, so callers need no Context.
 */
package com.zalritia.core.ext

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zalritia.core.BaseApplication
import com.zalritia.tk.BuildConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

fun findColor(ctx: Context, @ColorRes id: Int): Int = ContextCompat.getColor(ctx, id)

/**
 * JvmName keeps this from clashing in Java with the top-level findColor(Context, Int), which
 * compiles to the same signature.
 */
@JvmName("findContextColor")
fun Context.findColor(@ColorRes id: Int): Int = findColor(this, id)

fun Fragment.findColor(@ColorRes id: Int): Int = findColor(requireContext(), id)

fun findDrawable(ctx: Context, @DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(ctx, id)

fun View.setVisible() {
    visibility = View.VISIBLE
}

fun View.setGone() {
    visibility = View.GONE
}

/**
 * The tag is the dialog's simple class name, so two dialogs of the same class share a tag.
 */
fun DialogFragment.show(activity: FragmentActivity) = show(activity.supportFragmentManager, javaClass.simpleName)

fun DialogFragment.show(fragment: Fragment) = show(fragment.childFragmentManager, javaClass.simpleName)

private fun toast(msg: String, duration: Int) {
    val show = Runnable { Toast.makeText(BaseApplication.mContext, msg, duration).show() }
    // Off the main thread the toast is posted to the main looper instead of being shown directly.
    if (Looper.myLooper() == Looper.getMainLooper()) show.run() else Handler(Looper.getMainLooper()).post(show)
}

fun showLongToast(msg: String) = toast(msg, Toast.LENGTH_LONG)

fun showShortToast(msg: String) = toast(msg, Toast.LENGTH_SHORT)

@JvmName("showLongToastOf")
fun String.showLongToast() = showLongToast(this)

@JvmName("showShortToastOf")
fun String.showShortToast() = showShortToast(this)

fun getAppVersionName(): String = BuildConfig.VERSION_NAME

/** The build's channel; this build has no product flavours, so it is the official one. */
fun getFlavor(): String = "official"

fun isOfficial(): Boolean = getFlavor() == "official"

fun String.isLink(): Boolean = startsWith("http://", true) || startsWith("https://", true)

/**
 * Takes the part before any query, then the text after the last dot. For example, a/b.MP4?x=1
 * gives mp4, which matches, while a name with no dot gives an empty string and no match.
 */
fun String.isVideo(): Boolean =
    substringBefore('?').substringAfterLast('.', "").lowercase() in setOf("mp4", "mov", "m4v", "3gp", "webm", "mkv", "avi", "flv")

/** Caps the text at maxLength characters. */
fun EditText.notInputLine(maxLength: Int) {
    filters = arrayOf(InputFilter.LengthFilter(maxLength))
}

fun CoroutineScope.launchWithCatch(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit,
    onError: (Throwable) -> Unit
): Job = launch(context) {
    try {
        block()
    } catch (e: Throwable) {
        // Cancellation is rethrown so the coroutine still stops when cancelled; any other
        // throwable goes to onError.
        if (e is kotlinx.coroutines.CancellationException) throw e
        onError(e)
    }
}
