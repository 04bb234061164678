/*
 * Tests the news tab opened from the main screen. The header banner, the small-category list and
 * the hot-news list each open their item's in-app page, and paging stops at 26 items, also after a
 * refresh. A page that fails while the device is offline is fetched again when the load-more
 * footer is clicked.
 */
package com.zalritia.news

import android.net.ConnectivityManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.daldalia.tktools.AppTestRunner
import com.daldalia.tktools.openTab
import com.youth.banner.Banner
import com.zalritia.home.clickPage
import com.zalritia.home.clickRow
import com.zalritia.home.nextStarted
import com.zalritia.home.nextWebUrl
import com.zalritia.home.until
import com.zalritia.news.adapter.HotNewsAdapter
import com.zalritia.news.adapter.SmallClassAdapter
import com.zalritia.news.ui.NewsFragment
import com.zalritia.news.ui.header.NewsHeaderView
import com.zalritia.provider.model.NewsModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class NewsFragmentTest {

    @Test
    fun newsLoadsHeaderAndPagedListAndOpensItems() {
        val f = openTab<NewsFragment>(com.zalritia.tk.R.id.news)
        val list = f.binding.recyclerView
        val adapter = list.adapter as HotNewsAdapter
        // The header counts as one layout, so news rows start after it; the wait covers both the
        // header and the first page.
        until("news shown") { adapter.headerLayoutCount == 1 && adapter.data.isNotEmpty() }
        // The header layout wraps the NewsHeaderView as its first child, which holds the banner
        // and the small-category list.
        val header = adapter.headerLayout!!.getChildAt(0) as NewsHeaderView
        val banner = header.findViewById<Banner<*, *>>(R.id.topBanner)!!
        val smallClass = header.findViewById<RecyclerView>(R.id.recyclerView)!!
        assertEquals(3, banner.realCount) // category 14
        assertEquals(5, smallClass.adapter!!.itemCount) // category 12
        nextStarted()
        banner.clickPage(1)
        assertEquals((banner.adapter.getRealData(1) as NewsModel).url, nextWebUrl())
        smallClass.clickRow(0)
        assertEquals((smallClass.adapter as SmallClassAdapter).data[0].url, nextWebUrl())
        // List positions include the header, so position headerLayoutCount is the row for data[0].
        list.clickRow(adapter.headerLayoutCount)
        assertEquals(adapter.data[0].url, nextWebUrl())

        // Scrolling to the last item on each frame makes the list ask for the next page; the wait
        // ends when 26 items are loaded and load-more has been turned off.
        until("all pages") {
            list.scrollToPosition(adapter.itemCount - 1)
            adapter.data.size == 26 && !adapter.loadMoreModule.isEnableLoadMore
        }
        f.binding.refreshLayout.isRefreshing = true
        f.onRefresh()
        until("refreshed") { !f.binding.refreshLayout.isRefreshing }
        until("paged again") {
            list.scrollToPosition(adapter.itemCount - 1)
            adapter.data.size == 26 && !adapter.loadMoreModule.isEnableLoadMore
        }
        // 26 distinct ids shows that the refresh replaced the list rather than adding to it.
        assertEquals(26, adapter.data.map { it.id }.toSet().size)
    }

    @Test
    fun aPageThatFailsIsAskedForAgainFromTheListsEnd() {
        val f = openTab<NewsFragment>(com.zalritia.tk.R.id.news)
        val list = f.binding.recyclerView
        val adapter = list.adapter as HotNewsAdapter
        // 20 items is one full first page.
        until("news shown") { adapter.data.size == 20 }
        val cm = f.requireContext().getSystemService(ConnectivityManager::class.java)!!
        val online = cm.activeNetworkInfo
        val network = shadowOf(cm)
        // The shadowed connectivity manager now reports no active network, so the next page
        // request fails and load-more turns to Fail.
        network.setActiveNetworkInfo(null)
        network.setDefaultNetworkActive(false)
        until("the failed page") {
            list.scrollToPosition(adapter.itemCount - 1)
            adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.Fail
        }
        // With the network back, clicking the last item, the load-more footer, asks for the page
        // again, and 20 + 6 gives 26.
        network.setActiveNetworkInfo(online)
        network.setDefaultNetworkActive(true)
        list.clickRow(adapter.itemCount - 1)
        until("the page again") { adapter.data.size == 26 }
    }
}
