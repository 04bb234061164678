/*
 * Holds the WeChat app ID as a shared compile-time constant.
 */
package com.zalritia.provider.comm

object AppConstant {
    const val wxAppId = "YOUR_WX_APP_ID"

}
