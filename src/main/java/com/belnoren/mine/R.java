package com.belnoren.mine;

public final class R {
  private R() {}

  public static final class color {
    public static final int c0760FF = 2131099711;
    public static final int c333 = 2131099712;

    private color() {}
  }

  public static final class drawable {
    public static final int bg_cz_bg = 2131230813;
    public static final int bg_cz_btn = 2131230814;
    public static final int bg_cz_tips_bg = 2131230815;
    public static final int bg_item_msg = 2131230818;
    public static final int bg_login_btn = 2131230819;
    public static final int bg_login_other = 2131230820;
    public static final int bg_mine_chongzhi = 2131230821;
    public static final int bg_minxi_btn = 2131230822;
    public static final int bg_pay_type_btn = 2131230823;
    public static final int bg_radias_white_10 = 2131230824;
    public static final int bg_red_point = 2131230825;
    public static final int bg_yijian = 2131230827;
    public static final int image_login = 2131230960;
    public static final int image_login_select = 2131230961;
    public static final int image_login_selected = 2131230962;

    private drawable() {}
  }

  public static final class id {
    public static final int _t = 2131296292;
    public static final int _t1 = 2131296293;
    public static final int _t2 = 2131296294;
    public static final int agreement = 2131296359;
    public static final int agreementPrefix = 2131296360;
    public static final int avatar = 2131296384;
    public static final int avatarLayout = 2131296385;
    public static final int back = 2131296386;
    public static final int balance = 2131296387;
    public static final int cT = 2131296416;
    public static final int category = 2131296423;
    public static final int center_title = 2131296429;
    public static final int check_update = 2131296435;
    public static final int code = 2131296462;
    public static final int codeError = 2131296463;
    public static final int commit = 2131296470;
    public static final int contact = 2131296483;
    public static final int content = 2131296485;
    public static final int countryCode = 2131296494;
    public static final int czBtn = 2131296510;
    public static final int defaultL = 2131296516;
    public static final int defaultLayout = 2131296517;
    public static final int delete = 2131296519;
    public static final int et = 2131296560;
    public static final int et_sms = 2131296561;
    public static final int evaluation = 2131296562;
    public static final int evaluationLayout = 2131296563;
    public static final int frame = 2131296613;
    public static final int getVerifyCode = 2131296618;
    public static final int image_mine_right = 2131296652;
    public static final int image_right = 2131296653;
    public static final int img = 2131296655;
    public static final int input = 2131296666;
    public static final int inputName = 2131296668;
    public static final int inputPhone = 2131296669;
    public static final int inputVerifyCode = 2131296670;
    public static final int kefu = 2131296700;
    public static final int left_title = 2131296708;
    public static final int limt = 2131296710;
    public static final int line = 2131296711;
    public static final int ll_clean_cache = 2131296720;
    public static final int ll_zhuxiaoSucc = 2131296721;
    public static final int login = 2131296731;
    public static final int login_check_image = 2131296732;
    public static final int logo = 2131296733;
    public static final int logout = 2131296734;
    public static final int mBack = 2131296736;
    public static final int mIv = 2131296737;
    public static final int mLin = 2131296738;
    public static final int mMsg = 2131296739;
    public static final int mName = 2131296740;
    public static final int mRecy = 2131296741;
    public static final int mRecyc = 2131296742;
    public static final int mTv = 2131296743;
    public static final int mYue = 2131296744;
    public static final int magicIndicator = 2131296745;
    public static final int minxi = 2131296777;
    public static final int name = 2131296810;
    public static final int nickName = 2131296825;
    public static final int nickNameLayout = 2131296826;
    public static final int noticeL = 2131296835;
    public static final int numBg = 2131296840;
    public static final int numTv = 2131296841;
    public static final int parentLayout = 2131296862;
    public static final int parentName = 2131296863;
    public static final int payRecy = 2131296870;
    public static final int phone = 2131296874;
    public static final int phoneError = 2131296875;
    public static final int phoneLayout = 2131296876;
    public static final int point = 2131296882;
    public static final int price = 2131296885;
    public static final int privacyAgreement = 2131296886;
    public static final int queding = 2131296892;
    public static final int questionName = 2131296893;
    public static final int recyc = 2131296907;
    public static final int recyclerView = 2131296908;
    public static final int recyclerViewSearch = 2131296909;
    public static final int redP = 2131296911;
    public static final int refreshLayout = 2131296912;
    public static final int registerTime = 2131296913;
    public static final int result = 2131296916;
    public static final int root = 2131296923;
    public static final int save = 2131296931;
    public static final int selIv = 2131296955;
    public static final int sendCode = 2131296963;
    public static final int serviceAgreement = 2131296965;
    public static final int shareLayout = 2131296968;
    public static final int shenqinZX = 2131296971;
    public static final int sm = 2131296984;
    public static final int status = 2131297014;
    public static final int tb = 2131297043;
    public static final int text_he = 2131297059;
    public static final int text_nick = 2131297063;
    public static final int text_yinsi = 2131297064;
    public static final int time = 2131297073;
    public static final int timeTv = 2131297074;
    public static final int tipsTv = 2131297076;
    public static final int title = 2131297077;
    public static final int titleBar = 2131297078;
    public static final int titleLayout = 2131297080;
    public static final int titleTv = 2131297082;
    public static final int toolbar = 2131297092;
    public static final int tv_cache = 2131297120;
    public static final int tv_phone = 2131297126;
    public static final int tyTv = 2131297129;
    public static final int typeValue = 2131297130;
    public static final int userAgreement = 2131297144;
    public static final int verifyCodeLayout = 2131297151;
    public static final int version = 2131297152;
    public static final int viewPager = 2131297168;
    public static final int webView = 2131297182;
    public static final int welcome = 2131297183;
    public static final int welcomeTip = 2131297184;
    public static final int xj = 2131297194;
    public static final int xyTv = 2131297195;
    public static final int zhuxiao = 2131297197;
    public static final int ziliaoV = 2131297198;
    public static final int zxSucc = 2131297203;

