package com.zalritia.core.net.download

/**
 * 下载回调接口
 */
interface DownloadListener {
    /**
     * 准备下载，文件总大小
     */
    fun onStartDownload(length: Long?)

    /**
     * 下载进度回调
     * @param progress 下载进度
     */
    fun onProgress(progress: Int)

    /**
     * 下载完成
     *
     * @param path 文件完整路径
     */
    fun onDownloadComplete(path: String)

    /**
     * 下载失败
     */
    fun onFail(errorInfo: String?)
}
