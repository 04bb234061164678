/*
 * Tests the home tab against the stub server, with helpers that host a fragment in a bare
 * activity, pump the main looper in short frames, click list rows and banner pages, and read the
 * next started activity. Each test loads a HomeFragment and clicks banners, notices, hot news,
 * tool-bar items or icons. It then asserts the url or component that was started, the flags stored
 * in MmkvHelper, or the stub server's balance. Started intents come from one shared queue, so a
 * test calls nextStarted() once before a click to drop any earlier start.
 */
package com.zalritia.home

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.daldalia.tktools.AppTestRunner
import com.daldalia.tktools.openTab
import com.daldalia.tktools.waitFor
import com.youth.banner.Banner
import com.zalritia.core.utils.MmkvHelper
import com.zalritia.core.utils.UtilUUID
import com.zalritia.home.dialog.EventDialog
import com.zalritia.home.ui.HomeFragment
import com.zalritia.news.adapter.HotNewsAdapter
import com.zalritia.provider.dialog.ToolsUnLockDialog
import com.zalritia.provider.event.MainTabChangeEvent
import com.zalritia.provider.event.MainTabToChangeNewEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.time.Duration

/** Hosts a fragment in a plain activity and lets it lay out. */
fun <F : Fragment> host(fragment: F): F {
    // setup() drives the activity to resumed, and commitNow adds the fragment synchronously into
    // the content view, so the fragment's views exist when this returns.
    val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    return fragment
}

/** Runs due work and a few frames, so lists and pagers lay out their rows. */
fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

/** waitFor, with frames, so views lay out while waiting. */
fun until(what: String, done: () -> Boolean) = waitFor(what) { frame(); done() }

/**
 * Scrolling first binds the row at position, and the frame lets layout create its view holder; the
 * !! fails the test if the row still has no holder.
 */
fun RecyclerView.clickRow(position: Int) {
    scrollToPosition(position)
    frame()
    findViewHolderForAdapterPosition(position)!!.itemView.performClick()
}

/**
 * The banner's pager keeps an internal RecyclerView as its first child; jumping without animation
 * puts the page in place so clickRow can find it. In loop mode the position is offset from the
 * data index, as the test below shows.
 */
fun Banner<*, *>.clickPage(position: Int) {
    setCurrentItem(position, false)
    (viewPager2.getChildAt(0) as RecyclerView).clickRow(position)
}

/**
 * Pops the next recorded activity start from the application's queue, or gives null when the queue
 * is empty; calling it and ignoring the result clears a stale start.
 */
fun nextStarted(): Intent? =
    shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity

/**
 * Matched against the started intent's component class name by nextWebUrl.
 */
const val WEB = "com.zalritia.provider.ui.CommonWebActivity"

/** The in-app web page opened last, as its url. */
fun nextWebUrl(): String? = nextStarted()?.takeIf { it.component?.className == WEB }
    ?.getStringExtra("url")

@RunWith(AppTestRunner::class)
class HomeFragmentTest {
    // Read on each use from the system property the runner sets when it starts the stub server, so
    // expected urls carry that server's port.
    private val base get() = System.getProperty("tktools.baseUrl")

    // Waits until the option layout turns visible, then dismisses the event dialog if one is
    // showing, so callers start without it in the child fragment manager.
    private fun loaded(f: HomeFragment = host(HomeFragment())): HomeFragment {
        until("home shown") { f.binding.optionLayout.visibility == View.VISIBLE }
        f.childFragmentManager.findFragmentByTag("EventDialog")?.let { (it as EventDialog).dismiss() }
        return f
    }

    private fun news(f: HomeFragment) = f.binding.hotNews.adapter as HotNewsAdapter

