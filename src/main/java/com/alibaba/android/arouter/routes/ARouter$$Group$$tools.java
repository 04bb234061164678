/*
 * Puts ten "tools" group routes into the caller's map, each binding a path to an activity for a
 * video edit, a download or a translation screen. Every entry passes the same route type, group
 * name and trailing arguments, so entries differ only in key, class and stored path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zalritia.tools.ui.tools.AddWaterActivity;
import com.zalritia.tools.ui.tools.ChangeCoverActivity;
import com.zalritia.tools.ui.tools.ClipReverseActivity;
import com.zalritia.tools.ui.tools.ClipVideoActivity;
import com.zalritia.tools.ui.tools.MirrorVideoActivity;
import com.zalritia.tools.ui.tools.VideoDownloadActivity;
import com.zalritia.tools.ui.tools.VideoFreeClipActivity;
import com.zalritia.tools.ui.tools.VideoSpeedActivity;
import com.zalritia.tools.ui.tools.translation.TakePhotoActivity;
import com.zalritia.tools.ui.tools.translation.TextTranslationActivity;

import java.util.Map;

public class ARouter$$Group$$tools implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Keys may use mixed case, as "/tools/addWaterMark" does here, but each stored path is the key
    // lowercased, so a map lookup must match the key's exact casing.
    atlas.put("/tools/addWaterMark", RouteMeta.build(RouteType.ACTIVITY, AddWaterActivity.class, "/tools/addwatermark", "tools", null, -1, -2147483648));
    atlas.put("/tools/phototranslation", RouteMeta.build(RouteType.ACTIVITY, TakePhotoActivity.class, "/tools/phototranslation", "tools", null, -1, -2147483648));
    atlas.put("/tools/texttranslation", RouteMeta.build(RouteType.ACTIVITY, TextTranslationActivity.class, "/tools/texttranslation", "tools", null, -1, -2147483648));
    atlas.put("/tools/videoChangeSpeed", RouteMeta.build(RouteType.ACTIVITY, VideoSpeedActivity.class, "/tools/videochangespeed", "tools", null, -1, -2147483648));
    atlas.put("/tools/videoClip", RouteMeta.build(RouteType.ACTIVITY, ClipVideoActivity.class, "/tools/videoclip", "tools", null, -1, -2147483648));
    atlas.put("/tools/videoDownload", RouteMeta.build(RouteType.ACTIVITY, VideoDownloadActivity.class, "/tools/videodownload", "tools", null, -1, -2147483648));
    atlas.put("/tools/videoFreeClip", RouteMeta.build(RouteType.ACTIVITY, VideoFreeClipActivity.class, "/tools/videofreeclip", "tools", null, -1, -2147483648));
    // The reverse-play path opens ClipReverseActivity, not ClipVideoActivity, which serves
    // "/tools/videoClip".
    atlas.put("/tools/videoReversePlay", RouteMeta.build(RouteType.ACTIVITY, ClipReverseActivity.class, "/tools/videoreverseplay", "tools", null, -1, -2147483648));
    // Keys that are already lowercase, like this one, are stored unchanged, so the key and the
    // path are identical.
    atlas.put("/tools/videocoverchange", RouteMeta.build(RouteType.ACTIVITY, ChangeCoverActivity.class, "/tools/videocoverchange", "tools", null, -1, -2147483648));
    atlas.put("/tools/videomirror", RouteMeta.build(RouteType.ACTIVITY, MirrorVideoActivity.class, "/tools/videomirror", "tools", null, -1, -2147483648));
  }
}
