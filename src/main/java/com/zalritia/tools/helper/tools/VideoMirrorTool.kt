/*
 * Describes the mirror tool for the tools fragment; entering the tool opens the mirror-video
 * screen as a new activity with no extras.
 */
package com.zalritia.tools.helper.tools

import android.content.Intent
import com.zalritia.tools.R
import com.zalritia.tools.TKToolsFragment
import com.zalritia.tools.ui.tools.MirrorVideoActivity

class VideoMirrorTool(private val fragment: TKToolsFragment) : BaseToolsStrategy(fragment) {

    override fun sign() = "video_image"

    override fun toolName(): String {
        // Same rule as the other tools: a missing model or an empty title picks the resource
        // string.
        return if (tkToolModel?.title.isNullOrEmpty()) {
            fragment.getString(R.string.tools_video_mirror)
        } else {
            super.toolName()
        }
    }

    override fun toolIconOfNormal(): Int {
        return R.mipmap.ic_tools_mirror_normal
    }

    override fun toolIconOfActive(): Int {
        return R.mipmap.ic_tools_mirror_active
    }

    override fun enterTool() {
        // requireContext throws if the fragment is not attached, so this must run only while the
        // fragment is added.
        val intent = Intent(
            fragment.requireContext(),
            MirrorVideoActivity::class.java
        )
        fragment.startActivity(intent)
    }

    override fun toolsSpecifiedMask(): String {
        return ""
    }
}
