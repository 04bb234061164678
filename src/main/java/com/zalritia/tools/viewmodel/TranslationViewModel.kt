/*
 * Turns translation repository calls into page states pushed through one shared flow, which is
 * exposed as LiveData. Each public method starts a request through requestLaunch and, on success,
 * emits one TranslationPageState. Text and image language lists both arrive as the same
 * SupportLanguage state, so the observer must track which one it asked for.
 */
package com.zalritia.tools.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.zalritia.provider.net.BaseViewModel
import com.zalritia.provider.net.requestLaunch
import com.zalritia.provider.repository.TranslationRepository
import kotlinx.coroutines.flow.MutableSharedFlow

class TranslationViewModel : BaseViewModel() {
    private val translationRepository = TranslationRepository()
    /**
     * With no replay, a state emitted while the LiveData has no active observer is dropped, not
     * queued.
     */
    private val _translation = MutableSharedFlow<TranslationPageState>()
    val translation: LiveData<TranslationPageState> = _translation.asLiveData()

    fun supportLanguage() {
        requestLaunch(
            request = { translationRepository.textTranslationSupportLanguage() },
            successBlock = { _translation.emit(TranslationPageState.SupportLanguage(it)) }
        )
    }

    fun textTranslation(text: String, from: String, to: String) {
        requestLaunch(
            request = { translationRepository.textTranslation(text, from, to) },
            successBlock = {
                if (it.isNotEmpty()) {
                    _translation.emit(TranslationPageState.TextTranslation(it[0]))
                }
            }
        )
    }

    fun imageSupportLanguage() {
        requestLaunch(
            request = { translationRepository.imageTranslationSupportLanguage() },
            successBlock = { _translation.emit(TranslationPageState.SupportLanguage(it)) }
        )
    }

    fun imageTranslation(base64: String, from: String, to: String) {
        requestLaunch(
            false,
            request = { translationRepository.imageTranslation(base64, from, to) },
            successBlock = {
                _translation.emit(TranslationPageState.ImageTranslation(it))
            }
        )
    }
}
