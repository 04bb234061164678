/*
 * Outcomes for the tool ranking page: a loaded tool list, a payment payload, or a load failure.
 */
package com.zalritia.home

import com.zalritia.provider.model.TkToolModel

/**
 * 工具榜
 */
sealed interface ToolPageState {
    data class TKList(val model: List<TkToolModel>) : ToolPageState

    data class TKPay(val model: Any) : ToolPageState

    //加载数据失败
    object LoadFailed : ToolPageState
}
