/*
 * Tests the tools tab against the stub server, which keeps a balance per device UUID. showTab sets
 * the balance and opens the tab. It then waits until both the tool list and the balance have
 * loaded, allowing extra time for the first load. The tests cover which tools are locked,
 * reloading when the tab is shown again, unlocking a tool for 10 T-coins only when the balance
 * suffices, and opening recharge from the VIP dialog. Routes for screens whose router group is not
 * built are added by routeWhileGroupUnbuilt before the tab opens.
 */
package com.zalritia.tools

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.daldalia.tktools.AppTestRunner
import com.daldalia.tktools.openTab
import com.daldalia.tktools.waitFor
import com.zalritia.core.utils.MmkvHelper
import com.zalritia.core.utils.UtilUUID
import com.zalritia.core.utils.eventbus.AppEventBus
import com.zalritia.provider.dialog.ToolsUnLockDialog
import com.zalritia.provider.event.MainTabChangeEvent
import com.zalritia.tools.adapter.ToolDoneAdapter
import com.zalritia.tools.ui.dialog.ToolsBuyVipDialog
import com.zalritia.tools.ui.tools.translation.TextTranslationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

@RunWith(AppTestRunner::class)
class TKToolsFragmentTest {
    private lateinit var activity: AppCompatActivity
    private lateinit var fragment: TKToolsFragment
    /**
     * The device UUID is the key under which the stub server keeps the balance.
     */
    private val mask get() = UtilUUID.getMyUUID()

    private fun showTab(balance: String) {
        // The balance is set before the tab opens, so the first load already reads it.
        StubServer.setBalance(mask, balance)
        fragment = openTab(com.zalritia.tk.R.id.tool)
        activity = fragment.requireActivity() as AppCompatActivity
        waitForLoad("tool list and balance") { clipAdapter() != null && fragment.userBalance == balance }
    }

    /**
     * The adapter is null until the list loads; the nullable cast lets the wait poll on it.
     */
    private fun clipAdapter() = fragment.binding.clipTools.clipToolsRecyclerView.adapter as ToolDoneAdapter?

    @Test
    fun listsToolsWithLockStateAndBalanceAndReloadsOnTabShown() {
        showTab("30")
        val titles = clipAdapter()!!.data.map { it.toolName() }
        // every tool but the cover one, the last tool of the list included
        assertEquals(listOf("视频下载", "去水印", "视频剪辑", "视频倒放", "视频变速", "视频镜像", "自由裁剪", "加水印", "智能翻译"), titles)
        // The third item is the clip tool; its visible mark and the unset pay flag show it is
        // locked.
        val clip = fragment.binding.clipTools.clipToolsRecyclerView.itemAt(2)
        assertEquals("视频剪辑", clip.findViewById<TextView>(R.id.toolName)!!.text.toString())
        assertEquals(View.VISIBLE, clip.findViewById<View>(R.id.mark)!!.visibility)
        assertFalse(MmkvHelper.getIsPay("视频剪辑"))
        val operation = fragment.binding.operationTools.recyclerView
        assertEquals("智能翻译", operation.itemAt(0).findViewById<TextView>(R.id.toolName)!!.text.toString())
        assertEquals(fragment.getString(R.string.tools_translation_take_photo),
            operation.itemAt(1).findViewById<TextView>(R.id.toolName)!!.text.toString())

        // the same tab selected again does not reload; coming back from another tab does
        MmkvHelper.putIsPay("视频剪辑", true)
        AppEventBus.post(MainTabChangeEvent(2, 2))
        // The sleep and the waitFor give the event time to be handled, so a surviving marker shows
        // that no reload happened.
        Thread.sleep(300)
        waitFor { true }
        assertTrue(MmkvHelper.getIsPay("视频剪辑"))
        AppEventBus.post(MainTabChangeEvent(2, 0))
        waitFor("reload") { !MmkvHelper.getIsPay("视频剪辑") }
    }

    @Test
    fun lockedToolUnlocksOnlyWhenPaidThenOpens() {
        routeWhileGroupUnbuilt("/tools/texttranslation", TextTranslationActivity::class.java)
        // A balance of 9 is below the 10 the unlock costs, so the first attempt must be refused.
        showTab("9")
        val translate = fragment.binding.operationTools.recyclerView.itemAt(0)

        translate.performClick()
        confirmUnlockDialog()
        waitFor("refusal") { ShadowToast.getTextOfLatestToast() == "T币余额不足" }
        // A refused unlock leaves the balance at 9 and opens nothing.
        assertEquals("9", StubServer.balanceOf(mask))
        assertFalse(MmkvHelper.getIsPay("智能翻译"))
        assertNull(shadowOf(activity).nextStartedActivity)

        StubServer.setBalance(mask, "25")
        translate.performClick()
        confirmUnlockDialog()
        waitFor("unlock") { MmkvHelper.getIsPay("智能翻译") }
        // 25 minus the cost of 10 leaves 15.
        assertEquals("15", StubServer.balanceOf(mask))

        // The item is fetched again, because the list may have been rebound after the unlock.
        fragment.binding.operationTools.recyclerView.itemAt(0).performClick()
        assertEquals(TextTranslationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Once the tool is unlocked, the tap opens the screen directly and no unlock dialog stays
        // open.
        assertTrue(fragment.childFragmentManager.fragments.none { it is ToolsUnLockDialog && it.isAdded && !it.isRemoving })
    }

    private fun confirmUnlockDialog() {
        waitFor("unlock dialog") { fragment.childFragmentManager.fragments.any { it is ToolsUnLockDialog && it.isResumed } }
        // The last unlock dialog is taken, since an earlier one may still be in the fragment list.
        val dialog = fragment.childFragmentManager.fragments.last { it is ToolsUnLockDialog } as ToolsUnLockDialog
        assertTrue(dialog.binding.content.text.contains("确认花费10T币永久解锁【智能翻译】"))
        dialog.binding.confirm.performClick()
    }

    @Test
    fun buyVipConfirmOpensRechargeWithBalance() {
        // The recharge route only needs some activity as its target; the test reads the balance
        // extra from the started intent.
        routeWhileGroupUnbuilt("/me/recharge", AppCompatActivity::class.java)
        showTab("42")
        fragment.binding.rechargeBg.performClick()
        waitFor("vip dialog") { fragment.childFragmentManager.fragments.any { it is ToolsBuyVipDialog && it.isResumed } }
        (fragment.childFragmentManager.fragments.first { it is ToolsBuyVipDialog } as ToolsBuyVipDialog).binding.confirm.performClick()
        assertEquals("确认成功", ShadowToast.getTextOfLatestToast())
        // The current balance is passed to recharge as a string extra.
        assertEquals("42", shadowOf(activity).nextStartedActivity.getStringExtra("balance"))
    }
}
