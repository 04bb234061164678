/*
 * Results of one feedback submission, emitted by FeedbackViewModel.
 */
package com.belnoren.mine.ui.feedback

sealed interface FeedbackPageState {

    object Error : FeedbackPageState

    object FeedBackSuccess : FeedbackPageState
}
