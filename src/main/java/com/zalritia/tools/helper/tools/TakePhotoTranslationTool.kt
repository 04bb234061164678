/*
 * Photo translation entry in the operation tools list. It keeps a fixed sign so
 * OperationToolHelper.setData can attach its model, and it falls back to a string resource for its
 * name. It always reports itself unlocked and shows a fixed per-use price mark.
 */
package com.zalritia.tools.helper.tools

import android.content.Intent

import com.zalritia.tools.R
import com.zalritia.tools.TKToolsFragment
import com.zalritia.tools.ui.tools.translation.TakePhotoActivity

class TakePhotoTranslationTool(private val fragment:TKToolsFragment):BaseToolsStrategy(fragment) {

    override fun toolName(): String {
        // isNullOrEmpty covers both a missing model and an empty title, as happens before setData
        // runs.
        return if (tkToolModel?.title.isNullOrEmpty()) {
            fragment.getString(R.string.tools_translation_take_photo)
        } else {
            super.toolName()
        }
    }

    override fun toolIconOfActive(): Int {
        return R.mipmap.ic_tools_translation_take_photo_active
    }

    override fun toolIconOfNormal(): Int {
        return R.mipmap.ic_tools_translation_take_photo_normal
    }

    override fun enterTool() {
        fragment.startActivity(Intent(fragment.requireContext(), TakePhotoActivity::class.java))
    }

    /**
     * Always true, so click() takes the routing branch instead of the unlock dialog, and both
     * adapters show the active icon.
     */
    override fun checkLockStatus(): Boolean {
        return true
    }

    /**
     * Has to equal the model's sign for setData to attach it.
     */
    override fun sign(): String {
        return "photo_translate"
    }

    override fun toolsSpecifiedMask(): String {
        return "1T币/次"
    }
}
