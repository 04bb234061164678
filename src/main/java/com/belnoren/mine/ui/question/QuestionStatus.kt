/*
 * Row model for one question category, with a mutable expanded flag.
 */
package com.belnoren.mine.ui.question

data class QuestionStatus(
    val title:String,
    val logo:Int,
    var isOpen:Boolean=false
)
