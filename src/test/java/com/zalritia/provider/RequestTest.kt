/*
 * Robolectric tests of how UserViewModel's requests work with DialogFactory's progress dialog and
 * with toasts. Each test first shows a progress dialog on a fresh activity. It then starts a
 * request and polls with waitFor until a state, a toast or the expected dialog appears. In every
 * case the dialog must be closed when the request ends, whether the request succeeds, the server
 * refuses it or there is no network.
 */
package com.zalritia.provider

import android.content.Context
import android.content.ContextWrapper
import android.net.ConnectivityManager
import androidx.appcompat.app.AppCompatActivity
import com.daldalia.tktools.AppTestRunner
import com.daldalia.tktools.waitFor
import com.zalritia.provider.utils.DialogFactory
import com.zalritia.provider.viewmodel.UserInfoState
import com.zalritia.provider.viewmodel.UserViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(AppTestRunner::class)
class RequestTest {

    /**
     * Asserting the dialog is showing before returning makes any later isShowing == false a result
     * of the request ending, not of the dialog never having appeared.
     */
    private fun showProgress(): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        DialogFactory.getInstance().showProgressDialog(activity, "提交中...")
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        return activity
    }

    @Test
    fun theProgressDialogLastsUntilTheAnswerAndAServerErrorIsToastedWithItsMessage() {
        val activity = showProgress()
        val vm = UserViewModel()
        val states = mutableListOf<UserInfoState>()
        // setup() left the activity resumed, so the observer receives values; states keeps every
        // emission in order, so index 0 belongs to the first request and index 1 to the second.
        vm.userData.observe(activity) { states += it }

        vm.changeNickName("新的昵称")
        waitFor("nickname changed") { states.isNotEmpty() }
        assertEquals(UserInfoState.ChangeInfoSuccess, states[0])
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // Reading the user back checks that the server stored the new nickname, not only that it
        // answered with success.
        vm.loadUserInfo()
        waitFor("user info") { states.size == 2 }
        assertEquals("新的昵称", (states[1] as UserInfoState.UserInfo).userModel.user!!.nickname)

        // A second dialog is shown, so getLatestDialog in the later checks refers to this one.
        showProgress()
        // A name of one space is expected to be refused by the server, and its message shown as a
        // toast.
        vm.changeNickName(" ")
        waitFor("error toast") { ShadowToast.getTextOfLatestToast() == "昵称不能为空" }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // The refusal is not posted to userData: the list still holds only the two earlier states.
        assertEquals(2, states.size)
    }

    @Test
    fun aScreenOpenedAfterACancelledProgressDialogShowsItsOwn() {
        val factory = DialogFactory.getInstance()
        val first = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        // The dialog is cancelable and has a dismiss listener; it is cancelled and its activity
        // destroyed before a new screen shows its own dialog.
        factory.showProgressDialog(first.get(), null, "提交中...", true, factory.SimpleDialogDismissListener())
        ShadowDialog.getLatestDialog().cancel()
        first.destroy()
        val second = showProgress()
        // The dialog's context is a ContextWrapper around the activity it was shown on, so its
        // base context tells which screen owns it.
        val owner = (ShadowDialog.getLatestDialog().context as ContextWrapper).baseContext
        // Dismissed before the assertion, so the dialog is closed whether the check passes or not.
        factory.dismissProgressDialog()
        assertSame(second, owner)
    }

    @Test
    fun withoutANetworkTheRequestFailsWithAToast() {
        val activity = showProgress()
        val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Both the active network info and the default-network flag are cleared, so a connectivity
        // check by either means finds no connection.
        shadowOf(cm).setActiveNetworkInfo(null)
        shadowOf(cm).setDefaultNetworkActive(false)
        // A fresh view model with no observer: only the toast and the dialog are checked.
        UserViewModel().changeNickName("不会发送")
        waitFor("no network toast") { ShadowToast.getTextOfLatestToast() == "网络链接异常，请检查网络" }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
