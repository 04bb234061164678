/*
 * Fetches four question lists from the repository under fixed category codes and merges them into
 * one map keyed by label. The map is then emitted as a QuestionResult state, and the page reads it
 * through the LiveData view.
 */
package com.belnoren.mine.ui.question

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.zalritia.provider.model.NewsModel
import com.zalritia.provider.net.BaseViewModel
import com.zalritia.provider.net.ListData
import com.zalritia.provider.net.requestLaunch
import com.zalritia.provider.repository.MineRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine

class QuestionViewModel : BaseViewModel() {

    private val repository = MineRepository()
    /**
     * No replay or buffer is set, so a state emitted while nothing observes the LiveData is
     * dropped.
     */
    private val _state = MutableSharedFlow<QuestionPageState>()
    val state: LiveData<QuestionPageState> = _state.asLiveData()

    fun findQuestionList() {
        // combine waits until each of the four flows has emitted, then builds a fresh map on every
        // later emission from any of them.
        requestLaunch(request = {
            combine(
                repository.findQuestionList("15"),
                repository.findQuestionList("16"),
                repository.findQuestionList("17"),
                repository.findQuestionList("18")
            ) { account: ListData<NewsModel>, purchase: ListData<NewsModel>, feature: ListData<NewsModel>, other: ListData<NewsModel> ->
                val questionMap = HashMap<String?, List<NewsModel>>()
                questionMap["账号问题"] = account.list
                questionMap["购买问题"] = purchase.list
                questionMap["功能问题"] = feature.list
                questionMap["其他问题"] = other.list
                questionMap
            }
        }, successBlock = { result ->
            _state.emit(QuestionPageState.QuestionResult(result))
        })
    }

}
