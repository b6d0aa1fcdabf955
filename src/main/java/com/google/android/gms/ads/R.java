package com.google.android.gms.ads;

public final class R {
    public static final class styleable {
        public static final int[] AdsAttrs = new int[] { 2130772003, 2130772004, 2130772005 };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;

        public static final int[] LoadingImageView = new int[] { 2130772046, 2130772047, 2130772048 };
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
    }
    
    public static final class style {
        public static final int Theme_IAPTheme = 2131624156;
    }
    
    public static final class string {
        public static final int accept = 2131558418;
        public static final int auth_google_play_services_client_facebook_display_name = 2131558428;
        public static final int auth_google_play_services_client_google_display_name = 2131558429;
        public static final int common_android_wear_notification_needs_update_text = 2131558467;
        public static final int common_android_wear_update_text = 2131558468;
        public static final int common_android_wear_update_title = 2131558469;
        public static final int common_google_play_services_api_unavailable_text = 2131558470;
        public static final int common_google_play_services_enable_button = 2131558471;
        public static final int common_google_play_services_enable_text = 2131558472;
        public static final int common_google_play_services_enable_title = 2131558473;
        public static final int common_google_play_services_error_notification_requested_by_msg = 2131558474;
        public static final int common_google_play_services_install_button = 2131558475;
        public static final int common_google_play_services_install_text_phone = 2131558476;
        public static final int common_google_play_services_install_text_tablet = 2131558477;
        public static final int common_google_play_services_install_title = 2131558478;
        public static final int common_google_play_services_invalid_account_text = 2131558479;
        public static final int common_google_play_services_invalid_account_title = 2131558480;
        public static final int common_google_play_services_needs_enabling_title = 2131558481;
        public static final int common_google_play_services_network_error_text = 2131558482;
        public static final int common_google_play_services_network_error_title = 2131558483;
        public static final int common_google_play_services_notification_needs_update_title = 2131558484;
        public static final int common_google_play_services_notification_ticker = 2131558485;
        public static final int common_google_play_services_sign_in_failed_text = 2131558486;
        public static final int common_google_play_services_sign_in_failed_title = 2131558487;
        public static final int common_google_play_services_unknown_issue = 2131558488;
        public static final int common_google_play_services_unsupported_text = 2131558489;
        public static final int common_google_play_services_unsupported_title = 2131558490;
        public static final int common_google_play_services_update_button = 2131558491;
        public static final int common_google_play_services_update_text = 2131558492;
        public static final int common_google_play_services_update_title = 2131558493;
        public static final int common_google_play_services_updating_text = 2131558494;
        public static final int common_google_play_services_updating_title = 2131558495;
        public static final int common_open_on_phone = 2131558496;
        public static final int common_signin_button_text = 2131558497;
        public static final int common_signin_button_text_long = 2131558498;
        public static final int create_calendar_message = 2131558499;
        public static final int create_calendar_title = 2131558500;
        public static final int decline = 2131558501;
        public static final int store_picture_message = 2131558555;
        public static final int store_picture_title = 2131558556;
    }
    
    public static final class raw {
        public static final int gtm_analytics = 2131099648;
    }
    
    public static final class integer {
        public static final int google_play_services_version = 2131492873;
    }

    public static final class id {
        public static final int adjust_height = 2131427356;
        public static final int adjust_width = 2131427357;
        public static final int none = 2131427347;
        public static final int normal = 2131427343;
        public static final int wrap_content = 2131427394;
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 2130837627;
        public static final int common_ic_googleplayservices = 2130837629;
        public static final int common_signin_btn_icon_dark = 2130837632;
        public static final int common_signin_btn_icon_disabled_dark = 2130837633;
        public static final int common_signin_btn_icon_disabled_focus_dark = 2130837634;
        public static final int common_signin_btn_icon_disabled_focus_light = 2130837635;
        public static final int common_signin_btn_icon_disabled_light = 2130837636;
        public static final int common_signin_btn_icon_focus_dark = 2130837637;
        public static final int common_signin_btn_icon_focus_light = 2130837638;
        public static final int common_signin_btn_icon_light = 2130837639;
        public static final int common_signin_btn_icon_normal_dark = 2130837640;
        public static final int common_signin_btn_icon_normal_light = 2130837641;
        public static final int common_signin_btn_icon_pressed_dark = 2130837642;
        public static final int common_signin_btn_icon_pressed_light = 2130837643;
        public static final int common_signin_btn_text_dark = 2130837644;
        public static final int common_signin_btn_text_disabled_dark = 2130837645;
        public static final int common_signin_btn_text_disabled_focus_dark = 2130837646;
        public static final int common_signin_btn_text_disabled_focus_light = 2130837647;
        public static final int common_signin_btn_text_disabled_light = 2130837648;
        public static final int common_signin_btn_text_focus_dark = 2130837649;
        public static final int common_signin_btn_text_focus_light = 2130837650;
        public static final int common_signin_btn_text_light = 2130837651;
        public static final int common_signin_btn_text_normal_dark = 2130837652;
        public static final int common_signin_btn_text_normal_light = 2130837653;
        public static final int common_signin_btn_text_pressed_dark = 2130837654;
        public static final int common_signin_btn_text_pressed_light = 2130837655;
        public static final int ic_plusone_medium_off_client = 2130837672;
        public static final int ic_plusone_small_off_client = 2130837673;
        public static final int ic_plusone_standard_off_client = 2130837674;
        public static final int ic_plusone_tall_off_client = 2130837675;
    }

    public static final class color {
        public static final int common_action_bar_splitter = 2131296295;
        public static final int common_signin_btn_dark_text_default = 2131296296;
        public static final int common_signin_btn_dark_text_disabled = 2131296297;
        public static final int common_signin_btn_dark_text_focused = 2131296298;
        public static final int common_signin_btn_dark_text_pressed = 2131296299;
        public static final int common_signin_btn_default_background = 2131296300;
        public static final int common_signin_btn_light_text_default = 2131296301;
        public static final int common_signin_btn_light_text_disabled = 2131296302;
        public static final int common_signin_btn_light_text_focused = 2131296303;
        public static final int common_signin_btn_light_text_pressed = 2131296304;
        public static final int common_signin_btn_text_dark = 2131296373;
        public static final int common_signin_btn_text_light = 2131296374;
    }

    public static final class attr {
    	public static final int adSize = 2130772003;
        public static final int adSizes = 2130772004;
        public static final int adUnitId = 2130772005;
        
        public static final int circleCrop = 2130772048;
        public static final int imageAspectRatio = 2130772047;
        public static final int imageAspectRatioAdjust = 2130772046;
    }
}