    @Test
    fun homeLoadsBannersNoticesToolsAndPagesHotNews() {
        // openTab goes through MainActivity; the counts below (2 top banners, 1 middle banner, 2
        // notices, 5 tools, 26 news) are what this test expects from the stub server.
        val f = loaded(openTab(com.zalritia.tk.R.id.home))
        val b = f.binding
        assertEquals(2, b.includeBanner.topBanner.realCount)
        assertEquals(1, b.middleBanner.realCount)
        assertEquals(2, b.notice.childCount)
        assertEquals("欢迎使用TK助手，新功能已上线",
            (b.notice.getChildAt(0).findViewById<TextView>(R.id.noticeContent)!!).text.toString())
        until("tool bar") { b.toolNavBar.adapter?.itemCount == 5 }
        // 26 articles in pages of 20: load more runs until a short page ends it
        until("all hot news") { news(f).data.size == 26 && !news(f).loadMoreModule.isEnableLoadMore }
        // 26 distinct ids shows that no page was appended twice.
        assertEquals(26, news(f).data.map { it.id }.toSet().size)

        // Setting the flag by hand and then calling onRefresh acts like a pull-to-refresh; the
        // wait ends when the fragment clears the flag, and paging must then reach the same 26
        // unique items again.
        b.refreshLayout.isRefreshing = true
        f.onRefresh()
        until("refreshed") { !b.refreshLayout.isRefreshing }
        until("paged again") { news(f).data.size == 26 && !news(f).loadMoreModule.isEnableLoadMore }
        assertEquals(26, news(f).data.map { it.id }.toSet().size)
    }

