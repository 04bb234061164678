// Stand-in for the Android_CN_OAID device-id library (the vendors' id services are not rebuilt
// here): register only remembers the application; no id service is contacted.
package com.github.gzuliyujiang.oaid;

import android.app.Application;

public final class DeviceIdentifier {
    private static Application application;

    private DeviceIdentifier() {}

    public static void register(Application app) {
        application = app;
    }
}
