/*
 * Describes the cover-change tool for the tools fragment: a key, a display name, and the icons for
 * its normal and active states.
 */
package com.zalritia.tools.helper.tools

import com.zalritia.tools.R
import com.zalritia.tools.TKToolsFragment

class VideoCoverChangeTool(private val fragment: TKToolsFragment) : BaseToolsStrategy(fragment) {

    override fun sign() = "video_page"

    override fun toolName(): String {
        // A null model also counts as empty, so the localized name is the fallback; otherwise the
        // base class supplies the name.
        return if (tkToolModel?.title.isNullOrEmpty()) {
            fragment.getString(R.string.tools_video_cover_change)
        } else {
            super.toolName()
        }
    }

    override fun toolIconOfNormal(): Int {
        return R.mipmap.ic_tools_change_cover_normal
    }

    override fun toolIconOfActive(): Int {
        return R.mipmap.ic_tools_change_cover_active
    }

    override fun enterTool() {

    }

    override fun toolsSpecifiedMask(): String {
        return ""
    }
}
