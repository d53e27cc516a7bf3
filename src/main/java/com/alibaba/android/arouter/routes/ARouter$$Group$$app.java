/*
 * Registers the "app" route group with ARouter. loadInto fills the shared route map with two
 * activity routes, so navigating to "/app/detail" or "/app/record" opens the red-packet detail or
 * record activity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.netease.nim.uikit.business.redpackage.Activity.RedPacketDetailActivity;
import com.netease.nim.uikit.business.redpackage.Activity.RedPacketRecordActivity;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each path is its own map key, so a later put with the same path would replace this entry.
    atlas.put("/app/detail", RouteMeta.build(RouteType.ACTIVITY, RedPacketDetailActivity.class, "/app/detail", "app", null, -1, -2147483648));
    atlas.put("/app/record", RouteMeta.build(RouteType.ACTIVITY, RedPacketRecordActivity.class, "/app/record", "app", null, -1, -2147483648));
  }
}