    private id() {}
  }

  public static final class layout {
    public static final int activity_about = 2131492892;
    public static final int activity_chong_zhi = 2131492895;
    public static final int activity_jiaoyi_minxi = 2131492900;
    public static final int activity_login_sel_city = 2131492901;
    public static final int activity_message_list = 2131492905;
    public static final int activity_question = 2131492907;
    public static final int activity_setting = 2131492909;
    public static final int activity_transaction_list = 2131492916;
    public static final int activity_verify_code_login = 2131492917;
    public static final int activity_xiao_xi = 2131492919;
    public static final int activity_xiu_gai_nichen = 2131492920;
    public static final int activity_yijian_fankui = 2131492921;
    public static final int activity_zhu_xiao = 2131492922;
    public static final int activity_ziliao = 2131492923;
    public static final int dialog_login_verify_code = 2131492948;
    public static final int empty_minxi_view = 2131492962;
    public static final int empty_order_list = 2131492963;
    public static final int empty_view = 2131492964;
    public static final int fragment_list = 2131492972;
    public static final int fragment_login_by_code = 2131492973;
    public static final int fragment_login_by_onekey = 2131492974;
    public static final int fragment_mine = 2131492976;
    public static final int fragment_transaction_list = 2131492980;
    public static final int include_title_bar = 2131492981;
    public static final int item_country_select = 2131492986;
    public static final int item_country_select2 = 2131492987;
    public static final int item_feedback_img = 2131492988;
    public static final int item_message_list = 2131492990;
    public static final int item_mine_view = 2131492991;
    public static final int item_pay_num_view = 2131492992;
    public static final int item_pay_type_view = 2131492993;
    public static final int item_question_list = 2131492994;
    public static final int item_question_parent_list = 2131492995;
    public static final int item_tibi_view = 2131492999;
    public static final int item_transaction_list = 2131493002;
    public static final int item_xianjin_view = 2131493005;
    public static final int item_xiaoxi_view = 2131493006;

