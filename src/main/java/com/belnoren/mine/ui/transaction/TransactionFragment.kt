/*
 * Shows one pull-to-refresh, paged list of transactions for the tab type stored in its arguments.
 * onViewCreated sets up the adapter, starts observing the view model and requests the first page.
 * Each OrderListResult either replaces the list or is appended to it, depending on the view
 * model's isRefresh flag. Rows are grouped under a header that appears only when titleStr changes.
 */
package com.belnoren.mine.ui.transaction

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnoren.mine.R
import com.belnoren.mine.databinding.FragmentTransactionListBinding
import com.zalritia.core.ext.findColor
import com.zalritia.provider.ext.init
import com.zalritia.provider.model.TransactionListModel
import com.zalritia.provider.net.requestObserver
import com.zalritia.provider.ui.BaseNetFragment
import androidx.core.os.bundleOf
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.math.BigDecimal

class TransactionFragment: BaseNetFragment<FragmentTransactionListBinding, TransactionViewModel>(),SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set in initSet. The observer and row binding both read it, so it must exist before any state
     * arrives.
     */
    lateinit var adapter: TransactionAdapter
    // Kept in the arguments, so a fragment that the system recreates keeps its type.
    private val type get() = arguments?.getInt("type") ?: 0

    companion object {
        /**
         * Use this instead of the constructor so the type survives re-creation. 0 selects cash
         * formatting; any other value selects T币 formatting.
         */
        fun newInstance(type: Int) :TransactionFragment{
            val fragment = TransactionFragment()
            fragment.arguments = bundleOf("type" to type)
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initSet must run before initObserver because the observer uses the lateinit adapter.
        // onRefresh then asks for the first page.
        initSet()
        initObserver()
        onRefresh()
    }

    private fun initObserver() {
        requestObserver {
            mViewModel.state.observe(viewLifecycleOwner){state->
                binding.refreshLayout.isRefreshing = false
                when(state) {
                    is TransactionPageState.OrderListResult -> {
                        val data = state.list
                        if(mViewModel.isRefresh) {
                            if(data.isEmpty()) {
                                adapter.setEmptyView(R.layout.empty_order_list)
                            }
                            adapter.setNewInstance(data.toMutableList())
                        } else {
                            // An empty page turns load-more off, so reaching the end stops
                            // requesting further pages.
                            adapter.loadMoreModule.isEnableLoadMore = data.isNotEmpty()
                            adapter.addData(data.toMutableList())
                            adapter.loadMoreModule.loadMoreComplete()
                        }
                    }
                }
            }
        }
    }

    private fun initSet() {
        binding.refreshLayout.init(this)
        adapter = TransactionAdapter()
        binding.recyclerView.adapter = adapter
        adapter.loadMoreModule.setOnLoadMoreListener {
            // The view model receives type + 1, so tab 0 requests 1 and tab 1 requests 2, both on
            // refresh and on load-more.
            mViewModel.loadMore(type + 1)
        }
    }

    override fun onRefresh() {
        mViewModel.refreshList(type + 1)
    }

    inner class TransactionAdapter: BaseQuickAdapter<TransactionListModel, BaseViewHolder>(R.layout.item_transaction_list), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: TransactionListModel) {
            holder.setText(R.id.titleBar, item.titleStr)
            // For titles A, A, B, headers show on rows 0 and 2 only.
            if(holder.adapterPosition == 0) holder.setGone(R.id.titleBar, false)
            else holder.setGone(R.id.titleBar, adapter.data[holder.adapterPosition - 1].titleStr == item.titleStr)
            holder.setText(R.id.typeValue, item.subject)
            val balance = BigDecimal(item.balance)
            // A positive balance is shown as income with "+" in the main color; a zero (in any
            // scale, such as "0.00") or negative balance is shown with "-" in black.
            if(balance > BigDecimal(0)) {
                // For example, a cash row with total_amount 12.50 reads "+ ¥12.50", and the same
                // amount on another tab reads "+ 12.50T币".
                if(type == 0) holder.setText(R.id.price, "+ ¥${item.total_amount}")
                else holder.setText(R.id.price, "+ ${item.total_amount}T币")
                holder.setTextColor(R.id.price, findColor(holder.itemView.context, com.zalritia.provider.R.color.main_color))
            }
            if(balance <= BigDecimal(0)) {
                if(type == 0) holder.setText(R.id.price, "- ¥${item.total_amount}")
                else holder.setText(R.id.price, "- ${item.total_amount}T币")
                holder.setTextColor(R.id.price, findColor(holder.itemView.context, com.zalritia.provider.R.color.text_black_151512))
            }
            holder.setText(R.id.time, item.createTimeStr)
            // Cleared on every bind so a reused view holder never keeps earlier text.
            holder.setText(R.id.result, "")
        }
    }


}
