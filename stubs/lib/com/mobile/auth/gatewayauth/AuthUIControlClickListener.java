// Stand-in for Aliyun's one-key phone login SDK (the carrier service is not rebuilt here):
// hears taps on the login page's own controls (code 700000..700004, details as JSON).
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
