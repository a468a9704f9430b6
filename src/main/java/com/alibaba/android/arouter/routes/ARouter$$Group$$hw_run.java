/*
 * Registers the two fragment routes of the "hw_run" group into the caller's route map, keyed by
 * path, so the router can resolve each path to its fragment class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zm.sport_zy.fragment.MljhrjDakaFragment;
import com.zm.sport_zy.fragment.MljhrjTrainFragment;

import java.util.Map;

public class ARouter$$Group$$hw_run implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each entry passes no parameter-type map, priority -1 and extra Integer.MIN_VALUE; put
    // replaces any entry already stored under the same path.
    atlas.put("/hw_run/mljhrj_daka", RouteMeta.build(RouteType.FRAGMENT, MljhrjDakaFragment.class, "/hw_run/mljhrj_daka", "hw_run", null, -1, Integer.MIN_VALUE));
    atlas.put("/hw_run/mljhrj_train", RouteMeta.build(RouteType.FRAGMENT, MljhrjTrainFragment.class, "/hw_run/mljhrj_train", "hw_run", null, -1, Integer.MIN_VALUE));
  }
}
