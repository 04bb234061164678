/*
 * Hosts the transaction tabs. Once onCreate has set up the binding, it passes the activity and
 * binding to TransactionTabUiHelper, which builds the title strip and pager.
 */
package com.belnoren.mine.ui.transaction

import android.os.Bundle
import com.belnoren.mine.databinding.ActivityTransactionListBinding
import com.zalritia.core.ui.activity.BaseBindingActivity

class TransactionListActivity: BaseBindingActivity<ActivityTransactionListBinding>() {

    private lateinit var tabUiHelper: TransactionTabUiHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tabUiHelper = TransactionTabUiHelper(this, binding)
    }
}
