/*
 * Shows a floating button over the activity once a HomeModel arrives, and hides or shows it as the
 * main tab changes. Assigning a non-null model builds and shows the float under a fixed tag;
 * onTabChangeEvent uses the same tag to find it later.
 */
package com.zalritia.home.helper

import android.view.Gravity
import android.widget.ImageView

import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.SidePattern
import com.zalritia.core.utils.GlideUtils
import com.zalritia.core.utils.px
import com.zalritia.home.R
import com.zalritia.home.ui.HomeFragment
import com.zalritia.provider.event.MainTabChangeEvent
import com.zalritia.provider.helper.CommClickProxy
import com.zalritia.provider.model.HomeModel

class FloatHelper(private val fragment: HomeFragment) {

    private var tabPosition = 0

    private val tag = "home_connect_service"

    var homeModel: HomeModel? = null
        set(value) {
            field = value
            // Only a non-null value builds the float; assigning null just stores it.
            homeModel?.apply {
                initFloat()
            }
        }

    private fun initFloat() {
        EasyFloat.with(fragment.requireActivity())
            .setTag(tag)
            .setLayout(R.layout.item_connect_service_float) {
                val imgView = it.findViewById<ImageView>(R.id.flowView)!!
                GlideUtils.loadImage(imgView, homeModel?.suspension_bg_url ?: "")
                //点击
                it.setOnClickListener {
                    // Reads the model at click time, so the jump url of the latest assigned model
                    // is opened.
                    homeModel?.apply {
                        CommClickProxy.getInstance().clickOfOutsideLink(
                            it.context,
                            suspension_jump_url
                        )
                    }

                }
            }
            .setSidePattern(SidePattern.RESULT_HORIZONTAL)
            .setGravity(Gravity.END or Gravity.BOTTOM, 0, px(-120f))
            .show()
    }

    fun onTabChangeEvent(event: MainTabChangeEvent) {
        tabPosition = event.currentIndex
        // Leaving tab 0 hides the float, e.g. lastIndex 0 and currentIndex 2; moving between two
        // other tabs, such as 1 to 2, matches neither branch and changes nothing.
        if ((event.lastIndex == 0 && event.currentIndex != 0) && EasyFloat.isShow(tag)) {
            EasyFloat.hide(tag)
        }
        //如果是第一个选中 且悬浮窗隐藏 则显示
        if (event.currentIndex == 0 && event.lastIndex != 0 && !EasyFloat.isShow(tag)) {
            EasyFloat.show(tag)
        }
    }

}
