/*
 * Runs a translation screen that sends the source field's text to TranslationViewModel on every
 * edit and shows results from the observed translation state. A normal launch asks for the
 * supported languages first. A launch from the photo entry, with ImageTranslationHelper holding
 * data, adopts that shared TranslationData, skips the language request and sends the stored image.
 * The TranslationData holds the language list and the chosen source and target languages, which
 * every request reads. Image results are written into the source field with the text watcher
 * detached, and the helper is reset when the activity is destroyed.
 */
package com.zalritia.tools.ui.tools.translation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.View
import com.zalritia.core.ext.notInputLine
import com.zalritia.core.ext.show
import com.zalritia.core.ext.showLongToast
import com.zalritia.core.utils.copyStrIntoClipboard
import com.zalritia.provider.model.TranslationSupportLanguageModel
import com.zalritia.provider.net.requestObserver
import com.zalritia.provider.ui.BaseNetActivity
import com.zalritia.provider.utils.DialogFactory
import com.zalritia.tools.databinding.ActivityToolTextTranslationBinding
import com.zalritia.tools.ui.dialog.TranslationSupportLanguageDialog
import com.zalritia.tools.viewmodel.TranslationPageState
import com.zalritia.tools.viewmodel.TranslationViewModel

class TextTranslationActivity :
    BaseNetActivity<ActivityToolTextTranslationBinding, TranslationViewModel>() {
    /**
     * Set from the launch extra in onCreate, where it chooses the image path over the language
     * request.
     */
    private var imageTranslation = false

    companion object {

        fun startTextTranslationPage(context: Context) {
            context.startActivity(
                Intent(context, TextTranslationActivity::class.java)
            )
        }

        /**
         * The flag alone is not enough: onCreate also needs ImageTranslationHelper to hold data,
         * or it falls back to the language request.
         */
        fun startTextTranslationPageFromTakePhoto(context: Context) {
            val intent = Intent(context, TextTranslationActivity::class.java)
            intent.putExtra("imageTranslation", true)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        imageTranslation = intent?.getBooleanExtra("imageTranslation", false) ?: false

        binding.resourcesContent.notInputLine(3000)
        binding.translationResult.movementMethod = ScrollingMovementMethod.getInstance()
        // The watcher is attached here, before either path runs, because the image-result handler
        // removes it and then adds it again.
        initListener()
        initObserver()
        if (imageTranslation && ImageTranslationHelper.instance.data != null) {
            // The image path reuses the helper's TranslationData, including its language list, so
            // no supported-language request is made.
            data = ImageTranslationHelper.instance.data!!
            binding.reTranslation.visibility = View.VISIBLE
            setDefaultLanguage()
            translationImage()
        } else {
            request()
        }
    }

    private fun request() {
        DialogFactory.getInstance().showProgressDialog(this)
        mViewModel.supportLanguage()
    }

    private var translationSupportLanguageDialog: TranslationSupportLanguageDialog? = null

    private fun initObserver() {
        requestObserver {

            mViewModel.translation.observe(this) {
                when (it) {
                    is TranslationPageState.SupportLanguage -> {
                        // The list is replaced and the labels refilled, but a list of fewer than
                        // two entries leaves the labels untouched.
                        data.supportLanguageList = it.model.toMutableList()
                        setDefaultLanguage()
                    }
                    is TranslationPageState.TextTranslation -> {
                        binding.translationResult.text = it.model
                        // A response can arrive after the field was cleared, since translation()
                        // sends nothing for empty input, so that late result is blanked.
                        if (binding.resourcesContent.text.toString().isEmpty()) {
                            binding.translationResult.text = ""
                        }
                    }
                    is TranslationPageState.ImageTranslation -> {
                        if (it.model.isNotEmpty()) {
                            // Fill in the recognized text without triggering another text translation
                            binding.resourcesContent.removeTextChangedListener(textWatchListener)
                            binding.resourcesContent.setText(it.model[0].context)
                            binding.translationResult.text = it.model[0].tranContent
                            binding.inputLimit.text =
                                "${binding.resourcesContent.length()}/3000"
                            binding.resourcesContent.setSelection(it.model[0].context.length)
                            // Re-attaching the watcher lets later user edits trigger text
                            // translation again.
                            addTextWatcher()
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    private var data: TranslationData = TranslationData()

    private fun setDefaultLanguage() {
        // With fewer than two languages this returns without setting any default or updating
        // either label.
        if (data.supportLanguageList.size < 2) {
            return
        }
        if (data.fromLanguage != null) {
            binding.from.text = data.fromLanguage!!.key
        } else {
            // The source defaults to the first entry; for entries with values "zh" then "en", the
            // source becomes the first entry and the search below makes the target the second.
            data.supportLanguageList[0].let {
                data.fromLanguage = it
                binding.from.text = it.key
            }
        }
        // Target language defaults to English
        if (data.toLanguage == null) {
            // Searches for the first entry whose value is "en"; -1 means no entry matched.
            var targetIndex = -1
            for ((index, item) in data.supportLanguageList.withIndex()) {
                if (item.value == "en") {
                    targetIndex = index
                    break
                }
            }
            if (targetIndex != -1) {
                data.supportLanguageList[targetIndex].let {
                    data.toLanguage = it
                    binding.to.text = it.key
                }
            } else {
                // With no "en" entry, a model built here becomes the target, so the target is
                // never null after this branch.
                data.toLanguage = TranslationSupportLanguageModel("英文", "en")
                binding.to.text = "英文"
            }
        } else {
            binding.to.text = data.toLanguage!!.key
        }

    }


    private fun initListener() {
        binding.from.setOnClickListener {
            // Each click builds a new dialog over the current list; a pick updates the selection
            // and re-translates the current text, not the image.
            translationSupportLanguageDialog = TranslationSupportLanguageDialog(
                data.supportLanguageList,
                listener = {
                    data.fromLanguage = it
                    binding.from.text = it.key
                    translation()
                }
            ).also {
                it.show(this)
            }
        }
        binding.to.setOnClickListener {
            translationSupportLanguageDialog = TranslationSupportLanguageDialog(
                data.supportLanguageList,
                listener = {
                    data.toLanguage = it
                    binding.to.text = it.key
                    translation()
                }
            ).also {
                it.show(this)
            }
        }
        addTextWatcher()
        binding.copy.setOnClickListener {
            val copyStr = binding.translationResult.text.toString()
            if (copyStr.isEmpty()) {
                showLongToast("复制内容不能为空")
            } else {
                showLongToast("已复制")
                copyStrIntoClipboard(copyStr)
            }
        }
        binding.reTranslation.setOnClickListener {
            translationImage()
        }
    }

    private fun addTextWatcher() {
        binding.resourcesContent.addTextChangedListener(textWatchListener)
    }

    /**
     * Each change refreshes the character counter and immediately sends a new text translation
     * request, with no delay between keystrokes.
     */
    private val textWatchListener =
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.inputLimit.text = "${binding.resourcesContent.length()}/3000"
                translation()
            }

            override fun afterTextChanged(s: Editable?) {}
        }

    private fun translation() {
        val content = binding.resourcesContent.text.toString()
        // Empty input sends no request, so the previous result stays on screen.
        if (content.isEmpty()) {
            return
        }
        // Until both languages are set, for example before the language list loads, typing
        // translates nothing.
        if (data.fromLanguage != null && data.toLanguage != null) {
            mViewModel.textTranslation(content, data.fromLanguage!!.value, data.toLanguage!!.value)
        }
    }

    private fun translationImage() {
        // Without image data or either language this does nothing; only a complete request shows
        // the progress dialog.
        if (data.bitmapBase64.isNotEmpty()) {
            if (data.fromLanguage != null && data.toLanguage != null) {
                DialogFactory.getInstance().showProgressDialog(this)
                mViewModel.imageTranslation(
                    data.bitmapBase64,
                    data.fromLanguage!!.value,
                    data.toLanguage!!.value
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // The helper is reset on destroy because onCreate reads its shared data to pick the image
        // path.
        ImageTranslationHelper.instance.reset()
    }

}
