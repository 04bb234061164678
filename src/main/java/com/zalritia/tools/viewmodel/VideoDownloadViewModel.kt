package com.zalritia.tools.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.zalritia.provider.net.BaseViewModel
import com.zalritia.provider.net.requestLaunch
import com.zalritia.provider.repository.ToolsRepository
import kotlinx.coroutines.flow.MutableSharedFlow

class VideoDownloadViewModel : BaseViewModel() {
    private val toolsRepository = ToolsRepository()
    private val _tk = MutableSharedFlow<VideoDownloadPageState>()
    val tk: LiveData<VideoDownloadPageState> = _tk.asLiveData()

    fun tkDownload(url: String) {
        requestLaunch(
            request = { toolsRepository.tkDownload(url) },
            successBlock = { _tk.emit(VideoDownloadPageState.DownloadPathResult(it)) }
        )
    }
}
