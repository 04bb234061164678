/*
 * Holds one translated text region of an image: its bounding box, colours, direction, language,
 * line layout and translated content.
 */
package com.zalritia.provider.model

data class ImageTranslationResultModel(
    val boundingBox: String,
    val color: String,
    val colors: List<String>,
    val context: String,
    val dir: String,
    val lang: String,
    val lineheight: Int,
    val linesCount: Int,
    val text_align: String,
    val tranContent: String
)
