/*
 * Hosts the tab fragments set up by MainNavigationHelper, and switches the bottom navigation when
 * a MainTabToChangeNewEvent is posted. On start, it asks the view model for the rating setting and
 * shows AppEvaluationDialog when that setting's show flag is set. It then runs the version check.
 */
package com.zalritia.tk

import android.os.Bundle
import com.zalritia.core.ext.show
import com.zalritia.core.utils.eventbus.RegisterEventBus
import com.zalritia.provider.event.MainTabToChangeNewEvent
import com.zalritia.provider.ui.BaseNetActivity
import com.zalritia.provider.viewmodel.MainPageState
import com.zalritia.provider.viewmodel.MainViewModel
import com.zalritia.tk.databinding.ActivityMainBinding
import com.zalritia.tk.dialog.AppEvaluationDialog
import com.zalritia.tk.helper.MainNavigationHelper
import com.zalritia.tk.update.VersionUpdateHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** The main screen (/app/main): the four tabs, the update check and the ask for a rating. */
@RegisterEventBus
class MainActivity : BaseNetActivity<ActivityMainBinding, MainViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MainNavigationHelper(this).bindingFragment()
        // Only the ConfigScore state is acted on; any other state is ignored.
        mViewModel.state.observe(this) {
            when (it) {
                is MainPageState.ConfigScore -> if (it.config.show) AppEvaluationDialog().show(this)
            }
        }
        // Called after the observer is registered, so the result has a listener waiting.
        mViewModel.configScore()
        VersionUpdateHelper().testVersion(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabToChange(event: MainTabToChangeNewEvent) {
        binding.bottomNavigationView.switchTab(event.tabIndex)
    }
}
