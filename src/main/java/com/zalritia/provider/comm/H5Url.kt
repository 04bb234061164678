/*
 * Builds the web page addresses the app opens, most of them under one base host, plus the query
 * string sent along with them.
 */
package com.zalritia.provider.comm

import com.zalritia.core.ext.getAppVersionName
import com.zalritia.core.ext.getFlavor
import com.zalritia.core.utils.DeviceUtil
import com.zalritia.core.utils.UtilUUID
import com.zalritia.provider.user.UserManager

object H5Url {
    const val BaseUrl = "https://api.appservice.example"


    //验证码
    const val codeSendVertify = "${BaseUrl}/static/tiktok/tkhelper/verifycode.html"

    // 使用协议
    const val useAgreement = "${BaseUrl}/client_v1/protocol/useragreement"

    //用户协议
    const val userAgreement = "${BaseUrl}/client_v1/protocol/useragreement"

    //隐私协议
    const val privacyAgreement = "https://api.docs-mirror.example/static/tiktok/article/tkhelper.html?id=179"

    //购买会员协议
    const val buyVipMemberAgreement = "${BaseUrl}/article/tkhelper-member-purchase-agreement"

    // 分享
    const val shareFriend = "${BaseUrl}/static/tiktok/guide2/guide.html"

    //淘宝购买
    const val tbPayUrl = "${BaseUrl}/static/tiktok/buy/buy.html?v=4"



    /**
     * Returns a query string with no leading ? or &, so callers must join it themselves; token is
     * empty when no user is logged in, and platform is 18 on an emulator and 16 otherwise.
     */
    fun h5params(): String {
        return "token=${UserManager.instance.userInfo?.token ?: ""}&version=${getAppVersionName()}&app=${getFlavor()}&mask=${UtilUUID.getMyUUID()}&platform=${if (DeviceUtil.isEmulator()) "18" else "16"}"
    }
}
