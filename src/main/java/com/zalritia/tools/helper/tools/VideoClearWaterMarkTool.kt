/*
 * Watermark removal tool with the fixed sign "remove_watermark", a string resource fallback for
 * its name and its own icon pair. enterTool() does nothing, so opening this tool depends on the
 * base class's click() routing.
 */
package com.zalritia.tools.helper.tools

import com.zalritia.tools.R
import com.zalritia.tools.TKToolsFragment

class VideoClearWaterMarkTool(private val fragment: TKToolsFragment) : BaseToolsStrategy(fragment) {

    override fun toolName(): String {
        // Uses the resource name whenever the model is missing or its title is empty.
        return if (tkToolModel?.title.isNullOrEmpty()) {
            fragment.getString(R.string.tools_video_clear_watermark)
        } else {
            super.toolName()
        }
    }

    override fun toolIconOfActive(): Int {
        return R.mipmap.ic_tools_clear_watermark_active
    }

    override fun toolIconOfNormal(): Int {
        return R.mipmap.ic_tools_clear_watermark_normal
    }

    override fun enterTool() {}

    override fun sign(): String {
        return "remove_watermark"
    }

    /**
     * Empty, so ToolAdapter hides the mark for this tool.
     */
    override fun toolsSpecifiedMask(): String {
        return ""
    }
}
