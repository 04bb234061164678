/*
 * Checks, under the app test runner with a plain Application, that the news binding inflates its
 * views in the expected parent, and that the app name string and main colour resolve to the values
 * asserted here.
 */
package com.daldalia.tktools

import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import com.zalritia.news.databinding.FragmentNewsBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import android.app.Application

@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {

    @Test
    fun layoutsAndValuesKeepThePinnedIds() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // the news binding finds its views by the numbers it was generated with
        val binding = FragmentNewsBinding.inflate(LayoutInflater.from(app))
        // The list must sit inside the refresh layout; if a binding id pointed at the wrong view,
        // this parent check would fail.
        assertTrue(binding.recyclerView.parent === binding.refreshLayout)
        assertEquals("TK助手", app.getString(com.zalritia.tk.R.string.app_name))
        assertEquals(0xFFFD4965.toInt(), app.getColor(com.zalritia.provider.R.color.main_color))
    }
}
