// Stand-in for Aliyun's one-key phone login SDK (the carrier service is not rebuilt here):
// receives the helper's results, each a JSON text that TokenRet.fromJson reads.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
