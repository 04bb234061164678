/*
 * Robolectric tests for the module's list screens: messages, the recharge web page, the paged
 * transaction tabs, the two-fragment transaction page, the FAQ and feedback. They run against the
 * stub server that AppTestRunner starts. Where a test needs data, it seeds it through the app's
 * repositories or StubServer before building the activity, so the screen's first load already sees
 * it. Each test then waits with waitFor for the asynchronous loads. It reads rows through row(),
 * which lays the list out first, and takes started intents one at a time with started().
 */
package com.belnoren.mine

import android.Manifest
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.belnoren.mine.ui.JiaoYiMinXiActivity
import com.belnoren.mine.ui.MinXiFragment
import com.belnoren.mine.ui.feedback.FeedbackImageAdapter
import com.belnoren.mine.ui.feedback.YiJianFanKuiActivity
import com.belnoren.mine.ui.message.MessageActivity
import com.belnoren.mine.ui.question.QuestionActivity
import com.belnoren.mine.ui.recharge.RechargeWebActivity
import com.belnoren.mine.ui.transaction.TransactionFragment
import com.belnoren.mine.ui.transaction.TransactionListActivity
import com.daldalia.tktools.AppTestRunner
import com.daldalia.tktools.waitFor
import com.zalritia.core.utils.UtilUUID
import com.zalritia.provider.comm.H5Url
import com.zalritia.provider.repository.MineRepository
import com.zalritia.provider.repository.ToolsRepository
import com.zalritia.provider.ui.CommonWebActivity
import com.zalritia.provider.view.WrapPagerTitleView
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

@RunWith(AppTestRunner::class)
class MineListsTest {

    /**
     * Used to build intents, read colours and reach the shadow that records started activities.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * requireViewById throws when the id is missing, so an absent view fails the test instead of
     * giving null.
     */
    private fun View.text(id: Int) = requireViewById<TextView>(id).text.toString()

    @Test
    fun messagesRefreshAndOpenMarksRead() {
        val page = Robolectric.buildActivity(MessageActivity::class.java).setup().get()
        // The list loads in the background, so the test waits until all three messages are in the
        // adapter.
        waitFor("messages") { page.adapter.data.size == 3 }
        val row = page.binding.recyclerView.row(1)
        assertEquals("工具上新", row.text(R.id.title))
        assertEquals("2024年05月", row.text(R.id.time))
        // The second message starts unread, which makes the later change to read observable.
        assertFalse(page.adapter.data[1].read)
        row.performClick()
        started().let {
            assertEquals(CommonWebActivity::class.java.name, it.component?.className)
            assertTrue(it.getStringExtra("url")!!.endsWith("/article/204"))
        }
        // The flag changes after the click through asynchronous work, so it is polled rather than
        // asserted at once.
        waitFor("marked read") { page.adapter.data[1].read }
        val before = page.adapter.data[1]
        page.onRefresh()
        // The identity check (!==) proves the refresh replaced the item object, so the read flag
        // asserted next comes from the reloaded data and not the old local copy.
        waitFor("reloaded") { page.adapter.data[1] !== before }
        assertTrue(page.adapter.data[1].read)
        assertFalse(page.binding.refreshLayout.isRefreshing)
    }

