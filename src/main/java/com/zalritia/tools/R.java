package com.zalritia.tools;

/** Application-specific resources for this package. */
public final class R {
  private R() {}

  public static final class array {
    public static final int arrColorOne=0x7f030000;
    public static final int arrColorSeeds=0x7f030001;
    public static final int video_tag_img_colors=0x7f030002;
    public static final int video_tag_text_colors=0x7f030003;
    private array() {}
  }

  public static final class attr {
    public static final int aspectRatioX=0x7f040045;
    public static final int aspectRatioY=0x7f040046;
    public static final int bgColorWithRadius=0x7f04008a;
    public static final int fixAspectRatio=0x7f040226;
    public static final int guidelines=0x7f04025f;
    public static final int iconRes=0x7f04027f;
    public static final int iv_radius=0x7f0402e2;
    public static final int leftThumbDrawable=0x7f040341;
    public static final int leftThumbIndex=0x7f040342;
    public static final int lineColor=0x7f040346;
    public static final int lineHeight=0x7f040347;
    public static final int maskColor=0x7f04035e;
    public static final int radius=0x7f04040f;
    public static final int rightThumbDrawable=0x7f040421;
    public static final int rightThumbIndex=0x7f040422;
    public static final int strokeColor=0x7f04047f;
    public static final int strokeWidth=0x7f040480;
    public static final int textColor=0x7f0404e1;
    public static final int thumbWidth=0x7f040505;
    public static final int tickCount=0x7f040509;
    public static final int tintColor=0x7f04050f;
    public static final int titleText=0x7f04051c;
    public static final int tv_radius=0x7f040549;
    public static final int vc_radio=0x7f040553;
    public static final int vc_slide_out_h=0x7f040554;
    private attr() {}
  }

