/*
 * One page of list items, plus the counters that describe its paging.
 */
package com.zalritia.provider.net

data class ListData<T>(
    val list: List<T>,
    val page_size: Int,
    val page: Int,
    val page_total: Int,
    val total_count: Int
)
