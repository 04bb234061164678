package com.belnoren.mine.ui

import android.os.Bundle
import com.belnoren.mine.R
import com.belnoren.mine.databinding.ActivityJiaoyiMinxiBinding
import com.zalritia.core.ui.activity.BaseBindingActivity

class JiaoYiMinXiActivity: BaseBindingActivity<ActivityJiaoyiMinxiBinding>() {
    val xjFragment: XJMinXiFragment by lazy {
        supportFragmentManager.findFragmentByTag("xj") as? XJMinXiFragment ?: XJMinXiFragment()
    }
    val tbFragment:TBMinXiFragment by lazy {
        supportFragmentManager.findFragmentByTag("tb") as? TBMinXiFragment ?: TBMinXiFragment()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both fragments sit in one container and are only shown or hidden afterwards, so each
        // keeps its state. After a recreation the restored ones are found by their tags instead.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(R.id.frame,xjFragment,"xj")
            .add(R.id.frame,tbFragment,"tb")
            .commit()
        // After add both are visible, so one must be hidden straight away.
        showFragment(0)

        binding.xj.setOnClickListener {
            showFragment(0)
        }
        binding.tb.setOnClickListener {
            showFragment(1)
        }
    }
    /**
     * Only 0 and 1 are passed: 0 shows xjFragment and hides tbFragment, 1 does the reverse.
     */
    fun showFragment(index:Int){
        supportFragmentManager.beginTransaction()
            .show(if (index==0) xjFragment else tbFragment)
            .hide(if (index==1) xjFragment else tbFragment)
            .commit()
    }
}
