/*
 * Three top-level hash maps share tool-name keys: two map each tool to a drawable resource, one
 * from the active images and one from the normal images, and the third maps it to a route path
 * string. A tool name can be looked up in whichever map is needed; the route map has eleven keys
 * and each image map nine, so the two keys only in the route map give null from either image map.
 */
package com.zalritia.home.data

import com.zalritia.tools.R

val toolsImageMap = hashMapOf<String,Int>().apply {
        put("视频下载",R.mipmap.ic_video_download_tool_bg)
        put("加水印",R.mipmap.ic_video_add_watemark)
        put("自由裁剪",R.mipmap.ic_tools_free_clip_active)
        put("去水印",R.mipmap.ic_tools_clear_watermark_active)
        put("视频剪辑",R.mipmap.ic_tools_clip_active)
        put("视频倒放",R.mipmap.ic_tools_reverse_play_active)
        put("视频变速",R.mipmap.ic_tools_change_speed_active)
        put("视频镜像",R.mipmap.ic_tools_mirror_active)
        put("更改封面",R.mipmap.ic_tools_change_cover_active)
    }

val toolsNormalImageMap = hashMapOf<String,Int>().apply {
    // The first two entries use the same resources as in toolsImageMap.
    put("视频下载",R.mipmap.ic_video_download_tool_bg)
    put("加水印",R.mipmap.ic_video_add_watemark)
    put("自由裁剪",R.mipmap.ic_tools_free_clip_normal)
    put("去水印",R.mipmap.ic_tools_clear_watermark_normal)
    put("视频剪辑",R.mipmap.ic_tools_clip_normal)
    put("视频倒放",R.mipmap.ic_tools_reverse_play_normal)
    put("视频变速",R.mipmap.ic_tools_change_speed_normal)
    put("视频镜像",R.mipmap.ic_tools_mirror_normal)
    put("更改封面",R.mipmap.ic_tools_change_cover_normal)
}

val toolsBlock = hashMapOf<String,String>().apply {
    put("视频下载", "/tools/videoDownload")
    put("加水印", "/tools/addWaterMark")
    put("自由裁剪", "/tools/videoFreeClip")
    put("去水印", "/tools/addWaterMark")
    put("视频剪辑", "/tools/videoClip")
    put("视频倒放", "/tools/videoReversePlay")
    put("视频变速", "/tools/videoChangeSpeed")
    put("视频镜像", "/tools/videomirror")
    put("更改封面", "/tools/videocoverchange")
    put("智能翻译", "/tools/texttranslation")
    put("拍照翻译", "/tools/phototranslation")
}
