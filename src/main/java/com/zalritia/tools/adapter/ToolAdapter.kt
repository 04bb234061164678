/*
 * Binds each ToolStrategy to an item_tool row. The logo shows the active icon when
 * checkLockStatus() is true and the normal icon otherwise, the name comes from toolName(), and the
 * mark text comes from toolsSpecifiedMask().
 */
package com.zalritia.tools.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalritia.tools.R
import com.zalritia.tools.helper.tools.ToolStrategy

class ToolAdapter(dataList: List<ToolStrategy>) :
    BaseQuickAdapter<ToolStrategy, BaseViewHolder>(
        R.layout.item_tool,
        dataList.toMutableList()
    ) {

    override fun convert(holder: BaseViewHolder, item: ToolStrategy) {
        holder.setImageResource(
            R.id.toolLogo, if (item.checkLockStatus()) {
                item.toolIconOfActive()
            } else {
                item.toolIconOfNormal()
            }
        )

        holder.setText(R.id.toolName, item.toolName())
        // An empty mask hides the mark view, so tools that return "" show no mark label in this
        // list.
        holder.setGone(R.id.mark,item.toolsSpecifiedMask().isEmpty())
        holder.setText(R.id.mark,item.toolsSpecifiedMask())


    }
}