    @Test
    fun bannersNoticesAndNewsOpenTheirPages() {
        // With no argument, loaded() hosts the fragment in a plain activity instead of the main
        // screen.
        val f = loaded()
        nextStarted()
        // loop mode: page 1 is the first banner (open_type 0), page 2 the second (open_type 1)
        f.binding.includeBanner.topBanner.clickPage(1)
        // Open type 0 starts the in-app web page, with the link in its url extra.
        assertEquals("$base/article/201", nextWebUrl())
        f.binding.includeBanner.topBanner.clickPage(2)
        // Open type 1 hands the link to the system as ACTION_VIEW data instead.
        nextStarted()!!.let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals("$base/article/203", it.dataString)
        }
        f.binding.middleBanner.clickPage(0) // a single page does not loop
        assertEquals("$base/article/202", nextWebUrl())
        // The second notice row carries the link to article 204.
        f.binding.notice.getChildAt(1).findViewById<TextView>(R.id.noticeContent)!!.performClick()
        assertEquals("$base/article/204", nextWebUrl())
        // The first news row is checked against its own url, not a fixed one, so any loaded data
        // works.
        until("news") { news(f).data.isNotEmpty() }
        f.binding.hotNews.clickRow(0)
        assertEquals(news(f).data[0].url, nextWebUrl())
    }

    // An EventBus subscriber that records each requested tab index in the order the events are
    // posted.
    class TabCatcher {
        val tabs = mutableListOf<Int>()

        @Subscribe
        fun on(e: MainTabToChangeNewEvent) {
            tabs += e.tabIndex
        }
    }

    // An empty activity that a tool route can point at when the real tool activity class cannot be
    // loaded.
    class ToolScreen : android.app.Activity()

    /** The route's target; until the tools group is built, the route leads to a stand-in screen. */
    private fun routeUnlessBuilt(path: String, target: String): String {
        /**
         * If the target class loads, its own route is used unchanged. Otherwise a route group maps
         * path to ToolScreen under group "tools", and the returned name is the component the
         * started intent should then carry.
         */
        if (runCatching { Class.forName(target) }.isSuccess) return target
        ARouter.getInstance().addRouteGroup {
            it[path] = RouteMeta.build(RouteType.ACTIVITY, ToolScreen::class.java, path.lowercase(), "tools", null, -1, Int.MIN_VALUE)
        }
        return ToolScreen::class.java.name
    }

    // Null while no unlock dialog is showing.
    private fun unlockDialog(f: HomeFragment) =
        f.childFragmentManager.findFragmentByTag("ToolsUnLockDialog") as ToolsUnLockDialog?

    @Test
    fun toolBarSwitchesTabsAndUnlocksPaidTools() {
        val f = loaded()
        val bar = f.binding.toolNavBar
        until("tool bar") { bar.adapter?.itemCount == 5 }
        // Only the first two clicks are recorded; unregistering before the paid-tool clicks keeps
        // their events out of the list, and [2, 1] is the order the two items ask for.
        val catcher = TabCatcher().also { EventBus.getDefault().register(it) }
        bar.clickRow(0)
        bar.clickRow(1)
        EventBus.getDefault().unregister(catcher)
        assertEquals(listOf(2, 1), catcher.tabs)

        // 视频剪辑 costs 10 T-coins; a new guest has none
        nextStarted()
        // A paid tool opens the unlock dialog through a child transaction; executing pending
        // transactions makes it findable by tag at once.
        bar.clickRow(2)
        f.childFragmentManager.executePendingTransactions()
        val dialog = unlockDialog(f)!!
        assertTrue(dialog.binding.content.text.contains("确认花费10T币永久解锁【视频剪辑】"))
        dialog.binding.confirm.performClick()
        // With no balance, confirming only shows the refusal toast: nothing starts and the tool is
        // not marked paid.
        until("refusal") { ShadowToast.getTextOfLatestToast() == "T币余额不足" }
        assertNull(nextStarted())
        assertFalse(MmkvHelper.getIsPay("视频剪辑"))

        // The guest is known to the stub server by this UUID; a balance of 100 minus the 10-coin
        // price leaves 90.
        val mask = UtilUUID.getMyUUID()
        StubServer.setBalance(mask, "100")
        bar.clickRow(2)
        f.childFragmentManager.executePendingTransactions()
        unlockDialog(f)!!.binding.confirm.performClick()
        until("paid") { MmkvHelper.getIsPay("视频剪辑") }
        assertEquals("90", StubServer.balanceOf(mask))
        // Now that the tool is paid, the third click opens it directly, with no dialog.
        val clip = routeUnlessBuilt("/tools/videoClip", "com.zalritia.tools.ui.tools.ClipVideoActivity")
        bar.clickRow(2)
        until("tool opened") { nextStarted()?.component?.className == clip }
    }

    @Test
    fun eventDialogShowsUntilTickedAndOpensItsLink() {
        // The fragment is hosted without loaded(), so the event dialog is left to appear.
        val f = host(HomeFragment())
        until("event dialog") { f.childFragmentManager.findFragmentByTag("EventDialog") != null }
        val dialog = f.childFragmentManager.findFragmentByTag("EventDialog") as EventDialog
        // Ticking the option stores false under key "13", which keeps the dialog from showing on
        // the next home load.
        dialog.binding.imgAgain.performClick()
        assertFalse(MmkvHelper.getIndexShow("13"))
        nextStarted()
        // Clicking the image opens the event link as ACTION_VIEW data and then dismisses the
        // dialog.
        dialog.binding.loadImage.performClick()
        assertEquals("$base/article/205", nextStarted()!!.dataString)
        until("dismissed") { f.childFragmentManager.findFragmentByTag("EventDialog") == null }

        // A second home page, with the flag still false, loads without the dialog.
        val again = host(HomeFragment())
        until("home shown") { again.binding.optionLayout.visibility == View.VISIBLE }
        assertNull(again.childFragmentManager.findFragmentByTag("EventDialog"))

        // With the flag set back to true the dialog shows again, and closing it by its close
        // button leaves the flag true.
        MmkvHelper.putIndexShow("13", true)
        val third = host(HomeFragment())
        until("event dialog") { third.childFragmentManager.findFragmentByTag("EventDialog") != null }
        (third.childFragmentManager.findFragmentByTag("EventDialog") as EventDialog).binding.imageClose.performClick()
        until("closed") { third.childFragmentManager.findFragmentByTag("EventDialog") == null }
        assertTrue(MmkvHelper.getIndexShow("13"))
    }

    @Test
    fun serviceFloatServiceIconAndMessageIconOpenTheirTargets() {
        val f = loaded()
        // The float sits in the activity's view tree, not the fragment's binding, so it is looked
        // up through the activity.
        val float = f.requireActivity().findViewById<View>(R.id.flowView)!!
        nextStarted()
        float.performClick()
        assertEquals("$base/article/207", nextStarted()!!.dataString)
        f.binding.includeBanner.connectService.performClick()
        assertEquals("$base/article/207", nextStarted()!!.dataString)

        // leaving the home tab hides the float, coming back shows it
        EventBus.getDefault().post(MainTabChangeEvent(1, 0))
        // Visibility is checked straight after each post, so the fragment handles the event before
        // post returns; MainTabChangeEvent(1, 0) hides the float and (0, 1) shows it.
        assertEquals(View.GONE, float.visibility)
        EventBus.getDefault().post(MainTabChangeEvent(0, 1))
        assertEquals(View.VISIBLE, float.visibility)

        f.binding.includeBanner.message.performClick()
        // The message screen lives in another module and may start after a delay, hence the wait
        // on its class name.
        until("message centre") {
            nextStarted()?.component?.className == "com.belnoren.mine.ui.message.MessageActivity"
        }
    }
}
