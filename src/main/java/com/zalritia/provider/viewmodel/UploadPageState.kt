/*
 * Upload outcomes: success carries the uploaded file model, and failure carries the local path.
 */
package com.zalritia.provider.viewmodel

import com.zalritia.provider.model.UploadFileModel

sealed interface UploadPageState {
    data class UploadSuccess(val model: UploadFileModel) : UploadPageState
    data class UploadFail(val localPath: String) : UploadPageState
}
