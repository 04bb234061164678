/*
 * Text translation entry in the operation tools list. It has a fixed sign for model matching, a
 * string resource fallback for its name and its own icon pair. Lock state and click handling come
 * from the base class.
 */
package com.zalritia.tools.helper.tools

import com.zalritia.tools.R
import com.zalritia.tools.TKToolsFragment
import com.zalritia.tools.ui.tools.translation.TextTranslationActivity

class TextTranslationTool(private val fragment: TKToolsFragment) : BaseToolsStrategy(fragment) {
    override fun toolName(): String {
        // Uses the string resource while no model with a non-empty title is attached.
        return if (tkToolModel?.title.isNullOrEmpty()) {
            fragment.getString(R.string.tools_smart_translation)
        } else {
            super.toolName()
        }
    }

    override fun toolIconOfActive(): Int {
        return R.mipmap.ic_tools_smart_translation_active
    }

    override fun toolIconOfNormal(): Int {
        return R.mipmap.ic_tools_smart_translation_normal
    }

    override fun enterTool() {
        TextTranslationActivity.startTextTranslationPage(fragment.requireContext())
    }

    /**
     * Has to equal the server model's sign for OperationToolHelper.setData to attach it.
     */
    override fun sign(): String {
        return "text_translate"
    }

    /**
     * Empty, so ToolAdapter hides this tool's mark.
     */
    override fun toolsSpecifiedMask(): String {
        return ""
    }
}
