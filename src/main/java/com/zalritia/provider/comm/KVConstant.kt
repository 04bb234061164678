/*
 * Keys under which login info, support links and authorization status are kept in key-value
 * storage.
 */
package com.zalritia.provider.comm

object KVConstant {
    const val kv_userLoginInfo = "userLoginInfo"
    const val kv_wechat_kefu_url = "kvwechatkefuurl"
    const val kv_kefu_url = "kefuUrl"
    const val kv_app_authorization = "appAuthorizationStatus"
}
