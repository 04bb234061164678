/*
 * Downloads a video from a link the user types in. The download button checks the promise checkbox
 * and then a non-empty trimmed URL, shows a progress dialog and asks the view model to resolve the
 * link. The observer reacts only to DownloadPathResult and starts a TkDownloadManager when the
 * resolved path passes isVideo. Otherwise it shows a toast. The listener callbacks run their UI
 * work through runOnUiThread: they update one progress dialog, close it on failure or completion,
 * and save the file on success.
 */
package com.zalritia.tools.ui.tools

import android.os.Bundle
import com.zalritia.core.ext.showLongToast
import com.zalritia.core.net.download.DownloadListener
import com.zalritia.provider.net.requestObserver
import com.zalritia.provider.ui.BaseNetActivity
import com.zalritia.provider.utils.DialogFactory
import com.zalritia.provider.utils.FileUtils
import com.zalritia.provider.utils.TkDownloadManager
import com.zalritia.core.ext.isVideo
import com.zalritia.tools.databinding.ActivityToolVideoDownloadBinding
import com.zalritia.tools.viewmodel.VideoDownloadPageState
import com.zalritia.tools.viewmodel.VideoDownloadViewModel

class VideoDownloadActivity : BaseNetActivity<ActivityToolVideoDownloadBinding, VideoDownloadViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initListener()
        initObserver()
    }

    private fun initObserver() {
        requestObserver {
            mViewModel.tk.observe(this) {
                when (it) {
                    is VideoDownloadPageState.DownloadPathResult -> {
                        // Only paths that isVideo accepts are downloaded. Any other result shows
                        // the error toast and no download starts.
                        if (it.downloadPath.isVideo()) {
                            startDownload(it.downloadPath)
                        } else {
                            showLongToast("下载地址错误,无法识别")
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    private fun startDownload(downloadPath: String) {
        // Captured so that the anonymous listener can pass the activity, because inside the object
        // expression this means the listener.
        val activity: VideoDownloadActivity = this
        TkDownloadManager(this, this, object : DownloadListener {
            override fun onStartDownload(length: Long?) {
                runOnUiThread {
                    DialogFactory.getInstance().showProgressDialog(activity, "下载中0%", false)
                }
            }

            override fun onProgress(progress: Int) {
                runOnUiThread {
                    // Each callback shows the dialog again with the new percentage, for example 42
                    // gives "下载中42%".
                    DialogFactory.getInstance().showProgressDialog(activity, "下载中$progress%", false)
                }
            }

            // On failure the dialog is dismissed and a toast says so; errorInfo is not shown.
            override fun onFail(errorInfo: String?) {
                runOnUiThread {
                    DialogFactory.getInstance().dismissProgressDialog()
                    showLongToast("下载失败")
                }
            }

            override fun onDownloadComplete(path: String) {
                runOnUiThread {
                    DialogFactory.getInstance().dismissProgressDialog()
                    // With an empty path the dialog still closes, but there is no toast and no
                    // save.
                    if (!path.isNullOrEmpty()) {
                        showLongToast("下载成功")
                        FileUtils.saveVideo(activity, path)
                    }
                }
            }
        }, downloadPath).startDownload()
    }

    private fun initListener() {
        binding.download.setOnClickListener {
            // The checkbox is checked before the URL, so an unchecked box gives its toast even
            // when the input is empty.
            if (!binding.checkBox.isChecked) {
                showLongToast("请先勾选承诺")
                return@setOnClickListener
            }
            // Trimmed first, so input made only of spaces counts as empty.
            val url: String = binding.linkInput.text.toString().trim()
            if (url.isEmpty()) {
                showLongToast("请输入下载地址")
                return@setOnClickListener
            }
            DialogFactory.getInstance().showProgressDialog(this)
            mViewModel.tkDownload(url)
        }
    }
}
