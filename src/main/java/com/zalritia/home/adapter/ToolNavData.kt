/*
 * One tool entry: a drawable resource id, a label and a no-argument callback.
 */
package com.zalritia.home.adapter

data class ToolNavData(
    val toolLogo:Int,
    val toolName:String,
    val block:()->Unit
)
