/*
 * Loads recharge products and creates pay orders through the repository. Each result is emitted as
 * a RechargePageState on one shared flow, which the page reads as LiveData.
 */
package com.belnoren.mine.ui.recharge

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.zalritia.provider.net.BaseViewModel
import com.zalritia.provider.net.requestLaunch
import com.zalritia.provider.repository.MineRepository
import kotlinx.coroutines.flow.MutableSharedFlow

class RechargeViewModel : BaseViewModel() {

    private val repository = MineRepository()

    private val _state = MutableSharedFlow<RechargePageState>()
    val state: LiveData<RechargePageState> = _state.asLiveData()

    fun productList() {
        requestLaunch(request = {
            repository.rechargeProductList("5")
        }, successBlock = { data ->
            _state.emit(RechargePageState.ProductResult(data.list))
        })
    }

    fun payOrder(productId: String, payChannel: String) {
        // PayOrderResult pairs the channel the caller passed in with the response turned into text
        // by toString, rather than a value read back from the response.
        requestLaunch(request = {
            repository.payOrder(productId, payChannel)
        }, successBlock = { jsonObject ->
            _state.emit(RechargePageState.PayOrderResult(payChannel, jsonObject.toString()))
        })
    }

}