  public static final class color {
    public static final int beauty__black50=0x7f060023;
    public static final int beauty__white50=0x7f060024;
    public static final int black=0x7f060025;
    public static final int black10=0x7f060026;
    public static final int black17=0x7f060027;
    public static final int black20=0x7f060028;
    public static final int black30=0x7f060029;
    public static final int black40=0x7f06002a;
    public static final int black50=0x7f06002b;
    public static final int black6=0x7f06002c;
    public static final int black60=0x7f06002d;
    public static final int black70=0x7f06002e;
    public static final int black80=0x7f06002f;
    public static final int black85=0x7f060030;
    public static final int black90=0x7f060031;
    public static final int black95=0x7f060032;
    public static final int black_15=0x7f060033;
    public static final int blue=0x7f060035;
    public static final int c_2c2e30=0x7f060041;
    public static final int c_2c2e30_60=0x7f060042;
    public static final int c_2f2f2e=0x7f060043;
    public static final int c_578fff=0x7f060044;
    public static final int c_c067acd5=0x7f060045;
    public static final int c_d6d6d6=0x7f060046;
    public static final int c_e5e5e5=0x7f060047;
    public static final int c_e7e7e7=0x7f060048;
    public static final int c_eeeeee=0x7f060049;
    public static final int c_f9f9f9=0x7f06004a;
    public static final int c_fd4965=0x7f06004b;
    public static final int c_fd4965_30=0x7f06004c;
    public static final int c_ff3960=0x7f06004d;
    public static final int camera__camera_welcome_view_bg=0x7f06004e;
    public static final int camera__music_volume_seek_bar_bg=0x7f06004f;
    public static final int camera__music_volume_seek_bar_progress=0x7f060050;
    public static final int camera__music_volume_seek_bar_progress_disable=0x7f060051;
    public static final int camera__select_music_text=0x7f060052;
    public static final int camera__settings_selected=0x7f060053;
    public static final int camera__settings_unselected=0x7f060054;
    public static final int charcoalGreyTwo=0x7f060059;
    public static final int color181718_90=0x7f06005b;
    public static final int color1a1825=0x7f06005c;
    public static final int color1c1b1d_80=0x7f06005d;
    public static final int color2d2c2f=0x7f06005e;
    public static final int color353437_80=0x7f06005f;
    public static final int color444648=0x7f060060;
    public static final int color818083=0x7f060061;
    public static final int colorA0A3A6=0x7f060062;
    public static final int colorAccent=0x7f060063;
    public static final int colorPrimary=0x7f060064;
    public static final int colorPrimaryDark=0x7f060065;
    public static final int colorSelected=0x7f060066;
    public static final int colorSelectedBlur=0x7f060067;
    public static final int colorSelectedBlurLight=0x7f060068;
    public static final int colorSelectedPink=0x7f060069;
    public static final int color_00FF06=0x7f06006a;
    public static final int color_0760FF=0x7f06006b;
    public static final int color_0D00FF=0x7f06006c;
    public static final int color_181818=0x7f06006d;
    public static final int color_1e1f21=0x7f06006e;
    public static final int color_20_2c2e30=0x7f06006f;
    public static final int color_2c2e30=0x7f060070;
    public static final int color_2e2e2e=0x7f060071;
    public static final int color_303030=0x7f060072;
    public static final int color_30_2c2e30=0x7f060073;
    public static final int color_5b5b5b=0x7f060074;
    public static final int color_666666=0x7f060075;
    public static final int color_67acd5=0x7f060076;
    public static final int color_808080=0x7f060077;
    public static final int color_80_2c2e30=0x7f060078;
    public static final int color_E4E4E4=0x7f060079;
    public static final int color_E8E8E8=0x7f06007a;
    public static final int color_F70B0E=0x7f06007b;
    public static final int color_FFBED4=0x7f06007c;
    public static final int color_FFC204=0x7f06007d;
    public static final int color_a2a7ae=0x7f06007e;
    public static final int color_a3d1e9=0x7f06007f;
    public static final int color_ababad=0x7f060080;
    public static final int color_b3b3b3=0x7f060081;
    public static final int color_bbbbbb=0x7f060082;
    public static final int color_black20=0x7f060083;
    public static final int color_black50=0x7f060084;
    public static final int color_black_0=0x7f060085;
    public static final int color_black_20=0x7f060086;
    public static final int color_c067acd5=0x7f060087;
    public static final int color_c1c1c1=0x7f060088;
    public static final int color_cacbcc=0x7f060089;
    public static final int color_d75036=0x7f06008a;
    public static final int color_dddddd=0x7f06008b;
    public static final int color_dialog_text_msg=0x7f06008c;
    public static final int color_dialog_text_negative=0x7f06008d;
    public static final int color_dialog_text_title=0x7f06008e;
    public static final int color_e0e0e0=0x7f06008f;
    public static final int color_e3e3e3=0x7f060090;
    public static final int color_e6e6e6=0x7f060091;
    public static final int color_e8e8e8=0x7f060092;
    public static final int color_f0f0f0=0x7f060093;
    public static final int color_f3f3f3=0x7f060094;
    public static final int color_f6ede5=0x7f060095;
    public static final int color_f6f6f8=0x7f060096;
    public static final int color_f7c69a=0x7f060097;
    public static final int color_f8e7b0=0x7f060098;
    public static final int color_fb6548=0x7f060099;
    public static final int color_fcea9e=0x7f06009a;
    public static final int color_ffefbf=0x7f06009b;
    public static final int color_home_tab_unselected=0x7f06009c;
    public static final int color_lightBlueGrey=0x7f06009d;
    public static final int color_pinkishGrey=0x7f06009e;
    public static final int color_white=0x7f06009f;
    public static final int color_white30=0x7f0600a0;
    public static final int color_white90=0x7f0600a1;
    public static final int color_white_10=0x7f0600a2;
    public static final int color_white_70=0x7f0600a3;
    public static final int color_white_80=0x7f0600a4;
    public static final int colorbfbfbf=0x7f0600a5;
    public static final int community_user_bg=0x7f0600a6;
    public static final int coolGrey=0x7f0600a7;
    public static final int cool_grey=0x7f0600a8;
    public static final int coral=0x7f0600a9;
    public static final int darkGreyTwo=0x7f0600ab;
    public static final int dark_gray=0x7f0600ac;
    public static final int gray70=0x7f0600f7;
    public static final int gray_two=0x7f0600f8;
    public static final int primary_blue=0x7f0602d8;
    public static final int primary_gray=0x7f0602db;
    public static final int primary_red=0x7f0602de;
    public static final int primary_red_dim=0x7f0602df;
    public static final int progress_color_1=0x7f0602e4;
    public static final int progress_color_2=0x7f0602e5;
    public static final int sb__background=0x7f0602ec;
    public static final int sb__text_color=0x7f0602ed;
    public static final int seek_bar_shadow_color=0x7f0602f2;
    public static final int setting__item_text_color=0x7f0602f3;
    public static final int setting__quality_item_text_color=0x7f0602f4;
    public static final int setting_bg=0x7f0602f5;
    public static final int steel_grey=0x7f0602f9;
    public static final int strongPink=0x7f0602fa;
    public static final int strongPurpule=0x7f0602fb;
    public static final int tertiary_gray=0x7f060305;
    public static final int transet=0x7f060310;
    public static final int video_blue=0x7f060312;
    public static final int video_blue_50=0x7f060313;
    public static final int watermelon=0x7f060314;
    public static final int watermelon_20=0x7f060315;
    public static final int watermelon_98=0x7f060316;
    public static final int watermelon_two_30=0x7f060317;
    public static final int white=0x7f060318;
    public static final int white10=0x7f060319;
    public static final int white15=0x7f06031a;
    public static final int white20=0x7f06031b;
    public static final int white30=0x7f06031c;
    public static final int white50=0x7f06031d;
    public static final int white60=0x7f06031e;
    public static final int white70=0x7f06031f;
    public static final int white80=0x7f060320;
    public static final int white85=0x7f060321;
    public static final int white90=0x7f060322;
    public static final int white95=0x7f060323;
    public static final int whiteThree=0x7f060324;
    public static final int white_two=0x7f060326;
    private color() {}
  }

