/*
 * Shows messages in a pull-to-refresh list backed by MessageViewModel. Load and mark-read requests
 * go out through the view model, and their results come back as MessagePageState values on its
 * state LiveData. The activity observes that LiveData to fill the list or to update a single row.
 * Tapping a row both requests the mark-read and opens the message's url through CommClickProxy.
 */
package com.belnoren.mine.ui.message

import android.os.Bundle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnoren.mine.R
import com.belnoren.mine.databinding.ActivityMessageListBinding
import com.zalritia.provider.ext.init
import com.zalritia.provider.helper.CommClickProxy
import com.zalritia.provider.model.MessageModel
import com.zalritia.provider.net.requestObserver
import com.zalritia.provider.ui.BaseNetActivity
import com.zalritia.provider.utils.TimerHelper
import java.text.SimpleDateFormat

class MessageActivity : BaseNetActivity<ActivityMessageListBinding, MessageViewModel>(),
    SwipeRefreshLayout.OnRefreshListener {
    lateinit var adapter: MessageAdapter

    /**
     * The adapter has to exist before the observer is registered, because state handling reads it;
     * onRefresh then starts the first load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initSet()
        initObserver()

        binding.refreshLayout.init(this)
        onRefresh()
    }

    private fun initObserver() {
        requestObserver {
            mViewModel.state.observe(this@MessageActivity) {
                // This is cleared for every emitted state, so both a finished load and a mark-read
                // end the spinner.
                binding.refreshLayout.isRefreshing = false
                when (it) {
                    is MessagePageState.ListResult -> {
                        val value = it.list
                        if (value.isEmpty()) {
                            adapter.setEmptyView(R.layout.empty_view)
                        }
                        // Replaces the adapter's data with a mutable copy; mark-read results later
                        // change items in this list in place.
                        adapter.setNewInstance(value.toMutableList())
                    }

                    is MessagePageState.MarkReadSuccess -> {
                        val position = it.position
                        // The position is the row index captured at click time and passed through
                        // the view model unchanged.
                        adapter.data[position].read = true
                        adapter.notifyItemChanged(position, adapter.data[position])
                    }
                }
            }
        }
    }

    private fun initSet() {
        binding.refreshLayout.init(this)
        adapter = MessageAdapter()
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            mViewModel.readMessage(adapter.data[position].id, position)
            CommClickProxy.getInstance()
                .clickOfExternalLink(
                    this,
                    adapter.data[position].url,
                    adapter.data[position].title
                )
        }
    }

    override fun onRefresh() {
        mViewModel.notifyList()
    }

    inner class MessageAdapter() : BaseQuickAdapter<MessageModel, BaseViewHolder>(
        R.layout.item_message_list
    ) {
        /**
         * Binds the title, the update time formatted as year and month, and the content for each
         * row.
         */
        override fun convert(holder: BaseViewHolder, item: MessageModel) {
            holder.setText(R.id.title, item.title)
            holder.setText(
                R.id.time,
                TimerHelper.getInstance().parseTime(item.updated_at, SimpleDateFormat("yyyy年MM月"))
            )
            holder.setText(R.id.content, item.content)
        }
    }
}
