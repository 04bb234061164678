// Stand-in for Aliyun's one-key phone login SDK (the carrier service is not rebuilt here):
// hears a tap on a view the app added to the login page.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface CustomInterface {
    void onClick(Context context);
}
