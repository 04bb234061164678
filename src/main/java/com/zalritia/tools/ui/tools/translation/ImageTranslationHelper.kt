/*
 * A lazily created singleton holding one TranslationData between pages; reset clears it.
 */
package com.zalritia.tools.ui.tools.translation

class ImageTranslationHelper private constructor() {
    companion object {
        val instance: ImageTranslationHelper by lazy { ImageTranslationHelper() }
    }

    var data: TranslationData? = null

    fun reset() {
        data = null
    }
}
