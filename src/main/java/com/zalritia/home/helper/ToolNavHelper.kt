/*
 * Sets up the home tool navigation bar, handing the adapter a fixed list of five entries in init,
 * where each entry pairs an icon and a title with an action. On a click, the code looks for a
 * TkToolModel whose title equals the entry's title. If such a model exists and MmkvHelper reports
 * it as unpaid, entries at the listed positions open the fragment's dialog with that model instead
 * of running their action. The first two actions post a main tab change event, and the other three
 * navigate to ARouter paths.
 */
package com.zalritia.home.helper

import com.alibaba.android.arouter.launcher.ARouter
import com.zalritia.core.utils.MmkvHelper
import com.zalritia.core.utils.eventbus.AppEventBus
import com.zalritia.home.R
import com.zalritia.home.adapter.ToolNavAdapter
import com.zalritia.home.adapter.ToolNavData
import com.zalritia.home.ui.HomeFragment
import com.zalritia.provider.event.MainTabToChangeNewEvent
import com.zalritia.provider.model.TkToolModel

class ToolNavHelper(private val fragment: HomeFragment,val modelData: List<TkToolModel>) {
    private val adapter by lazy {
        ToolNavAdapter()
    }
    /**
     * List order fixes the click positions: 0 TK工具, 1 新闻资讯, 2 视频剪辑, 3 视频倒放, 4 视频变速. Reordering
     * these entries changes which ones can show the dialog.
     */
    private val data = mutableListOf(
        ToolNavData(
            R.mipmap.ic_home_tool_tktool,
            "TK工具",
            block = ::goToolTab
        ),
        ToolNavData(
            R.mipmap.ic_home_tool_news,
            "新闻资讯",
            block = ::goToNewTab
        ),
        ToolNavData(
            R.mipmap.ic_home_tools_clip,
            "视频剪辑",
            block = ::videoClip
        ),
        ToolNavData(
            R.mipmap.ic_home_tools_reverse_play,
            "视频倒放",
            block = ::videoReversePlay
        ),
        ToolNavData(
            R.mipmap.ic_home_tools_change_speed,
            "视频变速",
            block = ::videoChangeSpeed
        )
    )

    init {
        // Runs at construction, so fragment.binding must already be available when this helper is
        // created.
        fragment.binding.toolNavBar.setAdapter(adapter)
        adapter.setNewInstance(data)
        adapter.setOnItemClickListener { _, _, position ->
            val tkToolModel = findModelByTitle(this.adapter.data[position].toolName)
            // Example: clicking position 2 with an unpaid model titled 视频剪辑 opens the dialog. If
            // that model is paid, or no model has that title, videoClip runs instead.
            if (modelData != null && tkToolModel != null  && !MmkvHelper.getIsPay(tkToolModel.title)) {
                if(position==2||position==3||position==4||position==5){
                    fragment.showDialog(tkToolModel)
                }else{
                    // Positions 0 and 1 always run their action, even when their model is unpaid.
                    this.adapter.data[position].block()
                }
            } else {
                this.adapter.data[position].block()
            }
        }
    }

    /**
     * Linear scan that returns the first model with an equal title, or null when none matches or
     * modelData is empty.
     */
    fun findModelByTitle(title: String):TkToolModel? {
        for (  tkToolModel in modelData) {
            if (tkToolModel.title == title) {
                return tkToolModel
            }
        }
        return null
    }
    //TK工具
    private fun goToolTab() = AppEventBus.post(MainTabToChangeNewEvent(2))

    //去新闻资讯
    private fun goToNewTab() =
        AppEventBus.post(MainTabToChangeNewEvent(1))


    //无水印下载
    private fun goToVideoDownload() {
        // Each of these builds an ARouter path and navigates with the fragment's context, which
        // requires the fragment to be attached.
        ARouter.getInstance()
            .build("/tools/videoDownload")
            .navigation(fragment.requireContext())
    }

    //加水印
    private fun addWatermark() {
        ARouter.getInstance()
            .build("/tools/addWaterMark")
            .navigation(fragment.requireContext())
    }

    //免剪辑
    private fun freeClip() {
        ARouter.getInstance()
            .build("/tools/videoFreeClip")
            .navigation(fragment.requireContext())
    }

    //视频剪辑
    private fun videoClip() {
        ARouter.getInstance()
            .build("/tools/videoClip")
            .navigation(fragment.requireContext())
    }
    //视频倒放
    private fun videoReversePlay() {
        ARouter.getInstance()
            .build("/tools/videoReversePlay")
            .navigation(fragment.requireContext())
    }
    //视频变速
    private fun videoChangeSpeed() {
        ARouter.getInstance()
            .build("/tools/videoChangeSpeed")
            .navigation(fragment.requireContext())
    }

    //Router 工具
    private fun goToolRouter(router: String) {

    }

}
