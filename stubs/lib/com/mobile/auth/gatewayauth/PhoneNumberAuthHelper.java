// Stand-in for Aliyun's one-key phone login SDK (the carrier service is not rebuilt here): shows no
// login page and asks no carrier. The environment check always passes, and getLoginToken answers
// "page shown" (600001) then success (600000) with a token made from this device, so the app goes
// on to its server with it. All answers arrive on the main thread.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import org.json.JSONException;
import org.json.JSONObject;

public class PhoneNumberAuthHelper {
    /** The carrier name this stand-in reports. */
    public static final String VENDOR = "standin";

    private static PhoneNumberAuthHelper instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Reporter reporter = new Reporter();
    private final Map<String, AuthRegisterViewConfig> addedViews = new LinkedHashMap<>();
    private TokenResultListener listener;
    private String authSdkInfo;
    private AuthUIControlClickListener uiClickListener;
    private AuthUIConfig uiConfig;

    private PhoneNumberAuthHelper() {}

    /** The one helper of the process; each call sets the listener that hears the results. */
    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    /** The logging switch. */
    public static class Reporter {
        private boolean loggerEnabled;

        public void setLoggerEnable(boolean enabled) {
            loggerEnabled = enabled;
        }

        public boolean isLoggerEnabled() {
            return loggerEnabled;
        }
    }

    public Reporter getReporter() {
        return reporter;
    }

    /** The app's key for the SDK; kept as given and never read or sent. */
    public void setAuthSDKInfo(String info) {
        authSdkInfo = info;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    /** Answers 600024: this device can use one-key login. */
    public void checkEnvAvailable(int type) {
        deliver(ResultCode.CODE_ENV_CHECK_SUCCESS, "terminal supports one-key login", null);
    }

    /** Answers success at once: there is nothing to fetch ahead. */
    public void accelerateLoginPage(int timeout, PreLoginResultListener preListener) {
        main.post(() -> preListener.onTokenSuccess(VENDOR));
    }

    /** Answers 600001 (page shown) and then 600000 with this device's token. */
    public void getLoginToken(Context context, int timeout) {
        deliver(ResultCode.CODE_AUTH_PAGE_SHOWN, "login page shown", null);
        deliver(ResultCode.CODE_SUCCESS, "token ready", deviceToken(context));
    }

    /**
     * "standin-" and a UUID made from the device's ANDROID_ID, its build fingerprint and the
     * app's package: the same on every call on one device.
     */
    public static String deviceToken(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = androidId + "|" + Build.FINGERPRINT + "|" + context.getPackageName();
        return "standin-" + UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8));
    }

    public void hideLoginLoading() {}

    public void quitLoginPage() {}

    public void setUIClickListener(AuthUIControlClickListener listener) {
        uiClickListener = listener;
    }

    public void removeAuthRegisterXmlConfig() {}

    public void removeAuthRegisterViewConfig() {
        addedViews.clear();
    }

    public void addAuthRegistViewConfig(String name, AuthRegisterViewConfig config) {
        addedViews.put(name, config);
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        uiConfig = config;
    }

    /** Posts a result to whichever listener is set when it arrives. */
    private void deliver(String code, String msg, String token) {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code).put("msg", msg).put("vendorName", VENDOR)
                    .put("requestId", UUID.randomUUID().toString());
            if (token != null) {
                json.put("token", token);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        String ret = json.toString();
        main.post(() -> {
            TokenResultListener current = listener;
            if (current != null) {
                current.onTokenSuccess(ret);
            }
        });
    }
}
