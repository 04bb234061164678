/*
 * Renders MultiTool items in one of two layouts chosen by itemType, which MultiTool takes from its
 * model's type(). Type 0 uses the card layout with a background image, title and subtitle. Type 1
 * uses the small cell with an icon, name and mark. The list given to the constructor becomes the
 * adapter's data, and ClipToolHelper reads clicked items back from it by position.
 */
package com.zalritia.tools.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalritia.tools.R
import com.zalritia.tools.helper.tools.MultiTool

class ToolDoneAdapter(data: MutableList<MultiTool>) :
    BaseMultiItemQuickAdapter<MultiTool, BaseViewHolder>(data) {
    /**
     * Registers one layout per item type, so an item's type() has to be 0 or 1 to match one of
     * them.
     */
    init {
        addItemType(0, R.layout.tool_item_shuiyin_view)
        addItemType(1, R.layout.tool_item_clip_view)
    }

    override fun convert(holder: BaseViewHolder, item: MultiTool) {
        when (item.itemType) {
            // For type 0 the background image depends on the row's layout position, not on the
            // item: position 0 gets the download background and every later type 0 row gets the
            // add-watermark image.
            0 -> {
                // 去水印
                if (holder.layoutPosition == 0) {
                    holder.setImageResource(
                        R.id.video_image,
                        if (item.checkLockStatus()) {
                            R.mipmap.ic_video_download_tool_bg
                        } else {
                            R.mipmap.ic_video_download_tool_bg
                        }
                    )
                } else {
                    holder.setImageResource(
                        R.id.video_image,
                        if (item.checkLockStatus()) {
                            R.mipmap.ic_video_add_watemark
                        } else {
                            R.mipmap.ic_video_add_watemark
                        }
                    )
                }
                holder.setText(R.id.videoDownloadToolTitle, item.toolName())
                holder.setText(R.id.videoDownloadToolSubTitle, item.toolSubtitle())

            }

            1 -> {
                holder.setImageResource(
                    R.id.toolLogo,
                    if (item.checkLockStatus()) {
                        item.toolIconOfActive()
                    } else {
                        item.toolIconOfNormal()
                    }
                )
                holder.setText(R.id.toolName, item.toolName())
                // Unlike ToolAdapter, this hides the mark once the tool is unlocked, so the price
                // text shows only while the tool is still locked.
                holder.setGone(R.id.mark,item.checkLockStatus())
                holder.setText(R.id.mark,item.toolsSpecifiedMask())
            }
        }

    }


}
