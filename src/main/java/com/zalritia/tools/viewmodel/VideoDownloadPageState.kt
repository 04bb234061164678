/*
 * States a video download page shows: a download path, or failure.
 */
package com.zalritia.tools.viewmodel

sealed interface VideoDownloadPageState {
    data class DownloadPathResult(val downloadPath: String): VideoDownloadPageState

    object LoadFailed : VideoDownloadPageState

}
