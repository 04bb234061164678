/*
 * Shows a refreshable, paged list of hot news with a header filled from the same result.
 * onViewCreated creates the adapter, wires clicks and starts observing before calling onRefresh,
 * so the first result already has an observer waiting. Each state that arrives either replaces the
 * list and header (Shown), appends a page (NewsMore) or marks a failed load-more.
 */
package com.zalritia.news.ui

import android.os.Bundle
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalritia.news.adapter.HotNewsAdapter
import com.zalritia.news.databinding.FragmentNewsBinding
import com.zalritia.news.ui.header.NewsHeaderView
import com.zalritia.news.viewmodel.NewsPageState
import com.zalritia.news.viewmodel.NewsViewModel
import com.zalritia.provider.ext.init
import com.zalritia.provider.helper.CommClickProxy
import com.zalritia.provider.net.requestObserver
import com.zalritia.provider.ui.BaseNetFragment

class NewsFragment : BaseNetFragment<FragmentNewsBinding, NewsViewModel>(),
    SwipeRefreshLayout.OnRefreshListener {

    private lateinit var adapter: HotNewsAdapter

    private lateinit var newsHeaderView: NewsHeaderView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initSet()
        initListener()
        initObserver()
        binding.refreshLayout.init(this)
        onRefresh()
    }

    private fun initSet() {
        // The adapter must exist before initListener and initObserver run, because both use it.
        adapter = HotNewsAdapter()
        binding.recyclerView.adapter = adapter
        // Reaching the end of the list calls loadMoreHotNews.
        adapter.loadMoreModule.setOnLoadMoreListener {
            mViewModel.loadMoreHotNews()
        }
    }

    private fun initListener() {
        adapter.setOnItemClickListener { _, _, position ->
            CommClickProxy.getInstance()
                .clickOfExternalLink(requireContext(), adapter.data[position].url, adapter.data[position].title)
        }
    }

    private fun initObserver() {
        requestObserver {
            mViewModel.newsCombineData.observe(viewLifecycleOwner) {
                // The refresh spinner stops for every state, including appended pages and
                // failures.
                binding.refreshLayout.isRefreshing = false
                if (it is NewsPageState.Shown) {
                    // The header is created only on the first Shown state and reused afterwards,
                    // which also sets the lateinit field before setData is called.
                    if (adapter.headerLayoutCount == 0) {
                        newsHeaderView = NewsHeaderView(this@NewsFragment)
                        adapter.setHeaderView(
                            newsHeaderView
                        )
                    }
                    newsHeaderView.setData(it.model)
                    if (it.model.newsList.isEmpty()) adapter.loadMoreModule.isEnableLoadMore =
                        false
                    // A page shorter than 20 means nothing is left to load: 12 items turns
                    // load-more off, while 20 leaves it on.
                    if (it.model.newsList.size < 20) adapter.loadMoreModule.isEnableLoadMore =
                        false
                    adapter.setNewInstance(it.model.newsList.toMutableList())
                } else if (it is NewsPageState.NewsMore) {
                    if (it.list.isEmpty()) adapter.loadMoreModule.isEnableLoadMore =
                        false
                    if (it.list.size < 20) adapter.loadMoreModule.isEnableLoadMore =
                        false
                    adapter.addData(it.list)
                    // Ends the loading state so the next scroll to the end can ask for another
                    // page.
                    adapter.loadMoreModule.loadMoreComplete()
                } else if (mViewModel.isLoadMore) {
                    // LoadFailed from a load-more: the list stays open, and tapping its end asks
                    // for the page again.
                    adapter.loadMoreModule.loadMoreFail()
                }
            }
        }
    }

    override fun onRefresh() {
        mViewModel.loadData()
    }
}