  public static final class drawable {
    public static final int add_water_shape=0x7f080057;
    public static final int add_water_text_shape=0x7f080058;
    public static final int bg_black=0x7f08005b;
    public static final int bianjilazhuai=0x7f08006c;
    public static final int bili11=0x7f08006d;
    public static final int bili169=0x7f08006e;
    public static final int bili34=0x7f08006f;
    public static final int bili43=0x7f080070;
    public static final int bili916=0x7f080071;
    public static final int camera__common_white=0x7f08007a;
    public static final int cover_shape=0x7f08007b;
    public static final int drawable_seekbar_shape=0x7f0800ae;
    public static final int duihao=0x7f0800af;
    public static final int duihao_image_shape=0x7f0800b0;
    public static final int fengmian=0x7f0800cd;
    public static final int ke=0x7f0800f5;
    public static final int lucency=0x7f0800f6;
    public static final int seekbar=0x7f080123;
    public static final int seekbar_drawable=0x7f080124;
    public static final int shangxiajingxianglan=0x7f080125;
    public static final int shangxiajingxinaghui=0x7f080126;
    public static final int shanjian=0x7f080127;
    public static final int shape_bg_subtitles_edit_text=0x7f080128;
    public static final int shape_buyvip_dialog_atonce_recharge=0x7f080129;
    public static final int shape_lock_corner_mark=0x7f08012a;
    public static final int shape_tools_corner_mark=0x7f080135;
    public static final int shape_translation_language_top_line=0x7f080137;
    public static final int shuiyintupian=0x7f08013a;
    public static final int tag_select_white_border_corners=0x7f08013b;
    public static final int water_edit_shape=0x7f080143;
    public static final int waterhuaban=0x7f080144;
    public static final int waterjianpan=0x7f080145;
    public static final int wenzishuiyin=0x7f080146;
    public static final int ziyou=0x7f080147;
    public static final int zuoyoujingxianghui=0x7f080148;
    public static final int zuoyoujingxianglan=0x7f080149;
    private drawable() {}
  }

