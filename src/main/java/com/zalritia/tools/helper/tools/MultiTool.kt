/*
 * Clip-grid tool whose icons come from the shared name-keyed image maps and fall back to the
 * change-speed icons for names not in them. Its list layout follows the model's type.
 */
package com.zalritia.tools.helper.tools

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalritia.home.data.toolsImageMap
import com.zalritia.home.data.toolsNormalImageMap
import com.zalritia.tools.R
import com.zalritia.tools.TKToolsFragment

class MultiTool(private val fragment:TKToolsFragment) : BaseToolsStrategy(fragment),MultiItemEntity{
    override fun toolIconOfActive(): Int {
        return toolsImageMap[toolName()] ?: R.mipmap.ic_tools_change_speed_active
    }

    override fun toolIconOfNormal(): Int {
        return toolsNormalImageMap[toolName()] ?: R.mipmap.ic_tools_change_speed_normal
    }

    override fun enterTool() {}

    /**
     * Feeds type() into ToolDoneAdapter's layout choice, so a tkToolModel must be attached before
     * the item is bound.
     */
    override val itemType: Int
        get() = type()
}
