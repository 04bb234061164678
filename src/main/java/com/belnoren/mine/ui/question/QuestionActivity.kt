/*
 * Shows a two-level question list: a fixed set of categories, each expanding into the questions
 * the view model returns for that category. onCreate registers the state observer, builds the
 * outer list, then calls mViewModel.findQuestionList. A QuestionResult stores its map and fills
 * the outer adapter. Each category row binds its own nested list from questionMap by title, and
 * tapping a row flips isOpen and rebinds it through a payload update.
 */
package com.belnoren.mine.ui.question

import android.os.Bundle
import android.widget.LinearLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnoren.mine.R
import com.belnoren.mine.databinding.ActivityQuestionBinding
import com.zalritia.core.ext.findDrawable
import com.zalritia.provider.helper.CommClickProxy
import com.zalritia.provider.model.NewsModel
import com.zalritia.provider.net.requestObserver
import com.zalritia.provider.ui.BaseNetActivity
import com.zalritia.provider.view.ExcludeLastDividerItemDecoration

class QuestionActivity : BaseNetActivity<ActivityQuestionBinding, QuestionViewModel>() {

    /**
     * Assigned in initRecyclerView and used by the state observer, so it must be set before the
     * first result is handled.
     */
    lateinit var adapter: QuestionParentListAdapter
    /**
     * Each title must equal a key in questionMap exactly, or the row gets no questions. The same
     * objects are passed on every result, so isOpen carries over when the list is reloaded.
     */
    val listQuestionTitle = arrayListOf<QuestionStatus>(
        QuestionStatus(
            "账号问题",
            com.belnoren.mine.R.mipmap.ic_question_account,
            false
        ),
        QuestionStatus(
            "购买问题",
            com.belnoren.mine.R.mipmap.ic_question_buy,
            false
        ),
        QuestionStatus(
            "功能问题",
            com.belnoren.mine.R.mipmap.ic_question_option,
            false
        ),
        QuestionStatus(
            "其他问题",
            com.belnoren.mine.R.mipmap.ic_question_other,
            false
        ),
    )

    /**
     * Holds the questions for each category title and is replaced whole by each QuestionResult. It
     * is read on every bind and click.
     */
    var questionMap = hashMapOf<String?,List<NewsModel>>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initObserver()
        initRecyclerView()
        // The fetch comes after the adapter is built, so the adapter exists when the result is
        // handled.
        mViewModel.findQuestionList()
    }

    private fun initRecyclerView() {
        adapter=QuestionParentListAdapter()
        binding.recyclerView.adapter=adapter
        // If the divider drawable is not found, the decoration keeps its default divider.
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(this, RecyclerView.VERTICAL)
                .apply { findDrawable(
                this@QuestionActivity,
                com.zalritia.provider.R.drawable.divider_h1_f4)?.let { setDrawable(it) } }
        )
    }

    private fun initObserver() {
        requestObserver {
            mViewModel.state.observe(this){
                when(it){
                    is QuestionPageState.QuestionResult ->{
                        questionMap = it.result
                        // The map is stored before the rows are set, because binding each row
                        // reads questionMap.
                        adapter.setNewInstance(listQuestionTitle)
                    }
                }
            }
        }
    }

    inner class QuestionParentListAdapter : BaseQuickAdapter<QuestionStatus, BaseViewHolder>(
        R.layout.item_question_parent_list
    ){
        /**
         * One decoration instance is shared by every child list.
         */
        private val itemDecoration=ExcludeLastDividerItemDecoration(
            this@QuestionActivity,
            LinearLayout.VERTICAL).apply { findDrawable(
        this@QuestionActivity,
        com.zalritia.provider.R.drawable.divider_h1_f4)?.let { setDrawable(it) } }

        override fun convert(holder: BaseViewHolder, item: QuestionStatus) {
            holder.setImageResource(com.belnoren.mine.R.id.logo,item.logo)
            holder.setText(R.id.parentName,item.title)
            dealChange(holder,item)
            holder.getView<LinearLayout>(R.id.parentLayout).setOnClickListener {
                // Categories with no data or at most two questions never toggle, since collapsing
                // would hide nothing.
                val questions = questionMap.get(item.title)?:return@setOnClickListener
                if(questions.size<=2) return@setOnClickListener
                item.isOpen=!item.isOpen
                // Passing item as the payload routes the rebind to the payload convert, which
                // redraws only the arrow and the child list.
                notifyItemChanged(holder.adapterPosition, item)
            }
        }

        /**
         * Rebuilds a row's arrow and child list from isOpen and questionMap. It runs on both full
         * and payload binds.
         */
        private fun dealChange(holder: BaseViewHolder, item: QuestionStatus) {
            if(item.isOpen){
                holder.setImageResource(R.id.status,R.mipmap.ic_question_arrow_top)
            }else{
                holder.setImageResource(R.id.status,R.mipmap.ic_question_arrow_bottom)
            }
            val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)
            // A new child adapter is made on every bind, so no questions remain from the row this
            // recycled holder showed before.
            val listAdapter = QuestionListAdapter()
            recyclerView.adapter=listAdapter
            // Removing first keeps a recycled view from getting a second copy of the same divider.
            recyclerView.removeItemDecoration(itemDecoration)
            recyclerView.addItemDecoration(itemDecoration)
            // Tapping a question passes its url and title to CommClickProxy.clickOfExternalLink.
            listAdapter.setOnItemClickListener { adapter, view, position ->
                CommClickProxy.getInstance().clickOfExternalLink(holder.itemView.context,listAdapter.data[position].url,listAdapter.data[position].title)
            }
            val questions = questionMap.get(item.title)?:return

            // The arrow is hidden when there is nothing to expand.
            holder.setGone(com.belnoren.mine.R.id.status,questions.size<=2)
            // Collapsed groups show only their first two entries
            if(questions.size>2&&!item.isOpen){
                // For example, five questions collapsed show entries 0 and 1, and opened show all
                // five. With two questions, both always show.
                listAdapter.setNewInstance(questions.take(2).toMutableList())
            }else{
                listAdapter.setNewInstance(questions.toMutableList())
            }
        }

        override fun convert(
            holder: BaseViewHolder,
            item: QuestionStatus,
            payloads: List<Any>
        ) {
            // This override sets no title, icon or click listener. It only calls dealChange.
            super.convert(holder, item, payloads)
            dealChange(holder,item)
        }
    }

    /**
     * Child rows, each showing one question title.
     */
    inner class QuestionListAdapter : BaseQuickAdapter<NewsModel, BaseViewHolder>(R.layout.item_question_list){

        override fun convert(holder: BaseViewHolder, item: NewsModel) {
            holder.setText(com.belnoren.mine.R.id.questionName,item.title)
        }
    }


}
