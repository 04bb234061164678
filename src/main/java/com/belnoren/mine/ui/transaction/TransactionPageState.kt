/*
 * States the transaction view model emits to the list fragment: an error marker, or one page of
 * rows.
 */
package com.belnoren.mine.ui.transaction

import com.zalritia.provider.model.TransactionListModel

interface TransactionPageState {
    object Error : TransactionPageState
    data class OrderListResult(val list: List<TransactionListModel>) :
        TransactionPageState
}
