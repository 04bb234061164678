/*
 * Reads an image from a local path, encodes it as base64 with a name and scene, and sends it
 * through the upload repository. The result is reported as an UploadPageState through a shared
 * flow exposed as LiveData, so subclasses inherit both the upload call and the state stream.
 */
package com.zalritia.provider.viewmodel

import android.graphics.BitmapFactory
import androidx.lifecycle.asLiveData
import com.zalritia.provider.model.UploadFileModel
import com.zalritia.provider.net.BaseViewModel
import com.zalritia.provider.net.requestLaunch
import com.zalritia.provider.repository.UploadFileRepository
import com.zalritia.provider.utils.BitmapUtil
import kotlinx.coroutines.flow.MutableSharedFlow

abstract class UploadViewModel : BaseViewModel() {
    /**
     * With no replay, a state emitted while the LiveData has no active observer is dropped.
     */
    private val _uploadState = MutableSharedFlow<UploadPageState>()
    val uploadState = _uploadState.asLiveData()

    private val uploadFileRepository = UploadFileRepository()

    fun uploadFile(path: String, name:String, scene:String) {
        requestLaunch(request = {
            val bitmap = BitmapFactory.decodeFile(path)
            val map = mapOf<String, String>(
                "file_base64" to BitmapUtil.toBase64Str(bitmap),
                "name" to name, "scene" to scene
            )
            uploadFileRepository.uploadFile(map)
        }, successBlock = { model: UploadFileModel ->
            _uploadState.emit(UploadPageState.UploadSuccess(model))
        }, exceptionBlock = {
            _uploadState.emit(UploadPageState.UploadFail(path))
        }, isDealLoading = false)
    }

}
