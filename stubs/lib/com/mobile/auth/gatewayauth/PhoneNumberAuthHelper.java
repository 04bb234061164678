// Stand-in for Aliyun's one-key phone login SDK (the carrier service is not rebuilt here): shows no
// login page and asks no carrier. With the device's SIM card ready, the environment check passes,
// and getLoginToken answers "page shown" (600001) then success (600000) with a token made from this
// device, so the app goes on to its server with it; without one, both fail with 600007. All answers
// arrive on the main thread.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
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
    private Context context;

    private PhoneNumberAuthHelper() {}

    /** The one helper of the process; each call sets the listener that hears the results. */
    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        instance.context = context;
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

    /** Answers 600024: this device can use one-key login; fails when its SIM card is not ready. */
    public void checkEnvAvailable(int type) {
        if (!simReady(context)) {
            deliver(ResultCode.CODE_ERROR_NO_SIM, "no SIM card", null);
            return;
        }
        deliver(ResultCode.CODE_ENV_CHECK_SUCCESS, "terminal supports one-key login", null);
    }

    /** Answers success at once: there is nothing to fetch ahead. */
    public void accelerateLoginPage(int timeout, PreLoginResultListener preListener) {
        main.post(() -> preListener.onTokenSuccess(VENDOR));
    }

    /** Answers 600001 (page shown) and then 600000 with this device's token; 600007 with no ready SIM card. */
    public void getLoginToken(Context context, int timeout) {
        if (!simReady(context)) {
            deliver(ResultCode.CODE_ERROR_NO_SIM, "no SIM card", null);
            return;
        }
        deliver(ResultCode.CODE_AUTH_PAGE_SHOWN, "login page shown", null);
        deliver(ResultCode.CODE_SUCCESS, "token ready", deviceToken(context));
    }

    private static boolean simReady(Context context) {
        TelephonyManager phone = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return phone != null && phone.getSimState() == TelephonyManager.SIM_STATE_READY;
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

    /** Posts a result to the listener set when it was asked for: a failure for 600007, else a success. */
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
        TokenResultListener current = listener;
        main.post(() -> {
            if (current == null) {
                return;
            }
            if (ResultCode.CODE_ERROR_NO_SIM.equals(code)) {
                current.onTokenFailed(ret);
            } else {
                current.onTokenSuccess(ret);
            }
        });
    }
}
