/*
 * An app-owned subclass of the GeTui SDK PushService with no overrides.
 */
package com.zalritia.tk.getui

import com.igexin.sdk.PushService

class GeTuiPushService : PushService() {
}
