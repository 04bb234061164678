/*
 * Loads a paged transaction list for one order type and publishes each page as an OrderListResult
 * through a shared flow exposed as LiveData. refreshList restarts at page 1, and loadMore moves to
 * the next page before requesting it.
 */
package com.belnoren.mine.ui.transaction

import androidx.lifecycle.asLiveData

import com.zalritia.provider.net.BaseViewModel
import com.zalritia.provider.net.requestLaunch
import com.zalritia.provider.repository.MineRepository

import kotlinx.coroutines.flow.MutableSharedFlow

class TransactionViewModel : BaseViewModel() {

    private val repository = MineRepository()
     private val _state = MutableSharedFlow<TransactionPageState>()
    val state = _state.asLiveData()


    private var _page = 1

    /**
     * True while page 1 is current, so observers can tell whether a result replaces or extends the
     * list.
     */
    val isRefresh get() = _page == 1

    /**
     * 刷新交易列表
     */
    fun refreshList(orderType:Int) {
        _page = 1
        request(orderType,_page, true)
    }

    /**
     * 加载更多交易
     */
    fun loadMore(orderType:Int) {
        _page++
        request(orderType,_page, false)
    }

    private fun request(orderType: Int,page: Int, refresh: Boolean) {
        requestLaunch(
            request = { repository.transactionList(orderType,page) },
            successBlock = { result ->
                _state.emit( TransactionPageState.OrderListResult(result.list))
            },
            exceptionBlock = { e ->
                //失败回滚
                if (!refresh)
                    _page--
            }
        )
    }
}
