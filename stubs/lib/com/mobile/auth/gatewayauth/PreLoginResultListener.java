// Stand-in for Aliyun's one-key phone login SDK (the carrier service is not rebuilt here):
// hears whether the number was fetched ahead of the login page.
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
