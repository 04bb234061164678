// Stand-in for Aliyun's one-key phone login SDK (the carrier service is not rebuilt here): the
// look of the login page. This stand-in shows no page, so the settings are only kept, by name.
package com.mobile.auth.gatewayauth;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class AuthUIConfig {
    private final Map<String, Object> settings;

    private AuthUIConfig(Map<String, Object> settings) {
        this.settings = Collections.unmodifiableMap(new LinkedHashMap<>(settings));
    }

    /** A setting by the name of its setter without "set", e.g. "NavColor"; arrays for pairs. */
    public Object get(String name) {
        return settings.get(name);
    }

    public static class Builder {
        private final Map<String, Object> settings = new LinkedHashMap<>();

        private Builder keep(String name, Object value) {
            settings.put(name, value);
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) { return keep("AppPrivacyOne", new String[] {name, url}); }

        public Builder setAppPrivacyTwo(String name, String url) { return keep("AppPrivacyTwo", new String[] {name, url}); }

        public Builder setAppPrivacyColor(int baseColor, int protocolColor) { return keep("AppPrivacyColor", new int[] {baseColor, protocolColor}); }

        public Builder setSwitchAccHidden(boolean hidden) { return keep("SwitchAccHidden", hidden); }

        public Builder setLogBtnToastHidden(boolean hidden) { return keep("LogBtnToastHidden", hidden); }

        public Builder setNavColor(int color) { return keep("NavColor", color); }

        public Builder setStatusBarColor(int color) { return keep("StatusBarColor", color); }

        public Builder setWebViewStatusBarColor(int color) { return keep("WebViewStatusBarColor", color); }

        public Builder setLightColor(boolean light) { return keep("LightColor", light); }

        public Builder setWebNavTextSizeDp(int sizeDp) { return keep("WebNavTextSizeDp", sizeDp); }

        public Builder setAuthPageActIn(String enterAnim, String exitAnim) { return keep("AuthPageActIn", new String[] {enterAnim, exitAnim}); }

        public Builder setAuthPageActOut(String enterAnim, String exitAnim) { return keep("AuthPageActOut", new String[] {enterAnim, exitAnim}); }

        public Builder setProtocolShakePath(String anim) { return keep("ProtocolShakePath", anim); }

        public Builder setVendorPrivacyPrefix(String prefix) { return keep("VendorPrivacyPrefix", prefix); }

        public Builder setVendorPrivacySuffix(String suffix) { return keep("VendorPrivacySuffix", suffix); }

        public Builder setPageBackgroundPath(String drawable) { return keep("PageBackgroundPath", drawable); }

        public Builder setLogoImgPath(String drawable) { return keep("LogoImgPath", drawable); }

        public Builder setLogBtnBackgroundPath(String drawable) { return keep("LogBtnBackgroundPath", drawable); }

        public Builder setScreenOrientation(int orientation) { return keep("ScreenOrientation", orientation); }

        public AuthUIConfig create() {
            return new AuthUIConfig(settings);
        }
    }
}
