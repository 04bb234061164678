/*
 * Tests how CommClickProxy routes links. Open type 0 with a title starts CommonWebActivity, which
 * shows the title and loads the url, while any other open type starts an ACTION_VIEW intent. An
 * invalid link starts nothing and shows a toast, and the user agreement, opened from the
 * application context, starts the web page with FLAG_ACTIVITY_NEW_TASK.
 */
package com.zalritia.provider

import android.app.Application
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.daldalia.tktools.AppTestRunner
import com.zalritia.provider.comm.H5Url
import com.zalritia.provider.helper.CommClickProxy
import com.zalritia.provider.ui.CommonWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(AppTestRunner::class)
class CommonWebActivityTest {

    @Test
    fun aLinkOpensInTheInAppWebPage() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val url = "${AppTestRunner.server.baseUrl()}/article/1"
        CommClickProxy.getInstance().bannerClick(activity, url, 0, "公告")

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(CommonWebActivity::class.java.name, started.component?.className)
        // The web activity is built from the captured intent, so it reads the same extras a real
        // launch would give it.
        val web = Robolectric.buildActivity(CommonWebActivity::class.java, started).setup().get()
        assertEquals("公告", web.binding.title.text.toString())
        // The shadow WebView records the last url passed to loadUrl.
        assertEquals(url, shadowOf(web.binding.webView).lastLoadedUrl)
    }

    @Test
    fun otherLinksGoOutsideOrAreRefused() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val url = "${AppTestRunner.server.baseUrl()}/article/2"

        // a banner whose open type is not 0 goes to the system
        CommClickProxy.getInstance().bannerClick(activity, url, 1)
        val outside = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, outside.action)
        assertEquals(url, outside.dataString)

        CommClickProxy.getInstance().clickOfExternalLink(activity, "not a link")
        // The toast is posted to the main looper, so the looper is idled before the toast is read.
        ShadowLooper.idleMainLooper()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals("链接错误", ShadowToast.getTextOfLatestToast())

        // an agreement opened from the application context starts the page in a new task
        CommClickProxy.getInstance().clickUserAgreement(app)
        val agreement = shadowOf(app).nextStartedActivity
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-activity context.
        assertTrue(agreement.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        val web = Robolectric.buildActivity(CommonWebActivity::class.java, agreement).setup().get()
        assertEquals("用户协议", web.binding.title.text.toString())
        assertEquals(H5Url.userAgreement, shadowOf(web.binding.webView).lastLoadedUrl)
    }
}
