package pl.lordator.android.lib.apptemplate;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int tabTypeFace = 2130969934;
        public static int tabTypeFaceSelected = 2130969935;
        private attr() {
        }
    }

    public static final class bool {
        public static int apptemplate_navigation_item_text_all_caps = 2131034116;
        public static int apptemplate_navigation_section_text_all_caps = 2131034117;
        public static int apptemplate_onboarding_push_title_all_caps = 2131034118;
        public static int apptemplate_search_item_text_all_caps = 2131034119;
        public static int isTablet = 2131034132;
        private bool() {
        }
    }

    public static final class color {
        public static int about_app_text_color = 2131099673;
        public static int about_developed_by_text_color = 2131099674;
        public static int apptemplate_ad_background_color = 2131099679;
        public static int apptemplate_ad_placeholder_color = 2131099680;
        public static int apptemplate_article_carousel_navigation_text_color = 2131099681;
        public static int apptemplate_article_placeholder_color = 2131099682;
        public static int apptemplate_audio_player_background_color = 2131099683;
        public static int apptemplate_background_color = 2131099684;
        public static int apptemplate_facebook_subtitle_background = 2131099687;
        public static int apptemplate_facebook_subtitle_text_color = 2131099688;
        public static int apptemplate_gallery_icon_background = 2131099689;
        public static int apptemplate_lead_color = 2131099690;
        public static int apptemplate_list_separator_color = 2131099691;
        public static int apptemplate_list_teaser_logo_text_color = 2131099692;
        public static int apptemplate_main_activity_background = 2131099693;
        public static int apptemplate_nav_bar_text_color = 2131099694;
        public static int apptemplate_navigation_bar_color = 2131099695;
        public static int apptemplate_navigation_header_color = 2131099696;
        public static int apptemplate_navigation_header_icon_color = 2131099697;
        public static int apptemplate_navigation_item_normal_text_color = 2131099698;
        public static int apptemplate_navigation_item_selected_text_color = 2131099699;
        public static int apptemplate_navigation_item_text_color = 2131099700;
        public static int apptemplate_navigation_item_user_info_text_color = 2131099701;
        public static int apptemplate_navigation_section_item_text_color = 2131099702;
        public static int apptemplate_navigation_section_selected_text_color = 2131099703;
        public static int apptemplate_navigation_section_text_color = 2131099704;
        public static int apptemplate_onboarding_push_description_color = 2131099705;
        public static int apptemplate_onboarding_push_skip_color = 2131099706;
        public static int apptemplate_onboarding_push_title_color = 2131099707;
        public static int apptemplate_onboarding_push_turn_on_background = 2131099708;
        public static int apptemplate_onboarding_push_turn_on_color = 2131099709;
        public static int apptemplate_paywall_bottom_sheet_background = 2131099710;
        public static int apptemplate_primary_text_color = 2131099713;
        public static int apptemplate_search_accent_color = 2131099714;
        public static int apptemplate_search_item_color = 2131099715;
        public static int apptemplate_search_item_text_color = 2131099716;
        public static int apptemplate_search_item_text_hint_color = 2131099717;
        public static int apptemplate_search_item_text_tint_color = 2131099718;
        public static int apptemplate_secondary_text_color = 2131099720;
        public static int apptemplate_settings_item_text_color = 2131099721;
        public static int apptemplate_splash_ad_background = 2131099722;
        public static int apptemplate_splash_background = 2131099723;
        public static int apptemplate_subcategories_background = 2131099724;
        public static int apptemplate_subcategory_text_color = 2131099725;
        public static int apptemplate_tab_background_color = 2131099726;
        public static int apptemplate_tab_indicator_color = 2131099727;
        public static int apptemplate_tab_text_color = 2131099728;
        public static int apptemplate_toolbar_background_color = 2131099729;
        public static int apptemplate_toolbar_buy_background_color = 2131099731;
        public static int apptemplate_toolbar_buy_text_color = 2131099732;
        public static int apptemplate_toolbar_buy_text_color_alternative = 2131099733;
        public static int apptemplate_toolbar_title_text_color = 2131099734;
        public static int article_advertisement_title_text_color = 2131099738;
        public static int article_context_frame_background_color = 2131099743;
        public static int article_gallery_icon_background = 2131099754;
        public static int article_placeholder_color = 2131099765;
        public static int article_primary_text_color = 2131099768;
        public static int article_related_placeholder_background = 2131099777;
        public static int article_secondary_text_color = 2131099778;
        public static int audioPlayerBackgroundColor = 2131099783;
        public static int audioPlayerColorAccent = 2131099784;
        public static int audioPlayerColorAccentAlpha = 2131099785;
        public static int audioPlayerColorPrimary = 2131099786;
        public static int audioPlayerColorPrimaryDark = 2131099787;
        public static int audioPlayerTitleColor = 2131099789;
        public static int colorAccent = 2131099883;
        public static int colorAccentAlpha = 2131099884;
        public static int colorPrimary = 2131099886;
        public static int colorPrimaryDark = 2131099887;
        public static int color_input_text = 2131099894;
        public static int color_reset_password_txt_button = 2131099896;
        public static int color_sign_up_text_button = 2131099897;
        public static int equalizer_play_color = 2131099970;
        public static int error_view_message_color = 2131099977;
        public static int hp_live_black_background = 2131099997;
        public static int hp_live_black_decor = 2131099998;
        public static int hp_live_black_text = 2131099999;
        public static int hp_live_blue_background = 2131100000;
        public static int hp_live_blue_decor = 2131100001;
        public static int hp_live_blue_text = 2131100002;
        public static int hp_live_red_background = 2131100003;
        public static int hp_live_red_decor = 2131100004;
        public static int hp_live_red_text = 2131100005;
        public static int refresh_button_background_color = 2131100715;
        public static int refresh_button_color = 2131100716;
        public static int search_cursor_color = 2131100720;
        public static int search_tab_background_color = 2131100721;
        public static int search_tab_indicator_color = 2131100722;
        public static int search_tab_text_color = 2131100723;
        public static int sneak_peek_fragment_background = 2131100733;
        public static int sneak_peek_header_text_color = 2131100736;
        public static int sneak_peek_list_item_title_text = 2131100738;
        public static int social_bar_twitter = 2131100749;
        public static int sticky_banner_no_overlay = 2131100752;
        public static int sticky_banner_overlay = 2131100753;
        public static int sticky_banner_shadow_color = 2131100754;
        private color() {
        }
    }

    public static final class dimen {
        public static int about_app_name_text_size = 2131165265;
        public static int about_app_version_text_size = 2131165266;
        public static int about_developed_by_text_size = 2131165267;
        public static int about_lordator_logo_width = 2131165268;
        public static int about_rasp_logo_height = 2131165269;
        public static int about_ring_logo_height = 2131165270;
        public static int activity_horizontal_margin = 2131165271;
        public static int activity_vertical_margin = 2131165272;
        public static int app_bar_elevation = 2131165274;
        public static int apptemplate_ad_container_margin_bottom = 2131165276;
        public static int apptemplate_ad_container_margin_left = 2131165277;
        public static int apptemplate_ad_container_margin_right = 2131165278;
        public static int apptemplate_ad_container_margin_top = 2131165279;
        public static int apptemplate_ad_placeholder_height = 2131165280;
        public static int apptemplate_ad_placeholder_width = 2131165281;
        public static int apptemplate_ad_title_height = 2131165282;
        public static int apptemplate_ad_title_margin_bottom = 2131165283;
        public static int apptemplate_ad_title_margin_top = 2131165284;
        public static int apptemplate_fab_margin = 2131165285;
        public static int apptemplate_navigation_header_height = 2131165287;
        public static int apptemplate_navigation_header_top_padding = 2131165288;
        public static int apptemplate_navigation_item_icon_margin = 2131165289;
        public static int apptemplate_navigation_item_icon_size = 2131165290;
        public static int apptemplate_navigation_item_left_margin = 2131165291;
        public static int apptemplate_navigation_item_margin = 2131165292;
        public static int apptemplate_navigation_item_text_size = 2131165293;
        public static int apptemplate_navigation_item_user_info_bottom_margin = 2131165294;
        public static int apptemplate_navigation_item_user_info_right_margin = 2131165295;
        public static int apptemplate_navigation_item_user_info_text_size = 2131165296;
        public static int apptemplate_navigation_item_user_info_top_margin = 2131165297;
        public static int apptemplate_navigation_section_left_margin = 2131165298;
        public static int apptemplate_navigation_section_margin = 2131165299;
        public static int apptemplate_navigation_section_text_size = 2131165300;
        public static int apptemplate_navigation_section_top_margin = 2131165301;
        public static int apptemplate_onboarding_push_button_height = 2131165303;
        public static int apptemplate_onboarding_push_button_margin = 2131165304;
        public static int apptemplate_onboarding_push_button_size = 2131165305;
        public static int apptemplate_onboarding_push_description_margin = 2131165306;
        public static int apptemplate_onboarding_push_description_size = 2131165307;
        public static int apptemplate_onboarding_push_title_size = 2131165308;
        public static int apptemplate_search_item_text_size = 2131165309;
        public static int apptemplate_settings_item_margin = 2131165310;
        public static int apptemplate_splash_ad_height = 2131165311;
        public static int apptemplate_splash_ad_padding = 2131165312;
        public static int apptemplate_splash_logo_top_margin = 2131165313;
        public static int apptemplate_subcategory_text_size = 2131165314;
        public static int apptemplate_tab_height = 2131165315;
        public static int apptemplate_tab_image_width = 2131165316;
        public static int apptemplate_tab_indicator_height = 2131165317;
        public static int apptemplate_tab_padding = 2131165318;
        public static int apptemplate_tab_text_size = 2131165319;
        public static int apptemplate_toolbar_button_padding = 2131165320;
        public static int apptemplate_toolbar_height = 2131165321;
        public static int apptemplate_toolbar_logo_padding = 2131165322;
        public static int apptemplate_toolbar_logo_right_padding = 2131165323;
        public static int apptemplate_toolbar_min_height = 2131165324;
        public static int apptemplate_toolbar_shadow_height = 2131165325;
        public static int apptemplate_toolbar_title_size = 2131165326;
        public static int bookmarks_popup_height = 2131165415;
        public static int bookmarks_popup_width = 2131165416;
        public static int comments_subtitle_text_padding = 2131165486;
        public static int comments_subtitle_text_size = 2131165487;
        public static int comments_toolbar_text_size = 2131165488;
        public static int item_header_indicator_height = 2131165605;
        public static int item_header_indicator_width = 2131165606;
        public static int magazine_list_header_bottom_padding = 2131166000;
        public static int magazine_list_header_decor_top_padding = 2131166001;
        public static int magazine_list_header_top_padding = 2131166002;
        public static int sneak_peek_advertisement_padding_bottom = 2131166422;
        public static int sneak_peek_inner_spacing = 2131166427;
        private dimen() {
        }
    }

    public static final class drawable {
        public static int ad_background = 2131230839;
        public static int ad_placeholder_background = 2131230840;
        public static int apptemplate_toolbar_buy_background = 2131230846;
        public static int apptemplate_toolbar_buy_background_alternative = 2131230847;
        public static int bookmarks_popup_shape = 2131230896;
        public static int drawer_applications_section_item_placeholder = 2131231077;
        public static int ic_action_back = 2131231184;
        public static int ic_action_fab_share = 2131231185;
        public static int ic_action_toolbar_share = 2131231186;
        public static int ic_appbar_hamburger = 2131231188;
        public static int ic_arrow_down_18dp = 2131231192;
        public static int ic_baseline_more_vert_24_menu = 2131231201;
        public static int ic_bookmark_active = 2131231203;
        public static int ic_bookmark_inactive = 2131231204;
        public static int ic_bookmark_offline = 2131231205;
        public static int ic_bookmark_placeholder = 2131231206;
        public static int ic_cancel_sticky = 2131231214;
        public static int ic_close = 2131231218;
        public static int ic_content_plus_lifestyle = 2131231220;
        public static int ic_image_placeholder = 2131231265;
        public static int ic_label_text_start_image = 2131231269;
        public static int ic_mediaklub = 2131231287;
        public static int ic_notification_large = 2131231430;
        public static int ic_notification_small = 2131231431;
        public static int ic_search = 2131231444;
        public static int ic_search_error_image = 2131231446;
        public static int ic_search_start_image = 2131231447;
        public static int ic_splash_logo = 2131231455;
        public static int ic_toolbar_logo = 2131231457;
        public static int image_placeholder = 2131231473;
        public static int item_subcategory_background = 2131231475;
        public static int logo_lordator = 2131231477;
        public static int logo_ring = 2131231478;
        public static int navigation_search_background = 2131231592;
        public static int onboarding_push = 2131231608;
        public static int paywall_bottom_sheet_shadow = 2131231634;
        public static int rasp_tech = 2131231683;
        public static int rectangle_placeholder = 2131231684;
        public static int splash_background = 2131231690;
        public static int toolbar_shadow = 2131231696;
        public static int twitter = 2131231699;
        private drawable() {
        }
    }

    public static final class font {
        public static int player_medium = 2131296256;
        public static int player_regular = 2131296257;
        private font() {
        }
    }

    public static final class fraction {
        public static int sneak_peek_news_item_width_proportion = 2131361795;
        private fraction() {
        }
    }

    public static final class Ids {
        public static int about_app = 2131427366;
        public static int about_app_name = 2131427367;
        public static int about_app_version = 2131427368;
        public static int action_bookmark = 2131427416;
        public static int action_share = 2131427426;
        public static int activity_paid_container = 2131427431;
        public static int ad_title = 2131427439;
        public static int ad_view = 2131427440;
        public static int app_bar_layout = 2131427481;
        public static int app_logo = 2131427482;
        public static int appbar = 2131427483;
        public static int audioPlayer = 2131427523;
        public static int audioPlayerContainer = 2131427524;
        public static int audioPlayerStub = 2131427525;
        public static int banner_bottom_divider = 2131427550;
        public static int bookmark_offline_view = 2131427578;
        public static int bookmark_popup_img = 2131427580;
        public static int bookmark_popup_text = 2131427581;
        public static int buy_a_subscription_button = 2131427631;
        public static int close_nav_bar_accessibility_button = 2131427686;
        public static int constraintLayout = 2131427728;
        public static int container = 2131427730;
        public static int content_screen = 2131427738;
        public static int coordinator_layout = 2131427752;
        public static int detail_pager = 2131427791;
        public static int developed_by_container = 2131427793;
        public static int dialog_container = 2131427795;
        public static int drawer_layout = 2131427832;
        public static int error = 2131427867;
        public static int error_screen = 2131427877;
        public static int error_view = 2131427878;
        public static int fab = 2131427935;
        public static int fragment_container = 2131427967;
        public static int fragment_push = 2131427969;
        public static int header_container = 2131428017;
        public static int header_text = 2131428021;
        public static int image = 2131428052;
        public static int item_authors = 2131428074;
        public static int item_category = 2131428075;
        public static int item_content_plus = 2131428076;
        public static int item_date = 2131428077;
        public static int item_gallery_image = 2131428081;
        public static int item_image = 2131428082;
        public static int item_lead = 2131428085;
        public static int item_logo_image = 2131428086;
        public static int item_logo_name = 2131428087;
        public static int item_selector = 2131428090;
        public static int item_title = 2131428093;
        public static int linearLayout = 2131428118;
        public static int logo_container = 2131429120;
        public static int main_layout = 2131428168;
        public static int native_ad_addView = 2131428312;
        public static int nav_bar_container = 2131428314;
        public static int navigation_recycler_view = 2131428322;
        public static int navigation_view = 2131428323;
        public static int news_list_content = 2131428329;
        public static int news_list_error_view = 2131428330;
        public static int payment_modal_dialog_web_view = 2131428460;
        public static int paywall_bottom_sheet_content = 2131428461;
        public static int paywall_fragment_block_container = 2131428462;
        public static int progress = 2131428485;
        public static int progress_bar = 2131428487;
        public static int progress_container = 2131428489;
        public static int push_skip_button = 2131428501;
        public static int push_switch = 2131428502;
        public static int push_turn_on_button = 2131428503;
        public static int rasp_tech_logo = 2131428509;
        public static int relativeLayout = 2131428534;
        public static int ring_logo = 2131428548;
        public static int root_layout = 2131428549;
        public static int search = 2131428598;
        public static int search_button = 2131428602;
        public static int section_label = 2131428613;
        public static int shadow = 2131428628;
        public static int sneak_peek_horizontal_news_card = 2131428654;
        public static int splash_ad_container = 2131428663;
        public static int splash_partner_text = 2131428664;
        public static int sponsoring_banner = 2131428668;
        public static int start_screen = 2131428681;
        public static int sticky_ad_container = 2131428689;
        public static int sticky_container = 2131428690;
        public static int subcategories_recycler = 2131428698;
        public static int subcategory_name = 2131428699;
        public static int subcategory_toolbar_title = 2131428700;
        public static int subtitle = 2131428704;
        public static int success_page_fragment_container = 2131428706;
        public static int success_page_wrapper = 2131428707;
        public static int tab = 2131428718;
        public static int tabText = 2131428720;
        public static int tabs = 2131428723;
        public static int tabs_container = 2131428724;
        public static int toolbar = 2131428788;
        public static int toolbar_buttons_container = 2131428790;
        public static int toolbar_container = 2131428791;
        public static int toolbar_layout = 2131428792;
        public static int toolbar_navigation_button = 2131428793;
        public static int toolbar_title = 2131428794;
        public static int view_pager = 2131428955;
        public static int web_view_container = 2131428974;
        private Ids() {
        }
    }

    public static final class integer {
        public static int apptemplate_list_full_photo_max_lines = 2131492867;
        public static int apptemplate_list_lifestyle_max_lines = 2131492868;
        public static int apptemplate_list_video_max_lines = 2131492869;
        private integer() {
        }
    }

    public static final class layout {
        public static int activity_about = 2131623965;
        public static int activity_agreement = 2131623969;
        public static int activity_detail = 2131623971;
        public static int activity_main = 2131623977;
        public static int activity_main_layout = 2131623979;
        public static int activity_main_toolbar_layout = 2131623980;
        public static int activity_main_toolbar_layout_button = 2131623981;
        public static int activity_news_list = 2131623983;
        public static int activity_news_list_content = 2131623984;
        public static int activity_onboarding_push = 2131623985;
        public static int activity_paid = 2131623986;
        public static int activity_search = 2131623989;
        public static int activity_search_list_content = 2131623990;
        public static int activity_settings_push = 2131623991;
        public static int activity_splash = 2131623992;
        public static int activity_subcategory = 2131623993;
        public static int activity_web_view = 2131623994;
        public static int activity_web_view_with_menu = 2131623995;
        public static int ad_container = 2131623996;
        public static int audio_player_layout = 2131624023;
        public static int custom_tab_item = 2131624060;
        public static int detail_toolbar_layout = 2131624076;
        public static int fragment_paywall_block = 2131624103;
        public static int fragment_paywall_bottom_sheet = 2131624104;
        public static int fragment_paywall_init = 2131624105;
        public static int fragment_search = 2131624106;
        public static int fragment_settings_push = 2131624107;
        public static int fragment_success_page = 2131624110;
        public static int item_ad_title = 2131624118;
        public static int item_divider = 2131624119;
        public static int item_footer = 2131624120;
        public static int item_header = 2131624121;
        public static int item_offline = 2131624126;
        public static int item_sponsoring_banner = 2131624128;
        public static int item_subcategory = 2131624129;
        public static int news_list_content_screen = 2131624205;
        public static int news_list_error_screen = 2131624206;
        public static int news_list_start_screen = 2131624207;
        public static int popup_bookmarks = 2131624273;
        public static int search_error_screen = 2131624292;
        public static int search_start_screen = 2131624293;
        public static int view_navigation = 2131624339;
        public static int view_navigation_item = 2131624340;
        public static int view_navigation_search = 2131624341;
        public static int view_navigation_section = 2131624342;
        public static int view_navigation_user_info = 2131624343;
        public static int view_subcategories = 2131624354;
        public static int view_toolbar_button = 2131624362;
        private layout() {
        }
    }

    public static final class menu {
        public static int menu_article = 2131755008;
        private menu() {
        }
    }

    public static final class string {
        public static int about_developed_by = 2132017180;
        public static int about_powered_by = 2132017181;
        public static int about_used_libraries_and_copyrights = 2132017182;
        public static int accessibility_ad = 2132017183;
        public static int accessibility_navigation_bottom = 2132017185;
        public static int accessibility_navigation_content = 2132017186;
        public static int accessibility_navigation_toolbar = 2132017187;
        public static int accessibility_tab_category = 2132017196;
        public static int accessibility_toolbar_app_logo = 2132017198;
        public static int accessibility_toolbar_app_logo_hint = 2132017199;
        public static int accessibility_toolbar_navigation_button_menu = 2132017200;
        public static int accessibility_toolbar_navigation_menu = 2132017201;
        public static int accessibility_toolbar_navigation_menu_close = 2132017202;
        public static int accessibility_user_info = 2132017203;
        public static int accessibility_webview = 2132017204;
        public static int app_name = 2132017239;
        public static int app_template_error_no_google_play = 2132017240;
        public static int apptemplate_about = 2132017243;
        public static int apptemplate_about_title = 2132017244;
        public static int apptemplate_action_add_to_fav = 2132017245;
        public static int apptemplate_action_remove_from_fav = 2132017246;
        public static int apptemplate_action_share = 2132017247;
        public static int apptemplate_advertisment_title = 2132017248;
        public static int apptemplate_applink_host_articleid = 2132017249;
        public static int apptemplate_applink_host_url = 2132017250;
        public static int apptemplate_applink_scheme = 2132017251;
        public static int apptemplate_bookmark_popup_removed = 2132017253;
        public static int apptemplate_bookmark_popup_saved = 2132017254;
        public static int apptemplate_bookmark_typeface = 2132017255;
        public static int apptemplate_error_could_not_open_url = 2132017256;
        public static int apptemplate_error_no_mail_app_available = 2132017257;
        public static int apptemplate_external_conversion_create = 2132017258;
        public static int apptemplate_home_error_text = 2132017259;
        public static int apptemplate_kill_switch_negative_button = 2132017260;
        public static int apptemplate_kill_switch_positive_button = 2132017261;
        public static int apptemplate_navigation_item_typeface = 2132017264;
        public static int apptemplate_navigation_item_user_info_typeface = 2132017265;
        public static int apptemplate_navigation_section_typeface = 2132017266;
        public static int apptemplate_navigation_view_account = 2132017267;
        public static int apptemplate_navigation_view_categories = 2132017268;
        public static int apptemplate_navigation_view_login = 2132017269;
        public static int apptemplate_navigation_view_logout = 2132017270;
        public static int apptemplate_navigation_view_more_apps = 2132017271;
        public static int apptemplate_navigation_view_my_account = 2132017272;
        public static int apptemplate_navigation_view_my_subscription = 2132017273;
        public static int apptemplate_navigation_view_other = 2132017274;
        public static int apptemplate_navigation_view_push = 2132017275;
        public static int apptemplate_onboarding_push_button_typeface = 2132017276;
        public static int apptemplate_onboarding_push_description = 2132017277;
        public static int apptemplate_onboarding_push_description_typeface = 2132017279;
        public static int apptemplate_onboarding_push_skip = 2132017280;
        public static int apptemplate_onboarding_push_title = 2132017281;
        public static int apptemplate_onboarding_push_title_typeface = 2132017282;
        public static int apptemplate_onboarding_push_turn_on = 2132017283;
        public static int apptemplate_privacy_settings = 2132017284;
        public static int apptemplate_search_item_typeface = 2132017285;
        public static int apptemplate_settings_push_title = 2132017286;
        public static int apptemplate_settings_push_turn_on = 2132017287;
        public static int apptemplate_subcategory_item_typeface = 2132017288;
        public static int apptemplate_toolbar_title_typeface = 2132017289;
        public static int apptemplate_typeface_about = 2132017290;
        public static int apptemplate_typeface_regular = 2132017301;
        public static int apptemplate_widget_error_category_removed = 2132017302;
        public static int apptemplate_widget_error_generic_message = 2132017303;
        public static int article_date_format_today = 2132017312;
        public static int article_gallery_header_title = 2132017316;
        public static int audio_player_disabled = 2132017340;
        public static int buy_a_subscription = 2132017416;
        public static int buy_a_subscription_alternative = 2132017417;
        public static int close_custom_tab_host = 2132017482;
        public static int close_custom_tab_scheme = 2132017483;
        public static int comments = 2132017511;
        public static int onetaccount_text_login_back_from_agreement_error = 2132018057;
        public static int paid_activity_title = 2132018112;
        public static int search_error_screen_description = 2132018200;
        public static int search_error_screen_text = 2132018201;
        public static int search_hint_text = 2132018202;
        public static int search_start_screen_text = 2132018204;
        public static int search_tab_date = 2132018205;
        public static int search_tab_hit = 2132018206;
        public static int subscription_progress_dialog_message = 2132018306;
        public static int text_agreements_after_login = 2132018314;
        public static int widget_default_error_view = 2132018340;
        public static int widget_default_error_view_button_text = 2132018341;
        private string() {
        }
    }

    public static final class style {
        public static int AppTemplateAdContainer = 2132082711;
        public static int AppTemplateAdvertisementTextAppearance = 2132082712;
        public static int AppTemplateBaseTabLayout = 2132082713;
        public static int AppTemplateBaseTabLayout_SearchTabLayout = 2132082714;
        public static int AppTemplateBaseTabLayout_TabLayout = 2132082715;
        public static int AppTemplateBaseTabLayout_TextAppearance = 2132082716;
        public static int AppTemplateCommentsSubtitleText = 2132082717;
        public static int AppTemplateMagazineHeader = 2132082718;
        public static int AppTemplateMagazineHeader_Container = 2132082719;
        public static int AppTemplateMagazineHeader_Logo = 2132082720;
        public static int AppTemplateMagazineHeader_Text = 2132082721;
        public static int AppTemplateNavigationItem = 2132082722;
        public static int AppTemplateNavigationItemText = 2132082723;
        public static int AppTemplateNavigationLogo = 2132082724;
        public static int AppTemplateNavigationLogo_Container = 2132082725;
        public static int AppTemplateNavigationLogo_Image = 2132082726;
        public static int AppTemplateNavigationSection = 2132082727;
        public static int AppTemplateNavigationUserInfoItem = 2132082728;
        public static int AppTemplateNavigationUserInfoText = 2132082729;
        public static int AppTemplateOnboardingPushButton = 2132082730;
        public static int AppTemplateOnboardingPushButton_Skip = 2132082731;
        public static int AppTemplateOnboardingPushButton_TurnOn = 2132082732;
        public static int AppTemplateOnboardingPushDescription = 2132082733;
        public static int AppTemplateOnboardingPushTitle = 2132082734;
        public static int AppTemplateSearch = 2132082735;
        public static int AppTemplateSearchDescriptionStyle = 2132082736;
        public static int AppTemplateSearchTextStyle = 2132082737;
        public static int AppTemplateSettingItem = 2132082738;
        public static int AppTemplateSubcategoryItem = 2132082739;
        public static int AppTemplateTabLayoutText = 2132082741;
        public static int AppTemplateTheme = 2132082742;
        public static int AppTemplateTheme_LauncherSplash = 2132082743;
        public static int AppTemplateTheme_NoActionBar = 2132082744;
        public static int AppTemplateTheme_NoActionBar_Black = 2132082745;
        public static int AppTemplateTheme_NoActionBar_Detail = 2132082746;
        public static int AppTemplateTheme_NoActionBar_NoAnimation = 2132082747;
        public static int AppTemplateTheme_NoActionBar_PushOnboarding = 2132082748;
        public static int AppTemplateTheme_NoActionBar_Splash = 2132082749;
        public static int AppTemplateTheme_Toolbar = 2132082750;
        public static int AppTemplateTheme_Toolbar_Detail = 2132082751;
        public static int AppTemplateTheme_Toolbar_MenuWebview = 2132082753;
        public static int AppTemplateTheme_Toolbar_OnetAccount = 2132082754;
        public static int AppTemplateTheme_Toolbar_Search = 2132082755;
        public static int AppTemplateTheme_Toolbar_Webview = 2132082756;
        public static int AppTemplateToolbarButtonsContainerStyle = 2132082757;
        public static int AppTemplateToolbarText = 2132082758;
        public static int AppTemplateToolbarTitleStyle = 2132082759;
        public static int BookmarkPopupText = 2132083128;
        public static int BottomSheetDialogTheme = 2132083130;
        public static int ProgressBar = 2132083301;
        public static int SneakpeekTextAppearance = 2132083398;
        public static int SneakpeekTextAppearance_Lifestyle = 2132083401;
        public static int SneakpeekTextAppearance_NewsVideoTitle = 2132083405;
        private style() {
        }
    }

    public static final class styleable {
        public static int TypefaceTabLayout_tabTypeFace = 0;
        public static int TypefaceTabLayout_tabTypeFaceSelected = 1;
        public static int[] TypefaceTabLayout = { 2130969934, 2130969935 };
        private styleable() {
        }
    }
}