    private layout() {}
  }

  public static final class mipmap {
    public static final int cz_bg = 2131623936;
    public static final int cz_sel = 2131623937;
    public static final int cz_wx = 2131623938;
    public static final int cz_zfb = 2131623939;
    public static final int empty_minxi = 2131623940;
    public static final int i_zhuxiao = 2131623941;
    public static final int ic_about_logo = 2131623942;
    public static final int ic_feedback_camera = 2131623954;
    public static final int ic_feedback_delete = 2131623955;
    public static final int ic_login_arrow = 2131623976;
    public static final int ic_order_empty = 2131623980;
    public static final int ic_question_account = 2131623982;
    public static final int ic_question_arrow_bottom = 2131623983;
    public static final int ic_question_arrow_right = 2131623984;
    public static final int ic_question_arrow_top = 2131623985;
    public static final int ic_question_buy = 2131623986;
    public static final int ic_question_option = 2131623987;
    public static final int ic_question_other = 2131623988;
    public static final int login_back = 2131624039;
    public static final int login_btn_bg = 2131624040;
    public static final int login_down = 2131624041;
    public static final int login_sel_check = 2131624042;
    public static final int login_sel_uncheck = 2131624043;
    public static final int m_setting_1 = 2131624044;
    public static final int m_setting_2 = 2131624045;
    public static final int m_setting_3 = 2131624046;
    public static final int m_setting_4 = 2131624047;
    public static final int m_setting_5 = 2131624048;
    public static final int mine_about = 2131624049;
    public static final int mine_avator = 2131624050;
    public static final int mine_b_bg = 2131624051;
    public static final int mine_bg = 2131624052;
    public static final int mine_coll = 2131624053;
    public static final int mine_kefu = 2131624054;
    public static final int mine_more_black = 2131624055;
    public static final int mine_more_gray = 2131624056;
    public static final int mine_msg = 2131624057;
    public static final int mine_msg_red = 2131624058;
    public static final int mine_q = 2131624059;
    public static final int mine_qianbao = 2131624060;
    public static final int mine_setting = 2131624061;
    public static final int mine_yijian = 2131624062;
    public static final int mine_yue_bg = 2131624063;
    public static final int mine_zan = 2131624064;
    public static final int wenti_1 = 2131624073;
    public static final int wenti_2 = 2131624074;
    public static final int wenti_3 = 2131624075;
    public static final int wenti_4 = 2131624076;
    public static final int wenti_down = 2131624077;
    public static final int wenti_up = 2131624078;
    public static final int zhuxiao_succ = 2131624080;

    private mipmap() {}
  }

  public static final class string {
    public static final int baocun = 2131755044;
    public static final int bianjiziliao = 2131755045;
    public static final int changjianwenti = 2131755060;
    public static final int hint_nichen = 2131755139;
    public static final int m_guanyu = 2131755170;
    public static final int m_mingxi = 2131755171;
    public static final int m_shezhi = 2131755172;
    public static final int m_shoucang = 2131755173;
    public static final int m_tuijian = 2131755174;
    public static final int m_wenti = 2131755175;
    public static final int m_yijian = 2131755176;
    public static final int nichen = 2131755233;
    public static final int qinlihuanchun = 2131755247;
    public static final int queding = 2131755248;
    public static final int qupinfen = 2131755249;
    public static final int shezhinichen = 2131755253;
    public static final int shoujihao = 2131755254;
    public static final int tijiao = 2131755257;
    public static final int touxiang = 2131755277;
    public static final int xiaoxi = 2131755285;
    public static final int xieyi = 2131755286;
    public static final int yinsi = 2131755287;
    public static final int yonghuxieyi = 2131755288;
    public static final int zhanghaozhuxiao = 2131755289;
    public static final int zhuxiao = 2131755290;

    private string() {}
  }
}