    @Test
    fun rechargeListsProductsAndLeavesUnpaidOrders() {
        val page = Robolectric.buildActivity(RechargeWebActivity::class.java,
            Intent(app, RechargeWebActivity::class.java).putExtra("balance", "0")).setup().get()
        val web = page.binding.webView
        // The WebView loads its page asynchronously; the test polls the URL the shadow last
        // recorded.
        waitFor("page") { shadowOf(web).lastLoadedUrl?.contains("/buy/buy.html?v=4&") == true }
        assertTrue(shadowOf(web).lastLoadedUrl.endsWith("&balance=0"))
        // The page reads products through the JavaScript interface registered as "android";
        // getMealList returns a JSON array string.
        val meals = (shadowOf(web).getJavascriptInterface("android") as RechargeWebActivity.JsInteraction).getMealList()
        assertEquals(3, JSONArray(meals).length())

        // Going by the waitFor labels, zfType "2" takes the Alipay path and "1" the WeChat path;
        // each ends in its own toast.
        web.PageCalls().callHandler("buyMeal", """{"id":"1","zfType":"2"}""", "")
        waitFor("alipay answer") { ShadowToast.getTextOfLatestToast() == "用户中途取消" }
        web.PageCalls().callHandler("buyMeal", """{"id":"2","zfType":"1"}""", "")
        waitFor("wechat answer") { ShadowToast.getTextOfLatestToast() == "微信未安装" }
        assertFalse(page.isFinishing)
        // Both buyMeal calls left an order behind although neither payment finished; they appear
        // in creation order, status 0, and the balance stays "0".
        val orders = runBlocking { MineRepository().transactionList(1, 1).first().list }
        assertEquals(listOf("60T币", "300T币"), orders.map { it.subject })
        assertTrue(orders.all { it.status == 0 })
        assertEquals("0", StubServer.balanceOf(UtilUUID.getMyUUID()))

        web.PageCalls().callHandler("jumpToPromotion", "", "")
        // peekNextStartedActivity does not consume the intent, so started() below still gets it.
        waitFor("agreement") { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(H5Url.buyVipMemberAgreement, started().getStringExtra("url"))
    }

    @Test
    fun transactionTabsArePagedWithMonthHeaders() {
        runBlocking {
            // Twenty-one orders: the first page holds at least 20 and the end holds 21, so the
            // list must load past its first page.
            repeat(21) { MineRepository().payOrder("1", "2").first() }
            StubServer.setBalance(UtilUUID.getMyUUID(), "100")
            ToolsRepository().tkPay("1").first()
        }
        val page = Robolectric.buildActivity(TransactionListActivity::class.java).setup().get()
        // Laying out the pager creates its pages; the destructuring takes the first two
        // TransactionFragment instances in the manager's order, cash then T币.
        page.binding.viewPager.layOut()
        val (cash, coins) = page.supportFragmentManager.fragments.filterIsInstance<TransactionFragment>()
        waitFor("first page") { cash.adapter.data.size >= 20 }
        // The orders were made just now, so their month header is the current month in this
        // format.
        val month = SimpleDateFormat("yyyy年MM月").format(Date())
        cash.binding.recyclerView.row(0).let {
            assertTrue(it.requireViewById<View>(R.id.titleBar).isVisible)
            assertEquals(month, it.text(R.id.titleBar))
            assertEquals("+ ¥6.00", it.text(R.id.price))
        }
        // The second row is in the same month, so its header stays hidden; only the first row of a
        // month shows one.
        assertFalse(cash.binding.recyclerView.row(1).requireViewById<View>(R.id.titleBar).isVisible)
        // the list's end asks for the next pages until one comes back empty
        waitFor("end of the list") { cash.binding.recyclerView.layOut(); !cash.adapter.loadMoreModule.isEnableLoadMore }
        assertEquals(21, cash.adapter.data.size)

        // The navigator's first child holds one title view per tab; clicking title 1 moves the
        // pager to page 1 and colours that title main_color.
        val titles = (page.binding.magicIndicator.navigator.getChildAt(0) as LinearLayout)
        titles.getChildAt(1).performClick()
        assertEquals(1, page.binding.viewPager.currentItem)
        assertEquals(app.getColor(com.zalritia.provider.R.color.main_color),
            (titles.getChildAt(1) as WrapPagerTitleView).textView.currentTextColor)
        waitFor("T币 list") { coins.adapter.data.size == 1 }
        assertEquals("解锁视频下载", coins.binding.recyclerView.row(0).text(R.id.typeValue))
        assertEquals("- 5T币", coins.binding.recyclerView.row(0).text(R.id.price))
        // a zero written with decimals is spent too, and the row shows its own amount
        coins.adapter.setNewInstance(mutableListOf(coins.adapter.data[0].copy(balance = "0.00", total_amount = "7")))
        // row() lays the list out again, so the rebound row shows the replaced item.
        assertEquals("- 7T币", coins.binding.recyclerView.row(0).text(R.id.price))
    }

    @Test
    fun jiaoYiMinXiHoldsTheTransactionListOfEachType() {
        runBlocking {
            StubServer.setBalance(UtilUUID.getMyUUID(), "100")
            ToolsRepository().tkPay("1").first()
        }
        // The controller is kept so the activity can be recreated below.
        val controller = Robolectric.buildActivity(JiaoYiMinXiActivity::class.java).setup()
        val page = controller.get()
        page.binding.tb.performClick()
        waitFor("T币 shown") { page.tbFragment.isVisible && page.xjFragment.isHidden }
        // single() throws unless each host fragment holds exactly one child.
        listOf(page.xjFragment, page.tbFragment).forEach {
            assertTrue(it.childFragmentManager.fragments.single() is TransactionFragment)
        }
        // recreated, it keeps its two lists, each of its own type
        val again = controller.recreate().get()
        again.binding.tb.performClick()
        waitFor("T币 shown again") { again.tbFragment.isVisible && again.xjFragment.isHidden }
        assertEquals(2, again.supportFragmentManager.fragments.filterIsInstance<MinXiFragment>().size)
        val coins = again.tbFragment.childFragmentManager.fragments.single() as TransactionFragment
        waitFor("T币 list") { coins.adapter.data.size == 1 }
        assertEquals("- 5T币", coins.binding.recyclerView.row(0).text(R.id.price))
    }

    @Test
    fun faqGroupsExpandAndEntriesOpen() {
        val page = Robolectric.buildActivity(QuestionActivity::class.java).setup().get()
        waitFor("groups") { page.adapter.data.size == 4 }
        val groups = page.binding.recyclerView
        // Group sizes come from questionMap, keyed by each group's title.
        assertEquals(listOf(2, 3, 1, 4), page.adapter.data.map { page.questionMap[it.title]!!.size })
        fun entries(group: Int) = groups.row(group).requireViewById<RecyclerView>(R.id.recyclerView)

        // Row 0 has two entries and shows both, with its status view hidden. Row 1 has three,
        // shows two and has its status view visible; clicking its header shows all three.
        assertFalse(groups.row(0).requireViewById<View>(R.id.status).isVisible)
        groups.row(0).requireViewById<View>(R.id.parentLayout).performClick()
        assertEquals(2, entries(0).adapter!!.itemCount)
        assertTrue(groups.row(1).requireViewById<View>(R.id.status).isVisible)
        assertEquals(2, entries(1).adapter!!.itemCount)
        groups.row(1).requireViewById<View>(R.id.parentLayout).performClick()
        assertEquals(3, entries(1).adapter!!.itemCount)

        entries(1).row(2).performClick()
        started().let {
            assertEquals(CommonWebActivity::class.java.name, it.component?.className)
            // Group 1's title is "购买问题", so its third entry's url is the one started.
            assertEquals(page.questionMap["购买问题"]!![2].url, it.getStringExtra("url"))
        }
    }

    @Test
    fun feedbackSendsTextContactAndImages() {
        // Granted up front so the picker opens without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        // Calling watch initialises SentBodies, which attaches its handler to the HTTP logger
        // before any request is sent.
        SentBodies.watch()
        val page = Robolectric.buildActivity(YiJianFanKuiActivity::class.java).setup().get()
        val b = page.binding
        b.commit.performClick()
        assertEquals("请输入您的建议", ShadowToast.getTextOfLatestToast())
        b.et.setText("很好用")
        // The counter shows the characters typed out of 300: three here.
        assertEquals("3/300", b.limt.text.toString())
        b.commit.performClick()
        assertEquals("请输入您的联系方式", ShadowToast.getTextOfLatestToast())
        b.contact.setText("wx-123")

        val grid = b.recyclerView
        val images = grid.adapter as FeedbackImageAdapter
        // Row 0 starts as the add cell; clicking it opens the picker that pick() answers with nine
        // files.
        grid.row(0).performClick()
        pick(page, pngs(9))
        waitFor("nine images") { images.data.size == 9 }
        assertEquals(9, images.itemCount)
        // a full grid has no add cell; deleting an image brings it back
        grid.row(0).requireViewById<View>(R.id.delete).performClick()
        assertEquals(8, images.data.size)
        assertTrue(grid.row(8).requireViewById<View>(R.id.defaultLayout).isVisible)

        b.commit.performClick()
        waitFor("sent") { page.isFinishing }
        // find gives the last logged body holding both the issue and the contact.
        val sent = SentBodies.find("\"issue\":\"很好用\"", "\"contact\":\"wx-123\"")!!
        // Each of the eight images left shows up as a ".jpg" entry in the body, although the
        // picked files are PNG.
        assertEquals(8, "\\.jpg".toRegex().findAll(sent).count())
    }
}
