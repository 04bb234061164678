/*
 * Loads the home page data and publishes each result as a NewsPageState through one shared flow,
 * which observers read as LiveData. loadData resets paging and requests three categories at page
 * 1, merging them with combine into one NewsCombineData. loadMoreHotNews requests only category 13
 * at the next page. Both calls emit LoadFailed on error, so isLoadMore tells observers which call
 * the failure belongs to.
 */
package com.zalritia.news.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.zalritia.provider.net.BaseViewModel
import com.zalritia.provider.net.requestLaunch
import com.zalritia.provider.repository.NewsRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine

class NewsViewModel : BaseViewModel() {

    private val newsRepository = NewsRepository()

    //创建一个sharedFlow对象
    private val _newsCombineData = MutableSharedFlow<NewsPageState>()

    //使用SharedFlow可以发散的方式向其他地方提供数据,因为MutableSharedFlow也没有提供变成LiveData的扩展，所以需要使用as方法转化一下
    val newsCombineData: LiveData<NewsPageState> = _newsCombineData.asLiveData()

    /**
     * Set before each request starts, so by the time a state is emitted it names the call that
     * produced it.
     */
    var isLoadMore = false
        private set

    /**
     * Page counter shared by both loaders. loadData sets it to 1, and each loadMoreHotNews call
     * moves it forward.
     */
    private var page: Int = 1

    /**
     * 加载首页所有数据，这里有３个接口，
     * 每个请求前的字符串代表的对应的分类id
     */
    fun loadData() {
        // Refreshing restarts paging, so the next load-more asks for page 2 again.
        page = 1
        isLoadMore = false
        requestLaunch(request = {
            val bannerFlow =
                newsRepository.loadListByCategoryId("14", page.toString())
            val smallClassFlow =
                newsRepository.loadListByCategoryId("12", page.toString())
            val newsFlow =
                newsRepository.loadListByCategoryId("13", page.toString())
            //合并flow数据,先请求回来的数据不会立刻返回，而是等其他数据都请求回来后再一并返回
            combine(
                bannerFlow,
                smallClassFlow,
                newsFlow
            ) { banners, smallClasses, news ->
                NewsCombineData(
                    bannerList = banners.list,
                    smallClassList = smallClasses.list,
                    newsList = news.list
                )
            }
        }, successBlock = {
            //这里合并后的数据都在这一个里返回了
            //使用SharedFlow可以发散的方式向其他地方提供数据
            // 这里会让所有注册过该协程作用域的消费者消费数据
            _newsCombineData.emit(NewsPageState.Shown(it))
        }, exceptionBlock = {
            _newsCombineData.emit(NewsPageState.LoadFailed)
        })
    }

    fun loadMoreHotNews() {
        // Incremented before the request. After loadData, the first load-more sends "2" and the
        // next sends "3".
        page++
        isLoadMore = true
        requestLaunch(request = {
            newsRepository.loadListByCategoryId(
                "13",
                page.toString()
            )
        }, successBlock = {
            _newsCombineData.emit(NewsPageState.NewsMore(it.list))
        }, exceptionBlock = {
            // Undo the increment so the next load-more retries the same page; observers receive
            // LoadFailed with isLoadMore set, not an empty page that would end the list.
            page--
            _newsCombineData.emit(NewsPageState.LoadFailed)
        })
    }

}
