package com.zalritia.home;

public final class R {
  private R() {}

  public static final class anim {
    public static final int home_notice_in = 0x7f01001f;

    public static final int home_notice_out = 0x7f010020;

    private anim() {}
  }

  public static final class color {
    public static final int home_text_notice_color = 0x7f0600fc;

    private color() {}
  }

  public static final class drawable {
    public static final int bg_home_notice = 0x7f080061;

    public static final int drawable_item_commit_img_select = 0x7f0800ad;

    private drawable() {}
  }

  public static final class id {
    public static final int appBar = 0x7f090077;

    public static final int connectService = 0x7f0900df;

    public static final int flowView = 0x7f090162;

    public static final int hotNews = 0x7f090182;

    public static final int image_close = 0x7f09018b;

    public static final int img_again = 0x7f090190;

    public static final int include_banner = 0x7f090195;

    public static final int item_detail_container = 0x7f0901a3;

    public static final int ll = 0x7f0901cf;

    public static final int load_image = 0x7f0901d2;

    public static final int message = 0x7f090205;

    public static final int middleBanner = 0x7f090207;

    public static final int notice = 0x7f090241;

    public static final int noticeContent = 0x7f090242;

    public static final int optionLayout = 0x7f090253;

    public static final int refreshLayout = 0x7f090290;

    public static final int title = 0x7f090335;

    public static final int toolLogo = 0x7f090341;

    public static final int toolName = 0x7f090342;

    public static final int toolNavBar = 0x7f090343;

    public static final int toolbar = 0x7f090344;

    public static final int toolbar_layout = 0x7f090345;

    public static final int topBanner = 0x7f090347;

    public static final int topBg = 0x7f090348;

    public static final int view = 0x7f09038e;

    private id() {}
  }

  public static final class layout {
    public static final int dialog_event = 0x7f0c0053;

    public static final int fragment_home = 0x7f0c006b;

    public static final int item_connect_service_float = 0x7f0c0079;

    public static final int item_tool_nav = 0x7f0c0089;

    public static final int itme_home_notice = 0x7f0c008f;

    public static final int view_home_header = 0x7f0c00f2;

    private layout() {}
  }

  public static final class mipmap {
    public static final int ic_connect_service_float = 0x7f0e000c;

    public static final int ic_home_connect_service = 0x7f0e0014;

    public static final int ic_home_message = 0x7f0e0015;

    public static final int ic_home_message_active = 0x7f0e0016;

    public static final int ic_home_notice = 0x7f0e0017;

    public static final int ic_home_tool_blogger_list = 0x7f0e0018;

    public static final int ic_home_tool_clear_watermark = 0x7f0e0019;

    public static final int ic_home_tool_more = 0x7f0e001a;

    public static final int ic_home_tool_news = 0x7f0e001b;

    public static final int ic_home_tool_text_translation = 0x7f0e001c;

    public static final int ic_home_tool_tktool = 0x7f0e001d;

    public static final int ic_home_tool_video_clip = 0x7f0e001e;

    public static final int ic_home_tool_video_download = 0x7f0e001f;

    public static final int ic_home_tools_change_speed = 0x7f0e0020;

    public static final int ic_home_tools_clip = 0x7f0e0021;

    public static final int ic_home_tools_free_clip = 0x7f0e0022;

    public static final int ic_home_tools_reverse_play = 0x7f0e0023;

    public static final int ic_home_top_bg = 0x7f0e0024;

    public static final int imageclose = 0x7f0e0065;

    public static final int weixuanzequan = 0x7f0e0088;

    public static final int xuanzegou = 0x7f0e008f;

    private mipmap() {}
  }
}
