/*
 * Adds the four "me" group routes to the caller's map, each binding a path to the activity for
 * feedback, the message center, recharge or verify-code login.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belnoren.mine.ui.feedback.YiJianFanKuiActivity;
import com.belnoren.mine.ui.login.VerifyCodeLoginActivity;
import com.belnoren.mine.ui.message.MessageActivity;
import com.belnoren.mine.ui.recharge.RechargeWebActivity;

import java.util.Map;

public class ARouter$$Group$$me implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/me/feedback", RouteMeta.build(RouteType.ACTIVITY, YiJianFanKuiActivity.class, "/me/feedback", "me", null, -1, -2147483648));
    // The map key keeps "messageCenter" in mixed case while the path stored in the RouteMeta is
    // lowercased, so a lookup in this map must use the key's exact casing.
    atlas.put("/me/messageCenter", RouteMeta.build(RouteType.ACTIVITY, MessageActivity.class, "/me/messagecenter", "me", null, -1, -2147483648));
    atlas.put("/me/recharge", RouteMeta.build(RouteType.ACTIVITY, RechargeWebActivity.class, "/me/recharge", "me", null, -1, -2147483648));
    atlas.put("/me/verifyCodeLogin", RouteMeta.build(RouteType.ACTIVITY, VerifyCodeLoginActivity.class, "/me/verifycodelogin", "me", null, -1, -2147483648));
  }
}
