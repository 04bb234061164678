/*
 * Describes one menu row: icon resource, label text and click action.
 */
package com.belnoren.mine.ui

data class MineItem(val ivIcon: Int, val tvStr: String, val click: () -> Unit)