  public static final class id {
    public static final int add_water_image=0x7f090063;
    public static final int add_water_text=0x7f090064;
    public static final int add_water_text_1=0x7f090065;
    public static final int albumSelect=0x7f090069;
    public static final int alphe_text=0x7f090071;
    public static final int back=0x7f090082;
    public static final int bgVipContent=0x7f09008d;
    public static final int bottomTip=0x7f090092;
    public static final int bottomView=0x7f090093;
    public static final int cancel=0x7f0900a3;
    public static final int checkBox=0x7f0900b2;
    public static final int clip1=0x7f0900c1;
    public static final int clip2=0x7f0900c2;
    public static final int clip3=0x7f0900c3;
    public static final int clip4=0x7f0900c4;
    public static final int clip5=0x7f0900c5;
    public static final int clip6=0x7f0900c6;
    public static final int clipTime=0x7f0900c7;
    public static final int clipTools=0x7f0900c8;
    public static final int clipToolsRecyclerView=0x7f0900c9;
    public static final int color_bar=0x7f0900d2;
    public static final int color_text=0x7f0900d3;
    public static final int commitment=0x7f0900d7;
    public static final int complete=0x7f0900da;
    public static final int confirm=0x7f0900dd;
    public static final int constraint_bottom=0x7f0900e2;
    public static final int content=0x7f0900e5;
    public static final int controllerLayout=0x7f0900e9;
    public static final int copy=0x7f0900eb;
    public static final int cover_select_ll=0x7f0900ef;
    public static final int cropImageView=0x7f0900f0;
    public static final int cropVideoView=0x7f0900f1;
    public static final int cropView=0x7f0900f2;
    public static final int download=0x7f090118;
    public static final int durationStr=0x7f090122;
    public static final int finish_image=0x7f090154;
    public static final int from=0x7f090167;
    public static final int guideline1=0x7f090178;
    public static final int guideline2=0x7f090179;
    public static final int imageView=0x7f090189;
    public static final int image_clip=0x7f09018a;
    public static final int input=0x7f09019a;
    public static final int inputLimit=0x7f09019b;
    public static final int iv=0x7f0901a5;
    public static final int iv_close=0x7f0901ae;
    public static final int iv_pull=0x7f0901b5;
    public static final int key=0x7f0901bd;
    public static final int leftRotating=0x7f0901c2;
    public static final int lineFrame=0x7f0901ca;
    public static final int linkInput=0x7f0901cc;
    public static final int mark=0x7f0901ea;
    public static final int mask=0x7f0901eb;
    public static final int off=0x7f09024a;
    public static final int on=0x7f09024b;
    public static final int onTouch=0x7f09024f;
    public static final int operationLayout=0x7f090251;
    public static final int operationTools=0x7f090252;
    public static final int photo=0x7f09026d;
    public static final int playView=0x7f09026f;
    public static final int play_frame=0x7f090270;
    public static final int playerView=0x7f090271;
    public static final int reTranslation=0x7f090286;
    public static final int rechargeBg=0x7f090287;
    public static final int recyclerView=0x7f09028c;
    public static final int resourcesContent=0x7f090293;
    public static final int rightRotating=0x7f090297;
    public static final int rvFrame=0x7f0902a1;
    public static final int seekBar=0x7f0902b9;
    public static final int seek_radius=0x7f0902ba;
    public static final int selectAreaView=0x7f0902bc;
    public static final int selectTip=0x7f0902bd;
    public static final int selectView=0x7f0902be;
    public static final int shangxia_image=0x7f0902c6;
    public static final int shangxia_text=0x7f0902c7;
    public static final int subeditviewContainer=0x7f0902fc;
    public static final int subtitlesEditView=0x7f0902ff;
    public static final int takePhoto=0x7f090312;
    public static final int testImage=0x7f090314;
    public static final int text_clip=0x7f090322;
    public static final int title=0x7f090335;
    public static final int titleBar=0x7f090336;
    public static final int tkplayer=0x7f09033d;
    public static final int to=0x7f09033e;
    public static final int toolLogo=0x7f090341;
    public static final int toolName=0x7f090342;
    public static final int topOptionLayout=0x7f090349;
    public static final int translation=0x7f090355;
    public static final int translationResult=0x7f090356;
    public static final int tv=0x7f090358;
    public static final int tv_content=0x7f090361;
    public static final int useMethod=0x7f090377;
    public static final int v_bg=0x7f09037d;
    public static final int value=0x7f09037e;
    public static final int videoDownloadTool=0x7f090383;
    public static final int videoDownloadToolLockedMark=0x7f090384;
    public static final int videoDownloadToolSubTitle=0x7f090385;
    public static final int videoDownloadToolTitle=0x7f090386;
    public static final int videoWaterMarkTool=0x7f090387;
    public static final int videoWaterMarkToolLockedMark=0x7f090388;
    public static final int videoWaterMarkToolSubTitle=0x7f090389;
    public static final int videoWaterMarkToolTitle=0x7f09038a;
    public static final int video_image=0x7f09038c;
    public static final int viewFinder=0x7f09038f;
    public static final int view_1=0x7f090391;
    public static final int water_bottom_view=0x7f09039a;
    public static final int water_edit=0x7f09039b;
    public static final int water_huapan_image=0x7f09039c;
    public static final int water_jianpan_image=0x7f09039d;
    public static final int zoomFrameLayout=0x7f0903b0;
    public static final int zuoyou_image=0x7f0903b1;
    public static final int zuoyou_text=0x7f0903b2;
    private id() {}
  }

