/*
 * Shows the back camera's preview in the activity's viewFinder and saves still photos to a cache
 * file, passing the file's path to a listener. The constructor binds the preview and imageCapture
 * to the activity's lifecycle once the camera provider is ready, and takePhoto captures through
 * that same imageCapture.
 */
package com.zalritia.tools.ui.tools.translation

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.zalritia.core.ext.showShortToast
import timber.log.Timber
import java.io.File

/**
 * 相机预览与拍照：预览显示在 viewFinder，拍照后把图片路径交给 listener
 */
class CameraxHelper(private val activity: TakePhotoActivity) {
    private var listener: ((path: String) -> Unit)? = null
    /**
     * Built once and bound in init, so takePhoto reuses the bound use case.
     */
    private val imageCapture = ImageCapture.Builder().build()

    init {
        val providerFuture = ProcessCameraProvider.getInstance(activity)
        providerFuture.addListener({
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(activity.binding.viewFinder.getSurfaceProvider())
            val cameraProvider = providerFuture.get()
            // Unbinding first drops whatever the provider already had bound before this binding is
            // made.
            cameraProvider.unbindAll()
            cameraProvider.bindToLifecycle(activity, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageCapture)
        }, ContextCompat.getMainExecutor(activity))
    }

    fun setListener(listener: (path: String) -> Unit) {
        this.listener = listener
    }

    fun takePhoto() {
        // Falls back to the internal cache when there is no external cache, and names the file by
        // the current millisecond.
        val file = File(activity.externalCacheDir ?: activity.cacheDir, "${System.currentTimeMillis()}.jpg")
        val options = ImageCapture.OutputFileOptions.Builder(file).build()
        // The callbacks run on the main thread, so the listener and the toast may touch views.
        imageCapture.takePicture(options, ContextCompat.getMainExecutor(activity),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    // With no listener set, the file is still written but nobody is told.
                    listener?.invoke(file.absolutePath)
                }

                override fun onError(exception: ImageCaptureException) {
                    Timber.e(exception)
                    showShortToast("拍照失败")
                }
            })
    }
}
