/*
 * Shows the settings screen: each row's click listener opens account cancellation, the agreements
 * or the app store page, clears caches, or logs out. The cache size label is filled once the
 * activity is created and again after every clear. Both cache work and size reads run on
 * Dispatchers.IO inside lifecycleScope, while the text update happens back on the main dispatcher.
 */
package com.belnoren.mine.ui

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.belnoren.mine.databinding.ActivitySettingBinding
import com.zalritia.core.ui.activity.BaseBindingActivity
import com.zalritia.core.utils.CacheUtil
import com.zalritia.core.utils.FileUtils
import com.zalritia.core.utils.ToastUtil
import com.zalritia.core.utils.Utils
import com.zalritia.provider.helper.CommClickProxy
import com.zalritia.provider.user.UserManager
import com.zalritia.provider.utils.AppStoreEvaluationUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingActivity : BaseBindingActivity<ActivitySettingBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initListener()
        // refreshCacheSize is a suspend function, so it needs this lifecycle-bound coroutine to
        // run in, and it is started only once the activity has reached the created state.
        lifecycleScope.launchWhenCreated {
            refreshCacheSize()
        }
    }

    private fun initListener() {
        binding.zhuxiao.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    ZhuXiaoActivity::class.java
                )
            )
        }
        binding.userAgreement.setOnClickListener {
            CommClickProxy.getInstance().clickUserAgreement(this)
        }
        binding.privacyAgreement.setOnClickListener {
            CommClickProxy.getInstance().clickPrivacyAgreement(this)
        }
        binding.evaluationLayout.setOnClickListener {
            AppStoreEvaluationUtils.openAppStoreDetails(this)
        }
        binding.llCleanCache.setOnClickListener {
            clearCache()
        }
        binding.logout.setOnClickListener {
            // This listener neither finishes the activity nor navigates anywhere itself.
            UserManager.getInstance().logout()
        }

    }

    /**
     * 清除缓存
     */
    private fun clearCache() {
        // 1. 主线程：清除内存缓存（必须在主线程调用）
        lifecycleScope.launch {
            // Both clears finish before refreshCacheSize is reached, so the size shown afterwards
            // reflects the emptied caches.
            Glide.get(Utils.getApp()).clearMemory()
            // 2. IO 线程：清除磁盘缓存和其他缓存
            withContext(Dispatchers.IO) {
                // 清除磁盘缓存（必须在 IO 线程调用）
                Glide.get(Utils.getApp()).clearDiskCache()
                CacheUtil.clearAllCache()
            }
            // 3. 刷新缓存大小显示
            refreshCacheSize()
            // If anything inside withContext throws, the exception propagates out of it, so
            // neither the refresh nor this toast runs.
            ToastUtil.toastShortMessage("缓存清除成功")
        }
    }

    /**
     * 刷新缓存大小显示
     */
    private suspend fun refreshCacheSize() {
        // 在 IO 线程获取缓存大小
        val cacheSize = withContext(Dispatchers.IO) {
            CacheUtil.getTotalCacheSize()
        }
        // 转换为可读格式并更新 UI
        binding.tvCache.text = FileUtils.getPrintSize(cacheSize)
    }
}
