/*
 * Screen states for the question list; one variant carries questions grouped by title.
 */
package com.belnoren.mine.ui.question

import com.zalritia.provider.model.NewsModel
import java.util.HashMap

sealed interface QuestionPageState {
    data class QuestionResult(val result: HashMap<String?, List<NewsModel>>) : QuestionPageState
}
