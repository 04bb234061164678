/*
 * Builds the clip tool grid on the fragment. It wraps each TkToolModel in a MultiTool, hands the
 * list to a ToolDoneAdapter on a four-column GridLayoutManager, and forwards item clicks to that
 * tool's click(). All of this runs in init, so the fragment's binding must already be available
 * when this helper is constructed.
 */
package com.zalritia.tools.helper

import androidx.recyclerview.widget.GridLayoutManager

import com.zalritia.provider.model.TkToolModel
import com.zalritia.tools.TKToolsFragment
import com.zalritia.tools.adapter.ToolDoneAdapter
import com.zalritia.tools.helper.tools.MultiTool

class ClipToolHelper(private val fragment: TKToolsFragment,val model:List<TkToolModel>) {

    init {
        val gridLayoutManager = GridLayoutManager(fragment.context,4)
        //剪辑工具列表
        val clipToolList = mutableListOf<MultiTool>()
        model.forEach {
            clipToolList.add(MultiTool(fragment).apply { tkToolModel = it })
        }
        //剪辑工具适配器
        val clipToolAdapter = ToolDoneAdapter(clipToolList)
        fragment.binding.clipTools.clipToolsRecyclerView.layoutManager = gridLayoutManager
        fragment.binding.clipTools.clipToolsRecyclerView.adapter = clipToolAdapter
        gridLayoutManager.spanSizeLookup = object: GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                //展位占多少列
                return when (position) {
                    // Positions 0 and 1 each take two of the four columns, so together they fill
                    // the first row. From position 2 on each cell takes one column, so seven
                    // models lay out as rows of 2, 4 and 1.
                    0 -> 2
                    1-> 2
                    else -> 1
                }
            }
        }
        // The tapped item is read from the adapter's data by position, and its click() decides
        // between routing to the tool and showing the unlock dialog.
        clipToolAdapter.setOnItemClickListener { adapter, view, position ->
            val item = clipToolAdapter.data[position]
            item.click()
        }
    }

}
