/*
 * Hosts the shared flow for the video tool screens. A subclass calls openMatisse, which asks for
 * the media-read permission and then opens a single-item Matisse picker. onActivityResult passes
 * the chosen path to selectedMediaPath or selectedMediaImagePath, depending on the request code.
 * The subclass then builds an FFmpeg command and passes it to commitCommand; that command's
 * subscriber forwards progress to updateProgress and sends finish, cancel and error to
 * cancelProgressDialog. Subclasses assign videoView in onCreate so that the lifecycle overrides
 * can resume, pause and release the player.
 */
package com.zalritia.tools.ui.tools

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import androidx.viewbinding.ViewBinding
import com.zalritia.core.BaseApplication
import com.zalritia.core.ext.showLongToast
import com.zalritia.core.ui.activity.BaseBindingActivity
import com.zalritia.provider.utils.DialogFactory
import com.zalritia.provider.utils.PermissionUtil
import com.zalritia.tools.R
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy
import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegSubscriber
import java.io.File
import java.lang.ref.WeakReference
import xyz.doikki.videoplayer.player.VideoView

abstract class BaseVideoEditActivity<VB : ViewBinding> : BaseBindingActivity<VB>() {
    /**
     * Stays null until a subclass assigns its player; every lifecycle use goes through a safe
     * call, so a screen without a player skips those steps.
     */
    var videoView: VideoView? = null
    /**
     * Output file of the current command; it is empty until a subclass sets it before calling
     * commitCommand.
     */
    var newFilePath = ""
    /**
     * The two request codes tell onActivityResult whether a video pick or an image pick came back.
     */
    private val REQUEST_CODE_SELECT_FILE = 10001
    private val REQUEST_CODE_SELECT_IMAGE = 10002

    abstract fun selectedMediaPath(path: String)

    open fun selectedMediaImagePath(path: String) {}

    /**
     * Called from the subscriber's progress callback; the default does nothing, so subclasses
     * without a progress display need no override.
     */
    open fun updateProgress(progress: Int, progressTime: Long) {}

    private var myRxFFmpegSubscriber: MyRxFFmpegSubscriber? = null

    private fun initRxFFmpeg() {
        myRxFFmpegSubscriber = MyRxFFmpegSubscriber(this)
    }

    /**
     * The subscriber is created on first use, and the same instance then serves every later
     * command of this screen.
     */
    fun commitCommand(commands: Array<String>) {
        if (myRxFFmpegSubscriber == null) {
            initRxFFmpeg()
        }
        RxFFmpegInvoke.getInstance()
            .runCommandRxJava(commands)
            .subscribe(myRxFFmpegSubscriber)
    }

    /**
     * Runs after finish, cancel and error alike with the subscriber's message, and every outcome
     * closes this screen. The scan broadcast reads newFilePath, so that must be set before the
     * command starts.
     */
    open fun cancelProgressDialog(msg: String) {
        showLongToast(msg)
        DialogFactory.getInstance().dismissProgressDialog()
        //通知相册刷新
        sendBroadcast(
            Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(newFilePath)))
        )
        finish()
    }

    /**
     * 中途停止
     */
    fun exit() {
        RxFFmpegInvoke.getInstance().exit()
    }

    override fun onResume() {
        super.onResume()
        videoView?.resume()
    }

    override fun onPause() {
        super.onPause()
        videoView?.pause()
    }

    override fun onBackPressed() {
        // The player gets the back press first; the activity's default back runs only when the
        // player reports that it did not handle it.
        if (videoView?.onBackPressed() == false) {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        videoView?.release()
        // Disposing the subscriber stops further callbacks into this screen once it is destroyed.
        myRxFFmpegSubscriber?.dispose()
    }

    fun openMatisse(
        mimeTypes: Set<MimeType>,
    ) {
        checkPermission(mimeTypes)
    }

    private fun checkPermission(
        mimeTypes: Set<MimeType>,
    ) {
        // The permission depends only on the API level, not on the requested types: API 33 and up
        // asks for READ_MEDIA_VIDEO, older versions ask for READ_EXTERNAL_STORAGE.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayListOf(
                Manifest.permission.READ_MEDIA_VIDEO
            )
        } else {
            arrayListOf(
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
        PermissionUtil.realRequest(this, permissions,
            object : PermissionUtil.PermissionResultAdapter() {

                // Refusing the permission shows a toast and then closes the screen, so no picker
                // is opened.
                override fun onPermissionReject() {
                    super.onPermissionReject()
                    showLongToast(getString(R.string.permission_dismiss_of_camera))
                    finish()
                }

                override fun onPermissionGranted() {
                    super.onPermissionGranted()
                    realOpenMatisse(mimeTypes)
                }
            })
    }

    /**
     * 打开照片或视频选择页面
     */
    private fun realOpenMatisse(
        mimeTypes: Set<MimeType>,
    ) {
        // The code is chosen by set equality: MimeType.ofImage() yields 10002, and anything else,
        // such as MimeType.ofVideo(), yields 10001.
        val requestCode = if (mimeTypes == MimeType.ofImage()) REQUEST_CODE_SELECT_IMAGE
        else REQUEST_CODE_SELECT_FILE
        // At most one item can be chosen and only the requested media kind is shown, so the result
        // list read in onActivityResult holds zero or one path.
        Matisse.from(this)
            .choose(mimeTypes)
            .countable(true)
            .showSingleMediaType(true)
            .capture(false)
            .captureStrategy(
                CaptureStrategy(
                    true,
                    BaseApplication.getAppContext().packageName + ".fileprovider"
                )
            )
            .maxSelectable(1)
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .theme(com.zhihu.matisse.R.style.Matisse_Dracula)
            .imageEngine(GlideEngine())
            .autoHideToolbarOnSingleTap(true)
            .forResult(requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A video pick with no data closes the screen; an image pick with none keeps it. This check
        // runs before resultCode is looked at.
        if (data == null) {
            if (requestCode == REQUEST_CODE_SELECT_FILE) finish()
            return
        }
        // A non-OK result that still carries data is ignored, and the screen stays open.
        if (resultCode != RESULT_OK) return
        if (requestCode == REQUEST_CODE_SELECT_FILE) {
            val result = Matisse.obtainPathResult(data)
            if (result.isNotEmpty()) {
                // Because only one item is selectable, the first path is the only one.
                selectedMediaPath(result.toMutableList()[0])
            }
        }
        if (requestCode == REQUEST_CODE_SELECT_IMAGE) {
            val result = Matisse.obtainPathResult(data)
            if (result.isNotEmpty()) {
                selectedMediaImagePath(result.toMutableList()[0])
            }
        }
    }

    /**
     * Holds the activity only weakly, so a running command does not keep a closed screen alive;
     * each callback does nothing once the activity has been collected.
     */
    class MyRxFFmpegSubscriber(activity: BaseVideoEditActivity<*>) : RxFFmpegSubscriber() {
        private val mWeakReference: WeakReference<BaseVideoEditActivity<*>> = WeakReference(activity)

        override fun onFinish() {
            mWeakReference.get()?.cancelProgressDialog("处理成功")
        }

        override fun onProgress(progress: Int, progressTime: Long) {
            mWeakReference.get()?.updateProgress(progress, progressTime)
        }

        override fun onCancel() {
            mWeakReference.get()?.cancelProgressDialog("已取消")
        }

        override fun onError(message: String) {
            // The FFmpeg error text is appended to the toast message shown before the screen
            // closes.
            mWeakReference.get()?.cancelProgressDialog("出错了 onError：$message")
        }
    }
}
