/*
 * Video clip tool with the fixed sign "video_clip", its own icon pair and a name that falls back
 * to a string resource. enterTool() opens ClipVideoActivity, while lock state and tap routing come
 * from the base class.
 */
package com.zalritia.tools.helper.tools

import android.content.Intent

import com.zalritia.tools.R
import com.zalritia.tools.TKToolsFragment
import com.zalritia.tools.ui.tools.ClipVideoActivity

class VideoClipTool(private val fragment: TKToolsFragment) : BaseToolsStrategy(fragment) {

    override fun toolName(): String {
        // The resource name covers both a missing model and a model whose title is empty.
        return if (tkToolModel?.title.isNullOrEmpty()) {
            fragment.getString(R.string.tools_video_clip)
        } else {
            super.toolName()
        }
    }

    override fun toolIconOfActive(): Int {
        return R.mipmap.ic_tools_clip_active
    }

    override fun toolIconOfNormal(): Int {
        return R.mipmap.ic_tools_clip_normal
    }

    override fun enterTool() {
        fragment.startActivity(Intent(fragment.requireContext(), ClipVideoActivity::class.java))
    }

    override fun sign(): String {
        return "video_clip"
    }

    /**
     * An empty mask means ToolAdapter hides the mark view for this tool.
     */
    override fun toolsSpecifiedMask(): String {
        return ""
    }

}
