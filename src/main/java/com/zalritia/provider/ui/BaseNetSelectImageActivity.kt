/*
 * A base screen that asks for camera and media permissions, opens the Matisse picker, and uploads
 * the picked files through the view model one at a time. Control runs openMatisse, then the grant
 * callback, realOpenMatisse, onActivityResult, compressPhoto, and then eachNextUpload and
 * uploadPhoto repeatedly, driven by the observer registered in onCreate. The queue, successPath
 * and failPath are shared across these steps. The two lists are cleared only when the picker
 * opens, so a direct call to compressPhoto adds to the previous results. When the queue runs
 * empty, subclasses receive both lists through uploadComplete.
 */
package com.zalritia.provider.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.viewbinding.ViewBinding
import com.zalritia.provider.net.requestObserver
import com.zalritia.provider.utils.DialogFactory
import com.zalritia.provider.utils.PermissionUtil
import com.zalritia.provider.viewmodel.UploadPageState
import com.zalritia.provider.viewmodel.UploadViewModel
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.R
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy
import java.io.File

/**
 * @Description: 选择图片结果通用类
 */
abstract class BaseNetSelectImageActivity<VB : ViewBinding, V : UploadViewModel>: BaseNetActivity<VB, V>() {
    /**
     * Counts only paths still waiting, because eachNextUpload removes a path from the queue before
     * its upload starts.
     */
    val uploadingImageSize : Int get() =
        uploadingImageTasks.size
    open val rationale = ""
    open fun isOpenCapture() = false
    /**
     * Picker limit for normal selection; single-image edit mode ignores it and forces 1.
     */
    open fun maxSelectableCount(): Int = 1
    private val REQUEST_CODE_PERMISSION = 10001
    private val REQUEST_CODE_SELECT_IMAGE = 10002
    // 选中图片上传列表
    val uploadingImageTasks = ArrayDeque<String>()
    /**
     * Server URLs taken from UploadSuccess, in the order the results arrive.
     */
    internal val successPath = arrayListOf<String>()
    /**
     * Local paths whose upload reported UploadFail.
     */
    internal val failPath = arrayListOf<String>()
    // 该场景类型
    abstract fun getSceneType(): String

    /**
     * Kept from the last picker launch so the result callback can tell subclasses which mode
     * produced the selection.
     */
    var isEditSingleImage = false
        private set

    /**
     * Stored before the permission request because the picker opens later, inside the grant
     * callback, and reads it from here.
     */
    private var type: Set<MimeType> = MimeType.ofImage()
    // 图片上传完成
    abstract fun uploadComplete(successList: List<String>, failList: List<String>)
    open fun selectImageResult(isEditSingleImage: Boolean, imgUrlList: List<Uri>) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before any upload, so every result moves the queue on.
        initFileUploadObserver()
    }

    fun openMatisse(isEditSingleImage: Boolean = false, type: Set<MimeType> = MimeType.ofImage()) {
        this.type = type
        // Camera is always requested; on API 33 and above READ_MEDIA_IMAGES is added, and below
        // that the external storage read and write permissions are added instead.
        val permissionList = arrayListOf(
            Manifest.permission.CAMERA
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionList.add(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        // Only the grant callback is overridden, so on denial the picker does not open.
        PermissionUtil.checkPermissionWithInvoke(this,permissionList, object : PermissionUtil.PermissionResultAdapter() {
            override fun onPermissionGranted() {
                super.onPermissionGranted()
                realOpenMatisse(isEditSingleImage)
            }
        })
    }

    private fun realOpenMatisse(isEditSingleImage: Boolean = false) {
        this.isEditSingleImage = isEditSingleImage
        // Starts a new batch; results from an earlier pick are dropped here.
        successPath.clear()
        failPath.clear()
        Matisse.from(this@BaseNetSelectImageActivity)
            .choose(type)
            .countable(true)
            .showSingleMediaType(true)
            .capture(isOpenCapture())
            .captureStrategy(CaptureStrategy(true, "com.daldalia.tktools.fileprovider"))
            .maxSelectable(if (isEditSingleImage) 1 else maxSelectableCount())
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .theme(R.style.Matisse_Dracula)
            .imageEngine(GlideEngine())
            .autoHideToolbarOnSingleTap(true)
            .forResult(REQUEST_CODE_SELECT_IMAGE)
    }

    @SuppressLint("CheckResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker returns here, before the subclass callback or any upload.
        if (resultCode != RESULT_OK) return
        when(requestCode) {
            REQUEST_CODE_SELECT_IMAGE -> {
                // Uploads use the file paths; subclasses get the content URIs before any upload
                // starts.
                val imgList = ArrayList(Matisse.obtainPathResult(data))
                val imgUrlList = Matisse.obtainResult(data)
                selectImageResult(isEditSingleImage, imgUrlList)
                Log.d("imageofsize--before", File(imgList[0]).length().toString())
                compressPhoto(imgList) // 选中图片加入待上传队列
            }
        }
    }

    /**
     * 外部调用该方法上传多张图片
     */
    open fun compressPhoto(
        pathList : List<String>
    ) {
        // Paths are added to the tail in picked order, and eachNextUpload then starts with the
        // head.
        for(e in pathList) {
            uploadingImageTasks.add(e)
        }
        eachNextUpload()
    }

    /**
     * Uploads run one at a time: the head path is dropped from the queue, then started, and each
     * success or failure result calls this again. When the queue is empty, the dialog closes and
     * both lists are reported, even if nothing was uploaded.
     */
    open fun eachNextUpload() {
        val iterator = uploadingImageTasks.iterator()
        if(iterator.hasNext()) { // 还有图片待上传
            val path = iterator.next()
            iterator.remove()
            uploadPhoto(path)
        }else {// 图片上传完成
            DialogFactory.instance.dismissProgressDialog()
            uploadComplete(successPath, failPath)
        }
    }

    /**
     * 单张图片上传 调这个
     */
    open fun uploadPhoto(
        path : String
    ) {
        // Shown again for each file; only the empty-queue branch of eachNextUpload dismisses it.
        DialogFactory.instance.showProgressDialog(this, "图片上传中...")
        Log.d("imageofsize--after", File(path).length().toString())
        // The remote name is the current millisecond timestamp plus ".png", whatever the source
        // format.
        mViewModel.uploadFile(path, System.currentTimeMillis().toString() + ".png", getSceneType())
    }

    private fun initFileUploadObserver() {
        requestObserver {
            mViewModel.uploadState.observe(this@BaseNetSelectImageActivity) {
                // Only success and fail advance the queue; each advances it by exactly one file.
                when(it) {
                    is UploadPageState.UploadSuccess -> {
                        successPath.add(it.model.url)
                        eachNextUpload()
                    }
                    is UploadPageState.UploadFail -> {
                        failPath.add(it.localPath)
                        eachNextUpload()
                    }
                    else -> {}
                }
            }
        }
    }
}
