/*
 * Binds each ToolNavData to an item_tool_nav row, setting its drawable on toolLogo and its text on
 * toolName; block is not read here.
 */
package com.zalritia.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalritia.home.R

class ToolNavAdapter : BaseQuickAdapter<ToolNavData, BaseViewHolder>(R.layout.item_tool_nav) {

    override fun convert(holder: BaseViewHolder, item: ToolNavData) {
        holder.setImageResource(R.id.toolLogo,item.toolLogo)
        holder.setText(R.id.toolName,item.toolName)
    }

}
