// Stand-in for the GeTui push SDK's PushManager (the push service is not rebuilt here): initialize
// starts the app's push service, and registerPushIntentService keeps the app's intent service and
// hands it this device's client id (ACTION_CLIENT_ID), as the push service does once it is up.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private Class<?> intentService;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<?> pushService) {
        context.startService(new Intent(context, pushService));
    }

    public void registerPushIntentService(Context context, Class<?> intentService) {
        this.intentService = intentService;
        context.startService(new Intent(context, intentService).setAction(GTIntentService.ACTION_CLIENT_ID)
                .putExtra("clientid", clientId(context)));
    }

    /** The same on every call on one device: a hex id made from its ANDROID_ID, fingerprint and the app's package. */
    private static String clientId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = androidId + "|" + Build.FINGERPRINT + "|" + context.getPackageName();
        return UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }
}
