/*
 * Closed set of results the tools page observes: the tool list, a payment result, or a failed list
 * load.
 */
package com.zalritia.tools.viewmodel

import com.zalritia.provider.model.TkToolModel

sealed interface ToolPageState {

    /**
     * tk工具
     */
    data class TKList(
        val model: List<TkToolModel>
    ): ToolPageState

    /**
     * tk工具付款
     */
    data class TKPay(
        val model: Any
    ): ToolPageState

    /**
     * 加载列表失败
     */
    object LoadFailed: ToolPageState
}
