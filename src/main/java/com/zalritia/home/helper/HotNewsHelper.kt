/*
 * Binds the fragment's hot news list to an adapter and runs the paging loop: reaching the end asks
 * the view model for more, and the results come back through setNewData, setMoreData or
 * setLoadMoreFailed.
 */
package com.zalritia.home.helper

import com.zalritia.home.ui.HomeFragment
import com.zalritia.news.adapter.HotNewsAdapter
import com.zalritia.provider.helper.CommClickProxy
import com.zalritia.provider.model.NewsModel

class HotNewsHelper(private val fragment: HomeFragment) {

    private val adapter: HotNewsAdapter by lazy { HotNewsAdapter() }

    init {
        fragment.binding.hotNews.setAdapter(adapter)
        adapter.loadMoreModule.setOnLoadMoreListener {
            fragment.mViewModel.loadMoreHotNews()
        }
        adapter.setOnItemClickListener { _, _, position ->
            CommClickProxy.getInstance().clickOfExternalLink(
                fragment.requireContext(),
                adapter.data[position].url,
                adapter.data[position].title
            )
        }
    }

    fun setNewData(list: List<NewsModel>) {
        // Replaces the whole list with a copy of the given one.
        adapter.setNewInstance(list.toMutableList())
    }

    fun setMoreData(list: List<NewsModel>) {
        // An empty page switches load-more off; the add and complete calls still run, so the
        // loading state ends.
        if (list.isEmpty()) {
            adapter.loadMoreModule.isEnableLoadMore = false
        }
        adapter.addData(list.toMutableList())
        adapter.loadMoreModule.loadMoreComplete()
    }

    fun setLoadMoreFailed() {
        // The list stays open; tapping its end asks for the page again.
        adapter.loadMoreModule.loadMoreFail()
    }

}
