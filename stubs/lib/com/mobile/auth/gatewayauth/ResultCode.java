// Stand-in for Aliyun's one-key phone login SDK (the carrier service is not rebuilt here):
// the result codes this stand-in reports.
package com.mobile.auth.gatewayauth;

public final class ResultCode {
    private ResultCode() {}

    /** The login token is ready. */
    public static final String CODE_SUCCESS = "600000";
    /** The login page was shown. */
    public static final String CODE_AUTH_PAGE_SHOWN = "600001";
    /** The device can use one-key login. */
    public static final String CODE_ENV_CHECK_SUCCESS = "600024";
    /** The device's SIM card is not ready, so one-key login cannot be used. */
    public static final String CODE_ERROR_NO_SIM = "600007";
}
