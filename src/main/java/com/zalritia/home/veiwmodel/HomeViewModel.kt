/*
 * Drives a home screen: it loads a home payload joined with the first news page of category "13",
 * pages further news on request, and lists and pays for tool entries. Home and news results go out
 * through one shared flow as HomeState values, and tool results through another as ToolPageState
 * values. Each flow is seen as LiveData, and since neither replays, an emission made while nothing
 * collects is lost. loadData resets paging to page 1, and each loadMoreHotNews call moves on from
 * there.
 */
package com.zalritia.home.veiwmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.zalritia.home.ToolPageState
import com.zalritia.provider.model.HomeModel
import com.zalritia.provider.model.NewsModel
import com.zalritia.provider.net.BaseViewModel
import com.zalritia.provider.net.ListData
import com.zalritia.provider.net.requestLaunch
import com.zalritia.provider.repository.HomeRepository
import com.zalritia.provider.repository.NewsRepository
import com.zalritia.provider.repository.ToolsRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine

class HomeViewModel : BaseViewModel() {
    /**
     * True only after loadMoreHotNews and false after loadData, so observers can tell a first load
     * from an appended page.
     */
    var isLoadMore: Boolean = false
        private set

    private val homeRepository = HomeRepository()

    private val newsRepository = NewsRepository()

    private val _homeData: MutableSharedFlow<HomeState> = MutableSharedFlow()
    val homeData: LiveData<HomeState> = _homeData.asLiveData()

    /**
     * Last news page requested, e.g. loadData then two loadMoreHotNews calls ask for pages 1, 2,
     * 3.
     */
    private var page: Int = 1

    fun loadData() {
        page = 1
        isLoadMore = false
        // combine waits until both the home flow and the news flow have emitted, then pairs their
        // latest values again whenever either emits.
        requestLaunch(
            request = {
                val sourceFlow = homeRepository.homeData()
                val listFlow = newsRepository.loadListByCategoryId("13", page.toString())
                sourceFlow.combine<HomeModel, ListData<NewsModel>, HomeCombineData>(
                    listFlow
                ) { data, list -> HomeCombineData(data, list.list) }
            },
            successBlock = {
                _homeData.emit(HomeState.Shown(it))
            },
            exceptionBlock = {
                _homeData.emit(HomeState.LoadFailed)
            }
        )
    }

    private val toolsRepository = ToolsRepository()

    private val _tk: MutableSharedFlow<ToolPageState> = MutableSharedFlow()
    val tk: LiveData<ToolPageState> = _tk.asLiveData()

    fun loadList() {
        requestLaunch(
            request = {
                toolsRepository.tkToolList()
            },
            successBlock = {
                _tk.emit(ToolPageState.TKList(it))
            }
        )

    }

    /**
     * On a successful payment the tool list is fetched again, so observers of tk get a fresh
     * TKList.
     */
    fun tkPay(toolId: String) {
        requestLaunch(
            request = {
                toolsRepository.tkPay(toolId)
            },
            successBlock = {
                loadList()
            }
        )

    }

    /**
     * Each success emits NewsMore holding only the newly fetched page's items.
     */
    fun loadMoreHotNews() {
        page += 1
        isLoadMore = true
        requestLaunch(
            request = {
                newsRepository.loadListByCategoryId("13", page.toString())
            },
            successBlock = {
                _homeData.emit(HomeState.NewsMore(it.list))
            },
            exceptionBlock = {
                // roll back the page so the next attempt requests it again; LoadFailed, not an
                // empty page, which would end the list
                --page
                _homeData.emit(HomeState.LoadFailed)
            }
        )
    }
}
