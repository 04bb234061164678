/*
 * Holds route path strings as compile-time constants, grouped into nested objects for the app, the
 * me section and the tools section. The outer class has no members of its own, so callers read a
 * path as, for example, RoutePath.ToolsRoute.tools_videoClipPagePath.
 */
package com.zalritia.provider.route

class RoutePath {
    object AppRoute {
        const val mainPagePath = "/app/main"
    }

    object MineRoute {
        /**
         * Every path in this group starts with "/me/", just as app paths start with "/app/" and
         * tool paths with "/tools/".
         */
        const val messagePagePath = "/me/messageCenter"
        const val feedbackPagePath = "/me/feedback"
        const val loginOfVerifyCodePagePath = "/me/verifyCodeLogin"
        const val rechargePagePath = "/me/recharge"
    }

    object ToolsRoute {
        //-------------------------------------------------------------------视频处理
        const val tools_videoCoverChangePath = "/tools/videocoverchange"//换封面
        const val tools_videoClipPagePath = "/tools/videoClip"//视频裁剪
        const val tools_videoChangeSpeedPagePath = "/tools/videoChangeSpeed"//视频变速
        const val tools_videoReversePlayPagePath = "/tools/videoReversePlay"//视频倒放
        const val tools_videoAddWaterMarkPagePath = "/tools/addWaterMark"//视频水印
        const val tools_videoDownloadPagePath = "/tools/videoDownload"//视频下载
        /**
         * This path segment is all lowercase, unlike camel-case neighbours such as
         * "/tools/videoClip", so refer to the constant rather than retyping the string.
         */
        const val tools_videoMirrorpagePath = "/tools/videomirror"//视频加镜像
        const val tools_videoFreeClipPagePath = "/tools/videoFreeClip"//视频自定义裁剪

        //------------------------------------------------------------------翻译
        const val tools_translationPhotoPath = "/tools/phototranslation"//照片翻译
        const val tools_translationTextPath = "/tools/texttranslation"//文本翻译
    }


}
