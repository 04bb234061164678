/*
 * Shows an image from a file path passed in the launch intent inside a crop view, lets the user
 * rotate it in 90-degree steps and pick source and target languages, then hands the cropped image
 * as Base64 to the text translation page. On creation it decodes the image, wires the click
 * listeners, subscribes to the view model's translation state and requests the supported image
 * languages behind a progress dialog. When a SupportLanguage state arrives, the list is stored and
 * default languages are chosen. The chosen languages and the encoded image collect in one
 * TranslationData object, which reaches the next page through the ImageTranslationHelper singleton
 * rather than the intent.
 */
package com.zalritia.tools.ui.tools.translation

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import com.zalritia.core.ext.show
import com.zalritia.provider.model.TranslationSupportLanguageModel
import com.zalritia.provider.net.requestObserver
import com.zalritia.provider.ui.BaseNetActivity
import com.zalritia.provider.utils.BitmapUtil
import com.zalritia.provider.utils.DialogFactory
import com.zalritia.tools.databinding.ActivityToolEditTranslationPhotoBinding
import com.zalritia.tools.ui.dialog.TranslationSupportLanguageDialog
import com.zalritia.tools.viewmodel.TranslationPageState
import com.zalritia.tools.viewmodel.TranslationViewModel

/**
 * 拍照翻译/相册翻译 页面
 */
class EditTranslationPhotoActivity :
    BaseNetActivity<ActivityToolEditTranslationPhotoBinding, TranslationViewModel>() {
    companion object {
        /**
         * 图片翻译页面
         * path 图片地址
         */
        fun startEditPhotoTranslationPage(context: Context, path: String) {
            val intent = Intent(context, EditTranslationPhotoActivity::class.java)
            // The key must match the one read in initSet.
            intent.putExtra("photoPath", path)
            context.startActivity(intent)
        }
    }

    private var bitmap: Bitmap? = null
    /**
     * Accumulates without wrapping, so three left taps give -270, and that value goes straight to
     * the crop view.
     */
    private var rotation = 0
    private var translationSupportLanguageDialog: TranslationSupportLanguageDialog? = null

    /**
     * The same instance is handed to the helper on every translate tap, so it carries whatever
     * languages were last chosen here.
     */
    private val data: TranslationData = TranslationData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initSet()
        initListener()
        initObserver()
        // The request is sent last, once the listeners and the observer are in place.
        request()
    }

    private fun initSet() {
        intent?.let {
            // An empty extra is treated like a missing one, so nothing is decoded, bitmap stays
            // null and the crop view gets no image.
            val photoPath = it.getStringExtra("photoPath")?.let { path ->
                if (path.isNotEmpty()) path else null
            }
            photoPath?.let { path ->
                bitmap = BitmapFactory.decodeFile(path)
                binding.cropImageView.setImageBitmap(bitmap)
            }
        }
    }

    private fun request() {
        DialogFactory.getInstance().showProgressDialog(this)
        mViewModel.imageSupportLanguage()
    }


    override fun onDestroy() {
        super.onDestroy()
        // When no image was loaded, bitmap is null and nothing is recycled.
        bitmap?.recycle()
    }

    private fun initListener() {
        binding.leftRotating.setOnClickListener {
            rotation -= 90
            binding.cropImageView.rotatedDegrees = rotation
        }
        binding.rightRotating.setOnClickListener {
            rotation += 90
            binding.cropImageView.rotatedDegrees = rotation
        }
        binding.translation.setOnClickListener {
            // This local shadows the field, so the crop result is encoded and not the decoded
            // original.
            val bitmap: Bitmap = binding.cropImageView.croppedImage
            data.bitmapBase64 = BitmapUtil.toBase64Str(bitmap)

            // 跳转到翻译页面
            ImageTranslationHelper.instance.data = data
            TextTranslationActivity.startTextTranslationPageFromTakePhoto(this)
        }
        binding.from.setOnClickListener {
            // A new dialog is built on each tap from the list as it is at that moment, and the
            // field keeps only the latest one.
            translationSupportLanguageDialog =
                TranslationSupportLanguageDialog(data.supportLanguageList) { language ->
                    data.fromLanguage = language
                    // The button shows the model's key, a display name such as 英文, while the full
                    // model with its code value is stored.
                    binding.from.text = language.key
                }
            translationSupportLanguageDialog?.show(this)
        }
        binding.to.setOnClickListener {
            translationSupportLanguageDialog =
                TranslationSupportLanguageDialog(data.supportLanguageList) { language ->
                    data.toLanguage = language
                    binding.to.text = language.key
                }
            translationSupportLanguageDialog?.show(this)
        }
    }

    private fun initObserver() {
        requestObserver {
            mViewModel.translation.observe(this@EditTranslationPhotoActivity) { state ->
                when (state) {
                    is TranslationPageState.SupportLanguage -> {
                        // The list is copied into a mutable list before being stored.
                        data.supportLanguageList = state.model.toMutableList()
                        setDefaultLanguage()
                    }
                    else -> {
                    }
                }
            }
        }
    }

    private fun setDefaultLanguage() {
        // With fewer than two languages, both selections keep their current values.
        if (data.supportLanguageList.size < 2) {
            return
        }
        // The first entry becomes the source language, so when it is the "en" entry, source and
        // target are both English.
        data.supportLanguageList[0].let {
            data.fromLanguage = it
            binding.from.text = it.key
        }
        // 统计en的位置
        val index = data.supportLanguageList.indexOfFirst { it.value == "en" }
        if (index != -1) {
            data.supportLanguageList[index].let {
                data.toLanguage = it
                binding.to.text = it.key
            }
        } else {
            // When no entry has the value "en", for example with a list of (中文, zh) and (日文, ja),
            // an English model is built here instead.
            data.toLanguage = TranslationSupportLanguageModel("英文", "en")
            binding.to.text = "英文"
        }
    }
}
