/*
 * Lists the outcomes the recharge page can receive: a product list, a created pay order, or an
 * error carrying no data.
 */
package com.belnoren.mine.ui.recharge

import com.zalritia.provider.model.RechargeProductModel

sealed interface RechargePageState {
    data class ProductResult(val productList: List<RechargeProductModel>) : RechargePageState

    data class PayOrderResult(val payType: String, val payOrder: String) : RechargePageState

    object Error : RechargePageState
}
