package com.zalritia.provider;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int aspectRatioX = 2130968645;
        public static final int aspectRatioY = 2130968646;
        public static final int backgroundColor = 2130968658;
        public static final int background_color = 2130968668;
        public static final int bsb_always_show_bubble = 2130968740;
        public static final int bsb_always_show_bubble_delay = 2130968741;
        public static final int bsb_anim_duration = 2130968742;
        public static final int bsb_auto_adjust_section_mark = 2130968743;
        public static final int bsb_bubble_color = 2130968744;
        public static final int bsb_bubble_text_color = 2130968745;
        public static final int bsb_bubble_text_size = 2130968746;
        public static final int bsb_hide_bubble = 2130968747;
        public static final int bsb_is_float_type = 2130968748;
        public static final int bsb_max = 2130968749;
        public static final int bsb_min = 2130968750;
        public static final int bsb_progress = 2130968751;
        public static final int bsb_rtl = 2130968752;
        public static final int bsb_second_track_color = 2130968753;
        public static final int bsb_second_track_size = 2130968754;
        public static final int bsb_section_count = 2130968755;
        public static final int bsb_section_text_color = 2130968756;
        public static final int bsb_section_text_interval = 2130968757;
        public static final int bsb_section_text_position = 2130968758;
        public static final int bsb_section_text_size = 2130968759;
        public static final int bsb_seek_by_section = 2130968760;
        public static final int bsb_seek_step_section = 2130968761;
        public static final int bsb_show_progress_in_float = 2130968762;
        public static final int bsb_show_section_mark = 2130968763;
        public static final int bsb_show_section_text = 2130968764;
        public static final int bsb_show_thumb_text = 2130968765;
        public static final int bsb_thumb_color = 2130968766;
        public static final int bsb_thumb_radius = 2130968767;
        public static final int bsb_thumb_radius_on_dragging = 2130968768;
        public static final int bsb_thumb_text_color = 2130968769;
        public static final int bsb_thumb_text_size = 2130968770;
        public static final int bsb_touch_to_seek = 2130968771;
        public static final int bsb_track_color = 2130968772;
        public static final int bsb_track_size = 2130968773;
        public static final int connerAllSame = 2130968923;
        public static final int cornerRadius = 2130968956;
        public static final int cornerRadiusBL = 2130968957;
        public static final int cornerRadiusBR = 2130968958;
        public static final int cornerRadiusTL = 2130968959;
        public static final int cornerRadiusTR = 2130968960;
        public static final int crop_enabled = 2130969004;
        public static final int crop_mode = 2130969005;
        public static final int fixAspectRatio = 2130969126;
        public static final int foregroundColor = 2130969171;
        public static final int frame_color = 2130969174;
        public static final int frame_stroke_weight = 2130969175;
        public static final int guide_color = 2130969179;
        public static final int guide_show_mode = 2130969180;
        public static final int guide_stroke_weight = 2130969181;
        public static final int guidelines = 2130969183;
        public static final int handle_color = 2130969186;
        public static final int handle_show_mode = 2130969187;
        public static final int handle_size = 2130969188;
        public static final int handle_width = 2130969189;
        public static final int img_src = 2130969228;
        public static final int initial_frame_scale = 2130969239;
        public static final int layout_gravity_shadow = 2130969394;
        public static final int min_frame_size = 2130969495;
        public static final int overlay_color = 2130969554;
        public static final int shadowColor = 2130969661;
        public static final int shadowDx = 2130969662;
        public static final int shadowDy = 2130969663;
        public static final int shadowMargin = 2130969664;
        public static final int shadowMarginBottom = 2130969665;
        public static final int shadowMarginLeft = 2130969666;
        public static final int shadowMarginRight = 2130969667;
        public static final int shadowMarginTop = 2130969668;
        public static final int shadowRadius = 2130969669;
        public static final int title_bar_left_action_icon = 2130969888;
        public static final int title_bar_right_action_icon = 2130969889;
        public static final int title_bar_right_action_text = 2130969890;
        public static final int title_bar_show_left_action_icon = 2130969891;
        public static final int title_bar_title = 2130969892;
        public static final int title_bar_title_color = 2130969893;
        public static final int title_bar_title_right_action_text_bg = 2130969894;
        public static final int touch_padding = 2130969908;

        private attr() {
        }
    }

    public static final class color {
        public static final int banner_indicator_normal_color = 2131099681;
        public static final int banner_indicator_selected_color = 2131099682;
        public static final int main_color = 2131100219;
        public static final int shadow_view_default_shadow_color = 2131100406;
        public static final int shadow_view_foreground_color_dark = 2131100407;
        public static final int shadow_view_foreground_color_light = 2131100408;
        public static final int text_black_151512 = 2131100425;
        public static final int text_black_333333 = 2131100426;
        public static final int text_color_ccc = 2131100427;
        public static final int text_color_white = 2131100428;
        public static final int text_gray_999 = 2131100429;

        private color() {
        }
    }

    public static final class drawable {
        public static final int bg_checkbox = 2131230812;
        public static final int bg_edit_r8_s1_e4 = 2131230816;
        public static final int divider_h1_f4 = 2131230853;
        public static final int shape_message_unread_point = 2131231019;
        public static final int shape_r10_white = 2131231020;
        public static final int shape_r20_main = 2131231021;
        public static final int shape_r25_d8 = 2131231022;
        public static final int shape_r25_f4 = 2131231023;
        public static final int shape_r25_main = 2131231024;
        public static final int shape_r4_main = 2131231025;
        public static final int shape_r6_f4 = 2131231026;
        public static final int shape_r8_main = 2131231027;
        public static final int shape_r8_white = 2131231028;
        public static final int shape_top_r8_white = 2131231030;
        public static final int shape_warp_tab_title_normal = 2131231032;
        public static final int shape_warp_tab_title_selected = 2131231033;

        private drawable() {
        }
    }

    public static final class id {
        public static final int actionIcon = 2131296332;
        public static final int actionText = 2131296333;
        public static final int back = 2131296386;
        public static final int below_section_mark = 2131296394;
        public static final int bottom_sides = 2131296406;
        public static final int cancel = 2131296419;
        public static final int confirm = 2131296477;
        public static final int content = 2131296485;
        public static final int fit_image = 2131296602;
        public static final int free = 2131296614;
        public static final int guideline = 2131296631;
        public static final int not_show = 2131296832;
        public static final int off = 2131296842;
        public static final int on = 2131296843;
        public static final int onTouch = 2131296847;
        public static final int ratio_16_9 = 2131296896;
        public static final int ratio_2_3 = 2131296897;
        public static final int ratio_3_2 = 2131296898;
        public static final int ratio_3_4 = 2131296899;
        public static final int ratio_4_3 = 2131296900;
        public static final int ratio_9_16 = 2131296901;
        public static final int root = 2131296923;
        public static final int show_always = 2131296976;
        public static final int show_on_touch = 2131296977;
        public static final int sides = 2131296978;
        public static final int spin_kit = 2131296996;
        public static final int square = 2131297002;
        public static final int textView = 2131297056;
        public static final int title = 2131297077;
        public static final int tv_message = 2131297124;
        public static final int webView = 2131297182;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_new_details = 2131492906;
        public static final int dialog_tools_unlock = 2131492951;
        public static final int progress_dialog = 2131493077;
        public static final int view_title_bar = 2131493108;
        public static final int view_warp_page_title = 2131493111;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_back_black = 2131623943;
        public static final int ic_black_white = 2131623944;
        public static final int ic_checkbox_active = 2131623945;
        public static final int ic_checkbox_normal = 2131623946;
        public static final int ic_dialog_cancel_white = 2131623950;
        public static final int ic_dialog_circle_cancel_black = 2131623951;
        public static final int ic_dialog_gray_cancel = 2131623952;
        public static final int ic_news_eyes_gray = 2131623979;
        public static final int ic_right_arrow_gray = 2131623989;
        public static final int ic_search_gray = 2131623991;
        public static final int ic_welcome = 2131624036;

        private mipmap() {
        }
    }

    public static final class style {
        public static final int ProgressDialog = 2131820868;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] BubbleSeekBar;
        public static final int BubbleSeekBar_android_enabled = 0;
        public static final int BubbleSeekBar_bsb_always_show_bubble = 1;
        public static final int BubbleSeekBar_bsb_always_show_bubble_delay = 2;
        public static final int BubbleSeekBar_bsb_anim_duration = 3;
        public static final int BubbleSeekBar_bsb_auto_adjust_section_mark = 4;
        public static final int BubbleSeekBar_bsb_bubble_color = 5;
        public static final int BubbleSeekBar_bsb_bubble_text_color = 6;
        public static final int BubbleSeekBar_bsb_bubble_text_size = 7;
        public static final int BubbleSeekBar_bsb_hide_bubble = 8;
        public static final int BubbleSeekBar_bsb_is_float_type = 9;
        public static final int BubbleSeekBar_bsb_max = 10;
        public static final int BubbleSeekBar_bsb_min = 11;
        public static final int BubbleSeekBar_bsb_progress = 12;
        public static final int BubbleSeekBar_bsb_rtl = 13;
        public static final int BubbleSeekBar_bsb_second_track_color = 14;
        public static final int BubbleSeekBar_bsb_second_track_size = 15;
        public static final int BubbleSeekBar_bsb_section_count = 16;
        public static final int BubbleSeekBar_bsb_section_text_color = 17;
        public static final int BubbleSeekBar_bsb_section_text_interval = 18;
        public static final int BubbleSeekBar_bsb_section_text_position = 19;
        public static final int BubbleSeekBar_bsb_section_text_size = 20;
        public static final int BubbleSeekBar_bsb_seek_by_section = 21;
        public static final int BubbleSeekBar_bsb_seek_step_section = 22;
        public static final int BubbleSeekBar_bsb_show_progress_in_float = 23;
        public static final int BubbleSeekBar_bsb_show_section_mark = 24;
        public static final int BubbleSeekBar_bsb_show_section_text = 25;
        public static final int BubbleSeekBar_bsb_show_thumb_text = 26;
        public static final int BubbleSeekBar_bsb_thumb_color = 27;
        public static final int BubbleSeekBar_bsb_thumb_radius = 28;
        public static final int BubbleSeekBar_bsb_thumb_radius_on_dragging = 29;
        public static final int BubbleSeekBar_bsb_thumb_text_color = 30;
        public static final int BubbleSeekBar_bsb_thumb_text_size = 31;
        public static final int BubbleSeekBar_bsb_touch_to_seek = 32;
        public static final int BubbleSeekBar_bsb_track_color = 33;
        public static final int BubbleSeekBar_bsb_track_size = 34;
        public static final int[] CropVideoView;
        public static final int CropVideoView_aspectRatioX = 0;
        public static final int CropVideoView_aspectRatioY = 1;
        public static final int CropVideoView_fixAspectRatio = 2;
        public static final int CropVideoView_guidelines = 3;
        public static final int[] CropView;
        public static final int CropView_background_color = 0;
        public static final int CropView_crop_enabled = 1;
        public static final int CropView_crop_mode = 2;
        public static final int CropView_frame_color = 3;
        public static final int CropView_frame_stroke_weight = 4;
        public static final int CropView_guide_color = 5;
        public static final int CropView_guide_show_mode = 6;
        public static final int CropView_guide_stroke_weight = 7;
        public static final int CropView_handle_color = 8;
        public static final int CropView_handle_show_mode = 9;
        public static final int CropView_handle_size = 10;
        public static final int CropView_handle_width = 11;
        public static final int CropView_img_src = 12;
        public static final int CropView_initial_frame_scale = 13;
        public static final int CropView_min_frame_size = 14;
        public static final int CropView_overlay_color = 15;
        public static final int CropView_touch_padding = 16;
        public static final int[] ShadowView;
        public static final int ShadowView_Layout_layout_gravity_shadow = 0;
        public static final int[] ShadowView_Layout;
        public static final int ShadowView_android_foreground = 0;
        public static final int ShadowView_backgroundColor = 1;
        public static final int ShadowView_connerAllSame = 2;
        public static final int ShadowView_cornerRadius = 3;
        public static final int ShadowView_cornerRadiusBL = 4;
        public static final int ShadowView_cornerRadiusBR = 5;
        public static final int ShadowView_cornerRadiusTL = 6;
        public static final int ShadowView_cornerRadiusTR = 7;
        public static final int ShadowView_foregroundColor = 8;
        public static final int ShadowView_shadowColor = 9;
        public static final int ShadowView_shadowDx = 10;
        public static final int ShadowView_shadowDy = 11;
        public static final int ShadowView_shadowMargin = 12;
        public static final int ShadowView_shadowMarginBottom = 13;
        public static final int ShadowView_shadowMarginLeft = 14;
        public static final int ShadowView_shadowMarginRight = 15;
        public static final int ShadowView_shadowMarginTop = 16;
        public static final int ShadowView_shadowRadius = 17;
        public static final int[] TitleBarView;
        public static final int TitleBarView_title_bar_left_action_icon = 0;
        public static final int TitleBarView_title_bar_right_action_icon = 1;
        public static final int TitleBarView_title_bar_right_action_text = 2;
        public static final int TitleBarView_title_bar_show_left_action_icon = 3;
        public static final int TitleBarView_title_bar_title = 4;
        public static final int TitleBarView_title_bar_title_color = 5;
        public static final int TitleBarView_title_bar_title_right_action_text_bg = 6;

        static {
            int[] bubbleSeekBarAttrs = {16842766, R.attr.bsb_always_show_bubble, R.attr.bsb_always_show_bubble_delay, R.attr.bsb_anim_duration, R.attr.bsb_auto_adjust_section_mark, R.attr.bsb_bubble_color, R.attr.bsb_bubble_text_color, R.attr.bsb_bubble_text_size, R.attr.bsb_hide_bubble, R.attr.bsb_is_float_type, R.attr.bsb_max, R.attr.bsb_min, R.attr.bsb_progress, R.attr.bsb_rtl, R.attr.bsb_second_track_color, R.attr.bsb_second_track_size, R.attr.bsb_section_count, R.attr.bsb_section_text_color, R.attr.bsb_section_text_interval, R.attr.bsb_section_text_position, R.attr.bsb_section_text_size, R.attr.bsb_seek_by_section, R.attr.bsb_seek_step_section, R.attr.bsb_show_progress_in_float, R.attr.bsb_show_section_mark, R.attr.bsb_show_section_text, R.attr.bsb_show_thumb_text, R.attr.bsb_thumb_color, R.attr.bsb_thumb_radius, R.attr.bsb_thumb_radius_on_dragging, R.attr.bsb_thumb_text_color, R.attr.bsb_thumb_text_size, R.attr.bsb_touch_to_seek, R.attr.bsb_track_color, R.attr.bsb_track_size};
            BubbleSeekBar = bubbleSeekBarAttrs;
            CropVideoView = new int[]{R.attr.aspectRatioX, R.attr.aspectRatioY, R.attr.fixAspectRatio, R.attr.guidelines};
            CropView = new int[]{R.attr.background_color, R.attr.crop_enabled, R.attr.crop_mode, R.attr.frame_color, R.attr.frame_stroke_weight, R.attr.guide_color, R.attr.guide_show_mode, R.attr.guide_stroke_weight, R.attr.handle_color, R.attr.handle_show_mode, R.attr.handle_size, R.attr.handle_width, R.attr.img_src, R.attr.initial_frame_scale, R.attr.min_frame_size, R.attr.overlay_color, R.attr.touch_padding};
            ShadowView = new int[]{16843017, R.attr.backgroundColor, R.attr.connerAllSame, R.attr.cornerRadius, R.attr.cornerRadiusBL, R.attr.cornerRadiusBR, R.attr.cornerRadiusTL, R.attr.cornerRadiusTR, R.attr.foregroundColor, R.attr.shadowColor, R.attr.shadowDx, R.attr.shadowDy, R.attr.shadowMargin, R.attr.shadowMarginBottom, R.attr.shadowMarginLeft, R.attr.shadowMarginRight, R.attr.shadowMarginTop, R.attr.shadowRadius};
            ShadowView_Layout = new int[]{R.attr.layout_gravity_shadow};
            TitleBarView = new int[]{R.attr.title_bar_left_action_icon, R.attr.title_bar_right_action_icon, R.attr.title_bar_right_action_text, R.attr.title_bar_show_left_action_icon, R.attr.title_bar_title, R.attr.title_bar_title_color, R.attr.title_bar_title_right_action_text_bg};
        }

        private styleable() {
        }
    }
}
