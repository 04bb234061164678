/*
 * Helpers that run request Flows from ViewModels and lifecycle owners. requestLaunch builds the
 * flow on the main dispatcher and closes the progress dialog when it completes. It then hands the
 * flow to continueNext, which logs failures, may toast them and calls the error handler, and
 * passes each value to the success block.
 */
package com.zalritia.provider.net

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope

import com.zalritia.core.ext.showShortToast
import com.zalritia.core.net.BaseException
import com.zalritia.provider.utils.DialogFactory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion

import timber.log.Timber

fun <T : Any> BaseViewModel.requestLaunch(
    isShowErrorToast: Boolean = true,
    request: suspend () -> Flow<T>,
    successBlock: suspend (T) -> Unit,
    exceptionBlock: (suspend (throwable: Throwable) -> Unit)? = null,
    isDealLoading: Boolean = true,
) {
    // Dispatchers.Main, not viewModelScope's immediate one: the request starts after the current
    // main-thread message, so a screen that asks in onCreate is started before its answer comes.
    viewModelScope.launch(Dispatchers.Main) {
        // Close the loading dialog once the request flow finishes, successfully or not
        val flow = request().onCompletion {
            if (isDealLoading) {
                DialogFactory.getInstance().dismissProgressDialog()
            }
        }
        // onCompletion sits upstream of catch, so the dialog closes before any error toast or
        // exceptionBlock runs.
        flow.continueNext(isShowErrorToast, exceptionBlock, successBlock)
    }
}

suspend fun <T> Flow<T>.continueNext(successBlock: suspend (t: T) -> Unit) {
    // Uses the defaults: show error toasts, with no exception handler.
    this.continueNext(true, null, successBlock)
}

suspend fun <T> Flow<T>.continueNext(
    isShowErrorToast: Boolean = true, exceptionBlock: (suspend (throwable: Throwable) -> Unit)? = null,
    successBlock: suspend (t: T) -> Unit
) {
    // catch only handles errors from the flow itself; an exception thrown by successBlock reaches
    // the caller.
    this.catch { throwable ->
        Timber.tag("OkhttpRequest").e(throwable)
        if (isShowErrorToast) {
            // BaseException is shown by its msg; other throwables by message, and nothing is shown
            // when message is null.
            if (throwable is BaseException) {
                throwable.msg.showShortToast()
            } else {
                throwable.message?.showShortToast()
            }
        }
        exceptionBlock?.invoke(throwable)
    }.collectLatest {
        successBlock(it)
    }
}

fun LifecycleOwner.requestObserver(block: suspend () -> Unit) {
    lifecycleScope.launch {
        // With CREATED, block starts once the owner is created and is cancelled when the owner is
        // destroyed.
        repeatOnLifecycle(Lifecycle.State.CREATED) {
            block()
        }
    }
}