  public static final class layout {
    public static final int activity_add_water=0x7f0c001d;
    public static final int activity_change_cover=0x7f0c001e;
    public static final int activity_clip_video=0x7f0c0020;
    public static final int activity_flip_video=0x7f0c0022;
    public static final int activity_free_clip_video=0x7f0c0023;
    public static final int activity_reverse_video=0x7f0c002c;
    public static final int activity_speed_video=0x7f0c002e;
    public static final int activity_tool_edit_translation_photo=0x7f0c0030;
    public static final int activity_tool_take_photo=0x7f0c0031;
    public static final int activity_tool_text_translation=0x7f0c0032;
    public static final int activity_tool_video_download=0x7f0c0033;
    public static final int activity_water_mark=0x7f0c0036;
    public static final int dialog_tools_buy_vip=0x7f0c0056;
    public static final int dialog_translation_support_language=0x7f0c0058;
    public static final int fragment_tk_tools=0x7f0c0073;
    public static final int include_video_clip_tools=0x7f0c0076;
    public static final int include_video_operation_tools=0x7f0c0077;
    public static final int item_tag_img=0x7f0c0085;
    public static final int item_tag_text=0x7f0c0086;
    public static final int item_tool=0x7f0c0088;
    public static final int item_translation_support_language=0x7f0c008b;
    public static final int item_video_frame=0x7f0c008c;
    public static final int layout_add_water_bottom=0x7f0c0090;
    public static final int layout_clip_view=0x7f0c0091;
    public static final int layout_subtitles_edit=0x7f0c0092;
    public static final int test=0x7f0c00db;
    public static final int tool_item_clip_view=0x7f0c00eb;
    public static final int tool_item_shuiyin_view=0x7f0c00ec;
    public static final int view_crop=0x7f0c00f1;
    public static final int view_tk_rxffmpeg_player_controller=0x7f0c00f5;
    public static final int view_tk_video_view=0x7f0c00f6;
    private layout() {}
  }

  public static final class mipmap {
    public static final int ic_circle_back=0x7f0e000b;
    public static final int ic_copy=0x7f0e000d;
    public static final int ic_exchange_black=0x7f0e0011;
    public static final int ic_left_rotating=0x7f0e0027;
    public static final int ic_photo_album=0x7f0e002d;
    public static final int ic_rignt_rotating=0x7f0e0036;
    public static final int ic_search_gray=0x7f0e0037;
    public static final int ic_take_photo=0x7f0e0044;
    public static final int ic_tk_left_thumb=0x7f0e0045;
    public static final int ic_tk_pause=0x7f0e0046;
    public static final int ic_tk_play=0x7f0e0047;
    public static final int ic_tk_right_thumb=0x7f0e0048;
    public static final int ic_toole_top_bg=0x7f0e0049;
    public static final int ic_tools_buy_vip_dialog_bg=0x7f0e004a;
    public static final int ic_tools_change_cover_active=0x7f0e004b;
    public static final int ic_tools_change_cover_normal=0x7f0e004c;
    public static final int ic_tools_change_speed_active=0x7f0e004d;
    public static final int ic_tools_change_speed_normal=0x7f0e004e;
    public static final int ic_tools_clear_watermark_active=0x7f0e004f;
    public static final int ic_tools_clear_watermark_normal=0x7f0e0050;
    public static final int ic_tools_clip_active=0x7f0e0051;
    public static final int ic_tools_clip_normal=0x7f0e0052;
    public static final int ic_tools_free_clip_active=0x7f0e0053;
    public static final int ic_tools_free_clip_normal=0x7f0e0054;
    public static final int ic_tools_global_blogger=0x7f0e0055;
    public static final int ic_tools_mirror_active=0x7f0e0056;
    public static final int ic_tools_mirror_normal=0x7f0e0057;
    public static final int ic_tools_reverse_play_active=0x7f0e0058;
    public static final int ic_tools_reverse_play_normal=0x7f0e0059;
    public static final int ic_tools_smart_translation_active=0x7f0e005a;
    public static final int ic_tools_smart_translation_normal=0x7f0e005b;
    public static final int ic_tools_translation_take_photo_active=0x7f0e005c;
    public static final int ic_tools_translation_take_photo_normal=0x7f0e005d;
    public static final int ic_tools_unlock_dialog_bg=0x7f0e005e;
    public static final int ic_translation_text_arrow=0x7f0e005f;
    public static final int ic_video_add_watemark=0x7f0e0062;
    public static final int ic_video_download_tool_bg=0x7f0e0063;
    private mipmap() {}
  }

