/*
 * Shows two fixed operation tools, text translation and then photo translation, in the fragment's
 * operationTools list, and forwards taps to each tool's click(). Server models arrive later
 * through setData, which attaches each model to the tool with the same sign and redraws the list.
 */
package com.zalritia.tools.helper

import com.zalritia.provider.model.TkToolModel
import com.zalritia.tools.TKToolsFragment
import com.zalritia.tools.adapter.ToolAdapter
import com.zalritia.tools.helper.tools.BaseToolsStrategy
import com.zalritia.tools.helper.tools.TakePhotoTranslationTool
import com.zalritia.tools.helper.tools.TextTranslationTool

class OperationToolHelper(private val fragment: TKToolsFragment) {

    //运营工具适配器
    private val toolAdapter by lazy {
        // Created on first access, which happens in init. Both tools start without a model, so
        // their names come from string resources until setData runs.
        ToolAdapter(arrayListOf<BaseToolsStrategy>(TextTranslationTool(fragment),TakePhotoTranslationTool(fragment)))
    }

    init {
        fragment.binding.operationTools.recyclerView.adapter = toolAdapter
        initListener()
    }

    //初始化Listener
    private fun initListener() {
        toolAdapter.setOnItemClickListener { adapter, view, position ->
            val item = toolAdapter.data[position]
            item.click()
        }
    }

    fun setData(model:List<TkToolModel>){
        toolAdapter.data.forEach { toolStrategy ->
            model.forEach {
                // A model attaches only when its sign equals the tool's sign(); for example, a
                // model with sign "photo_translate" goes to TakePhotoTranslationTool. Unmatched
                // models are ignored, and a later model with the same sign overwrites an earlier
                // one. The type check is needed because the list is typed as ToolStrategy, which
                // has no model field.
                if (toolStrategy.sign() == it.sign && toolStrategy is BaseToolsStrategy){
                    toolStrategy.tkToolModel = it
                }
            }
        }
        toolAdapter.notifyDataSetChanged()
    }
}
