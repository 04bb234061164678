/*
 * Receives a share's outcome: cancelled, failed with a message, or succeeded.
 */
package com.daldalia.share

interface ShareResponseCallBack {
    fun onCancel()
    fun onFail(errorMsg: String)
    fun onSuccess()
}