  public static final class string {
    public static final int atonce_photo_translation=0x7f100022;
    public static final int download=0x7f10004e;
    public static final int input_language_name=0x7f100086;
    public static final int online_translation=0x7f1000e2;
    public static final int permission_dismiss_of_camera=0x7f1000e8;
    public static final int photo_left_rotating=0x7f1000ea;
    public static final int photo_right_rotating=0x7f1000eb;
    public static final int select_phone_form_album=0x7f1000f3;
    public static final int select_photo_round_of_translation=0x7f1000f4;
    public static final int tools_global_blogger=0x7f1000fa;
    public static final int tools_smart_translation=0x7f1000fb;
    public static final int tools_title_photo_translation=0x7f1000fc;
    public static final int tools_title_text_translation=0x7f1000fd;
    public static final int tools_title_video_download_no_watermark=0x7f1000fe;
    public static final int tools_tk_operating_tool=0x7f1000ff;
    public static final int tools_translation_take_photo=0x7f100100;
    public static final int tools_video_add_watermark=0x7f100101;
    public static final int tools_video_add_watermark_subtitle=0x7f100102;
    public static final int tools_video_change_speed=0x7f100103;
    public static final int tools_video_clear_watermark=0x7f100104;
    public static final int tools_video_clip=0x7f100105;
    public static final int tools_video_clip_tool=0x7f100106;
    public static final int tools_video_cover_change=0x7f100107;
    public static final int tools_video_download=0x7f100108;
    public static final int tools_video_download_no_watermark=0x7f100109;
    public static final int tools_video_free_clip=0x7f10010a;
    public static final int tools_video_mirror=0x7f10010b;
    public static final int tools_video_reverse_play=0x7f10010c;
    public static final int video_download_commitment=0x7f100111;
    public static final int video_download_edittext_hint=0x7f100112;
    public static final int video_download_method_of_use=0x7f100113;
    public static final int video_download_method_of_use_detail=0x7f100114;
    private string() {}
  }

  public static final class styleable {
    public static final int[] ColorfulBorderLayout={
      0x7f04008a, 0x7f04040f, 0x7f04047f, 0x7f040480
    };
    public static final int ColorfulBorderLayout_bgColorWithRadius=0;
    public static final int ColorfulBorderLayout_radius=1;
    public static final int ColorfulBorderLayout_strokeColor=2;
    public static final int ColorfulBorderLayout_strokeWidth=3;
    public static final int[] CropSeekBar={
      0x7f040553, 0x7f040554
    };
    public static final int CropSeekBar_vc_radio=0;
    public static final int CropSeekBar_vc_slide_out_h=1;
    public static final int[] CropVideoView={
      0x7f040045, 0x7f040046, 0x7f040226, 0x7f04025f
    };
    public static final int CropVideoView_aspectRatioX=0;
    public static final int CropVideoView_aspectRatioY=1;
    public static final int CropVideoView_fixAspectRatio=2;
    public static final int CropVideoView_guidelines=3;
    public static final int[] RangeSlider={
      0x7f040341, 0x7f040342, 0x7f040346, 0x7f040347, 0x7f04035e, 0x7f040394, 0x7f040421, 0x7f040422,
      0x7f040505, 0x7f040509, 0x7f040552
    };
    public static final int RangeSlider_leftThumbDrawable=0;
    public static final int RangeSlider_leftThumbIndex=1;
    public static final int RangeSlider_lineColor=2;
    public static final int RangeSlider_lineHeight=3;
    public static final int RangeSlider_maskColor=4;
    public static final int RangeSlider_minSeparation=5;
    public static final int RangeSlider_rightThumbDrawable=6;
    public static final int RangeSlider_rightThumbIndex=7;
    public static final int RangeSlider_thumbWidth=8;
    public static final int RangeSlider_tickCount=9;
    public static final int RangeSlider_values=10;
    public static final int[] RoundImageView={
      0x7f0402e2
    };
    public static final int RoundImageView_iv_radius=0;
    public static final int[] RoundTextView={
      0x7f040549
    };
    public static final int RoundTextView_tv_radius=0;
    public static final int[] SizeFreeView={
      0x7f04027f, 0x7f0404e1, 0x7f04050f, 0x7f04051c
    };
    public static final int SizeFreeView_iconRes=0;
    public static final int SizeFreeView_textColor=1;
    public static final int SizeFreeView_tintColor=2;
    public static final int SizeFreeView_titleText=3;
    private styleable() {}
  }
}
