/*
 * Names 290 int values, one per public static field, so code can refer to each entry by a name the
 * compiler checks instead of by a bare number. The fields are set by their initializers when the
 * class is first initialized and are then read directly; no method here reads, lists or changes
 * them. Values rise strictly in declaration order from 2132017183 to 2132018340, a span of 1158
 * values of which only the 290 named ones appear, so a field's position in the list is not a fixed
 * offset from the first value. All of them are positive and below Integer.MAX_VALUE (2147483647),
 * so each fits an int without wrapping.
 */
package app.resources2;

/**
 * Being final, with only static fields and a private constructor, the class acts as a namespace
 * and is never instantiated or subclassed. None of the fields is final, so none is a compile-time
 * constant: a field cannot appear as a switch case label or an annotation value, each use reads
 * the field at run time, and any assignment to it would change what every later reader sees.
 */
public final class StringResources {

    /**
     * The accessibility_ names that start here run one apart up to 2132017204 at
     * accessibility_webview: 22 names on 22 consecutive values, since 2132017204 - 2132017183 + 1
     * = 22.
     */
    public static int accessibility_ad = 2132017183;

    public static int accessibility_comments = 2132017184;

    public static int accessibility_navigation_bottom = 2132017185;

    public static int accessibility_navigation_content = 2132017186;

    public static int accessibility_navigation_toolbar = 2132017187;

    public static int accessibility_share = 2132017188;

    public static int accessibility_share_email = 2132017189;

    public static int accessibility_share_facebook = 2132017190;

    public static int accessibility_share_messenger = 2132017191;

    public static int accessibility_share_sms = 2132017192;

    public static int accessibility_share_viber = 2132017193;

    public static int accessibility_share_whatsapp = 2132017194;

    public static int accessibility_share_x = 2132017195;

    public static int accessibility_tab_category = 2132017196;

    public static int accessibility_tags = 2132017197;

    public static int accessibility_toolbar_app_logo = 2132017198;

    public static int accessibility_toolbar_app_logo_hint = 2132017199;

    public static int accessibility_toolbar_navigation_button_menu = 2132017200;

    public static int accessibility_toolbar_navigation_menu = 2132017201;

    public static int accessibility_toolbar_navigation_menu_close = 2132017202;

    public static int accessibility_user_info = 2132017203;

    public static int accessibility_webview = 2132017204;

    /**
     * The account_ entries continue that run with no hole, from 2132017205 to 2132017214: ten
     * names on ten consecutive values.
     */
    public static int account_created = 2132017205;

    public static int account_created_desc = 2132017206;

    public static int account_email_error_message = 2132017207;

    public static int account_email_label = 2132017208;

    public static int account_exists_error = 2132017209;

    public static int account_generic_error = 2132017210;

    public static int account_host = 2132017211;

    public static int account_magic_link_error = 2132017212;

    public static int account_password_email_error = 2132017213;

    public static int account_password_error_message = 2132017214;

    /**
     * The value jumps from 2132017214 to 2132017220, so the five values 2132017215 through
     * 2132017219 have no name in this class; the adult_ names then take 2132017220 to 2132017224
     * without a break.
     */
    public static int adult_checkbox_confirm = 2132017220;

    public static int adult_confirm_button = 2132017221;

    public static int adult_info = 2132017222;

    public static int adult_warning = 2132017223;

    public static int adult_warning_title = 2132017224;

    /**
     * Three values, 2132017225 to 2132017227, are skipped before this entry, and the next one
     * skips ten more (2132017229 to 2132017238), so neighbouring names are not reliably one apart.
     */
    public static int already_have_account_button = 2132017228;

    public static int app_name = 2132017239;

    public static int app_template_error_no_google_play = 2132017240;

    /**
     * The apptemplate_ names run from 2132017243 here to 2132017303, but with single-value holes
     * at 2132017265, 2132017273, 2132017285, 2132017288 and 2132017290, so adding an offset to one
     * field's value can land on a number with no name.
     */
    public static int apptemplate_about = 2132017243;

    public static int apptemplate_about_title = 2132017244;

    public static int apptemplate_action_add_to_fav = 2132017245;

    public static int apptemplate_action_remove_from_fav = 2132017246;

    public static int apptemplate_action_share = 2132017247;

    public static int apptemplate_advertisment_title = 2132017248;

    public static int apptemplate_applink_host_articleid = 2132017249;

    public static int apptemplate_applink_host_url = 2132017250;

    public static int apptemplate_applink_scheme = 2132017251;

    public static int apptemplate_authors_prefix = 2132017252;

    public static int apptemplate_bookmark_popup_removed = 2132017253;

    public static int apptemplate_bookmark_popup_saved = 2132017254;

    public static int apptemplate_bookmark_typeface = 2132017255;

    public static int apptemplate_error_could_not_open_url = 2132017256;

    public static int apptemplate_error_no_mail_app_available = 2132017257;

    public static int apptemplate_external_conversion_create = 2132017258;

    public static int apptemplate_home_error_text = 2132017259;

    public static int apptemplate_kill_switch_negative_button = 2132017260;

    public static int apptemplate_kill_switch_positive_button = 2132017261;

    public static int apptemplate_navigation_for_subscribers = 2132017262;

    public static int apptemplate_navigation_for_subscribers_category = 2132017263;

    public static int apptemplate_navigation_item_typeface = 2132017264;

    public static int apptemplate_navigation_section_typeface = 2132017266;

    public static int apptemplate_navigation_view_account = 2132017267;

    public static int apptemplate_navigation_view_categories = 2132017268;

    public static int apptemplate_navigation_view_login = 2132017269;

    public static int apptemplate_navigation_view_logout = 2132017270;

    public static int apptemplate_navigation_view_more_apps = 2132017271;

    public static int apptemplate_navigation_view_my_account = 2132017272;

    public static int apptemplate_navigation_view_other = 2132017274;

    public static int apptemplate_navigation_view_push = 2132017275;

    public static int apptemplate_onboarding_push_button_typeface = 2132017276;

    public static int apptemplate_onboarding_push_description = 2132017277;

    public static int apptemplate_onboarding_push_description_title = 2132017278;

    public static int apptemplate_onboarding_push_description_typeface = 2132017279;

    public static int apptemplate_onboarding_push_skip = 2132017280;

    public static int apptemplate_onboarding_push_title = 2132017281;

    public static int apptemplate_onboarding_push_title_typeface = 2132017282;

    public static int apptemplate_onboarding_push_turn_on = 2132017283;

    public static int apptemplate_privacy_settings = 2132017284;

    public static int apptemplate_settings_push_title = 2132017286;

    public static int apptemplate_settings_push_turn_on = 2132017287;

    public static int apptemplate_toolbar_title_typeface = 2132017289;

    /**
     * The eleven apptemplate_typeface_ variants from here to apptemplate_typeface_regular are
     * consecutive: 2132017301 - 2132017291 + 1 = 11.
     */
    public static int apptemplate_typeface_bold = 2132017291;

    public static int apptemplate_typeface_bold_italic = 2132017292;

    public static int apptemplate_typeface_extra_bold = 2132017293;

    public static int apptemplate_typeface_georgia_bold_italic = 2132017294;

    public static int apptemplate_typeface_georgia_italic = 2132017295;

    public static int apptemplate_typeface_georgia_normal = 2132017296;

    public static int apptemplate_typeface_italic = 2132017297;

    public static int apptemplate_typeface_medium = 2132017298;

    public static int apptemplate_typeface_meta = 2132017299;

    public static int apptemplate_typeface_normal = 2132017300;

    public static int apptemplate_typeface_regular = 2132017301;

    public static int apptemplate_widget_error_category_removed = 2132017302;

    public static int apptemplate_widget_error_generic_message = 2132017303;

    /**
     * The article_ entries begin at 2132017304 and end at 2132017338, skipping 2132017305,
     * 2132017315, 2132017318 and 2132017319, which no field here names.
     */
    public static int article_advertisement_text = 2132017304;

    public static int article_audio_from_video_button = 2132017306;

    public static int article_audio_from_video_label = 2132017307;

    public static int article_authors_prefix = 2132017308;

    public static int article_button_comment_all = 2132017309;

    public static int article_button_comment_default = 2132017310;

    public static int article_carousel_section_title = 2132017311;

    public static int article_date_format_today = 2132017312;

    public static int article_date_format_yesterday = 2132017313;

    public static int article_extra_button = 2132017314;

    public static int article_gallery_header_title = 2132017316;

    public static int article_metadata_image_author = 2132017317;

    public static int article_recommended = 2132017320;

    public static int article_related = 2132017321;

    /**
     * Each wording of the share-button comment count has its own field and value, 2132017322 to
     * 2132017325, so adding another wording means adding another field with a value not already
     * taken.
     */
    public static int article_share_button_comment_default = 2132017322;

    public static int article_share_button_comment_multiple = 2132017323;

    public static int article_share_button_comment_one = 2132017324;

    public static int article_share_button_comment_two_three_four = 2132017325;

    /**
     * The social bar follows the same pattern: four count wordings on the consecutive values
     * 2132017326 to 2132017329, each chosen by name rather than by any arithmetic in this class.
     */
    public static int article_social_bar_comments_default_text = 2132017326;

    public static int article_social_bar_comments_text_few = 2132017327;

    public static int article_social_bar_comments_text_many = 2132017328;

    public static int article_social_bar_comments_text_one = 2132017329;

    public static int article_text_to_speech_voice_allowed = 2132017330;

    public static int article_text_to_speech_voice_not_allowed = 2132017331;

    public static int article_typeface_bold = 2132017332;

    public static int article_typeface_bold_italic = 2132017333;

    public static int article_typeface_extra_bold = 2132017334;

    public static int article_typeface_italic = 2132017335;

    public static int article_typeface_medium = 2132017336;

    public static int article_typeface_regular = 2132017337;

    public static int article_updated_date_prefix = 2132017338;

    public static int asset_statements = 2132017339;

    public static int audio_player_disabled = 2132017340;

    /**
     * After audio_player_disabled at 2132017340, the values 2132017341 to 2132017344 are unnamed;
     * the ten bookmark_ names then fill 2132017345 to 2132017354 with no hole.
     */
    public static int bookmark_list_empty = 2132017345;

    public static int bookmark_offline = 2132017346;

    public static int bookmark_title = 2132017347;

    public static int bookmark_toolbar_cancel = 2132017348;

    public static int bookmark_toolbar_delete = 2132017349;

    public static int bookmark_toolbar_save = 2132017350;

    public static int bookmark_toolbar_select = 2132017351;

    public static int bookmark_toolbar_select_all = 2132017352;

    public static int bookmark_toolbar_unselect_all = 2132017353;

    public static int bookmark_view_all = 2132017354;

    /**
     * The largest jump so far: 61 values, 2132017355 to 2132017415, are unnamed before
     * buy_a_subscription, computed as 2132017416 - 2132017354 - 1.
     */
    public static int buy_a_subscription = 2132017416;

    public static int buy_a_subscription_alternative = 2132017417;

    /**
     * Another 68 unnamed values, 2132017418 to 2132017485, lie between
     * buy_a_subscription_alternative and this field. Like every field here, it holds only an int,
     * not any text its name might suggest.
     */
    public static int com_google_firebase_crashlytics_mapping_file_id = 2132017486;

    public static int com_google_firebase_crashlytics_version_control_info = 2132017487;

    /**
     * 24 values (2132017488 to 2132017511) are unnamed before the three comments_typeface_ fields,
     * which are consecutive from 2132017512.
     */
    public static int comments_typeface_bold = 2132017512;

    public static int comments_typeface_medium = 2132017513;

    public static int comments_typeface_regular = 2132017514;

    /**
     * 64 unnamed values, 2132017515 to 2132017578, come before create_account_button.
     */
    public static int create_account_button = 2132017579;

    public static int daily_needs_default_error_view = 2132017582;

    public static int daily_needs_default_error_view_button_text = 2132017583;

    /**
     * default_web_client_id at 2132017589 and the six delete_ names after it form one unbroken run
     * to 2132017595. The field holds only an int; any text tied to that number is not stored in
     * this class.
     */
    public static int default_web_client_id = 2132017589;

    public static int delete_account_button = 2132017590;

    public static int delete_account_desc = 2132017591;

    public static int delete_account_header = 2132017592;

    public static int delete_action_mail_error = 2132017593;

    public static int delete_action_mail_message = 2132017594;

    public static int delete_action_mail_subject = 2132017595;

    /**
     * The error_ values skip 2132017611 and then 2132017613 and 2132017614, so error_message is
     * not one past error_cannot_play_audio_connection; the six error_view_typeface_ names are
     * consecutive from 2132017616 to 2132017621.
     */
    public static int error_cannot_play_audio = 2132017609;

    public static int error_cannot_play_audio_connection = 2132017610;

    public static int error_message = 2132017612;

    public static int error_view_refresh_button_text = 2132017615;

    public static int error_view_typeface_bold = 2132017616;

    public static int error_view_typeface_bold_italic = 2132017617;

    public static int error_view_typeface_extra_bold = 2132017618;

    public static int error_view_typeface_italic = 2132017619;

    public static int error_view_typeface_medium = 2132017620;

    public static int error_view_typeface_regular = 2132017621;

    public static int facebook_app_id = 2132017680;

    public static int facebook_client_token = 2132017681;

    public static int field_required = 2132017693;

    public static int gcm_defaultSenderId = 2132017710;

    public static int google_api_key = 2132017729;

    public static int google_app_id = 2132017730;

    public static int google_crash_reporting_api_key = 2132017731;

    public static int google_storage_bucket = 2132017732;

    public static int internet_error = 2132017756;

    /**
     * The twelve login_ names are consecutive, 2132017761 to 2132017772, and the eight magic_link_
     * names below are consecutive from 2132017846 to 2132017853, with 73 unnamed values between
     * the two runs.
     */
    public static int login_action_button = 2132017761;

    public static int login_button_continue = 2132017762;

    public static int login_button_magic_link = 2132017763;

    public static int login_change_email = 2132017764;

    public static int login_create_account = 2132017765;

    public static int login_desc = 2132017766;

    public static int login_forgot_password = 2132017767;

    public static int login_magic_link_change = 2132017768;

    public static int login_magic_link_desc = 2132017769;

    public static int login_magic_link_header = 2132017770;

    public static int login_magic_link_resend = 2132017771;

    public static int login_no_account = 2132017772;

    public static int magic_link_error_expired_link_description = 2132017846;

    public static int magic_link_error_expired_link_title = 2132017847;

    public static int magic_link_error_generic_description = 2132017848;

    public static int magic_link_error_generic_title = 2132017849;

    public static int magic_link_error_other_device_description = 2132017850;

    public static int magic_link_error_other_device_title = 2132017851;

    public static int magic_link_host = 2132017852;

    public static int magic_link_path = 2132017853;

    /**
     * mask_button and unmask_button are far apart, 2132017855 here against 2132018327, so no
     * arithmetic links a pair of related names.
     */
    public static int mask_button = 2132017855;

    public static int menu_bottom_latest_news = 2132017896;

    public static int menu_bottom_my_account = 2132017897;

    public static int menu_bottom_news = 2132017898;

    public static int mobsdk_widget_error_configuration_lost = 2132017900;

    public static int mobsdk_widget_lifestyle_label = 2132017901;

    public static int mobsdk_widget_list_label = 2132017902;

    public static int mobsdk_widget_news_label = 2132017903;

    public static int mobsdk_widget_settings_activity_error_message = 2132017904;

    public static int mobsdk_widget_settings_activity_toolbar_title = 2132017905;

    /**
     * From here, the eleven names through my_account_save_changes take 2132018009 to 2132018019
     * without a break, after a jump of 103 unnamed values from 2132017905.
     */
    public static int multiple_scroller_section_title = 2132018009;

    public static int must_be_logged_to_notification = 2132018010;

    public static int my_account_customize_alerts = 2132018011;

    public static int my_account_delete_account = 2132018012;

    public static int my_account_delete_account_button = 2132018013;

    public static int my_account_desc = 2132018014;

    public static int my_account_header = 2132018015;

    public static int my_account_log_out = 2132018016;

    public static int my_account_new_account = 2132018017;

    public static int my_account_save_articles = 2132018018;

    public static int my_account_save_changes = 2132018019;

    public static int no_browser_message = 2132018031;

    public static int notification_type = 2132018040;

    /**
     * The two redirect pairs sit on 2132018055, 2132018056 and on 2132018058, 2132018059, which
     * leaves 2132018057 unnamed between them.
     */
    public static int okonto_redirect_host = 2132018055;

    public static int okonto_redirect_scheme = 2132018056;

    public static int onetkonto_redirect_host = 2132018058;

    public static int onetkonto_redirect_scheme = 2132018059;

    public static int opinion_text = 2132018067;

    public static int password_label = 2132018114;

    /**
     * The player_ names run from 2132018128 to 2132018142 (15 values) and then from 2132018144 to
     * 2132018152 (nine), with 2132018143 unnamed between player_dialog_title_warning and
     * player_high.
     */
    public static int player_adaptive = 2132018128;

    public static int player_advertisement = 2132018129;

    public static int player_cancel = 2132018130;

    public static int player_dialog_button_18_close = 2132018131;

    public static int player_dialog_button_18_next = 2132018132;

    public static int player_dialog_button_gsm_close = 2132018133;

    public static int player_dialog_button_gsm_next = 2132018134;

    public static int player_dialog_content_18 = 2132018135;

    public static int player_dialog_content_gsm = 2132018136;

    public static int player_dialog_content_internet_error = 2132018137;

    public static int player_dialog_content_stream_error = 2132018138;

    public static int player_dialog_content_unsupported_format = 2132018139;

    public static int player_dialog_title_confirm = 2132018140;

    public static int player_dialog_title_error = 2132018141;

    public static int player_dialog_title_warning = 2132018142;

    public static int player_high = 2132018144;

    public static int player_live = 2132018145;

    public static int player_low = 2132018146;

    public static int player_medium = 2132018147;

    public static int player_next_movie = 2132018148;

    public static int player_quality = 2132018149;

    public static int player_toolbar_quality = 2132018150;

    public static int player_toolbar_subtitles_audio = 2132018151;

    public static int player_watch_next_movie = 2132018152;

    public static int privacy_policy = 2132018155;

    public static int project_id = 2132018156;

    public static int push_header_title = 2132018157;

    /**
     * This value is two past push_header_title, because 2132018158 has no name in this class.
     */
    public static int jallavo_notification_default_channel_name = 2132018159;

    public static int register_privacy_policy_rule = 2132018168;

    public static int register_terms_of_use_rule = 2132018169;

    /**
     * The seven reset_password_ names are consecutive, 2132018174 to 2132018180.
     */
    public static int reset_password_button = 2132018174;

    public static int reset_password_desc = 2132018175;

    public static int reset_password_done_button = 2132018176;

    public static int reset_password_done_desc = 2132018177;

    public static int reset_password_done_header = 2132018178;

    public static int reset_password_done_reset_again = 2132018179;

    public static int reset_password_header = 2132018180;

    /**
     * The search_ values skip 2132018203, so search_start_screen_text is two past
     * search_hint_text.
     */
    public static int search_error_screen_description = 2132018200;

    public static int search_error_screen_text = 2132018201;

    public static int search_hint_text = 2132018202;

    public static int search_start_screen_text = 2132018204;

    public static int search_tab_date = 2132018205;

    public static int search_tab_hit = 2132018206;

    public static int skip_button = 2132018239;

    /**
     * The sneak_peek_ names take eleven consecutive values, 2132018250 to 2132018260, and
     * sponsored_text continues the run at 2132018261.
     */
    public static int sneak_peek_audio_from_video_button = 2132018250;

    public static int sneak_peek_error_text = 2132018251;

    public static int sneak_peek_new_content_text = 2132018252;

    public static int sneak_peek_snackbar_action_text = 2132018253;

    public static int sneak_peek_snackbar_message = 2132018254;

    public static int sneak_peek_typeface_bold = 2132018255;

    public static int sneak_peek_typeface_bold_italic = 2132018256;

    public static int sneak_peek_typeface_extra_bold = 2132018257;

    public static int sneak_peek_typeface_italic = 2132018258;

    public static int sneak_peek_typeface_medium = 2132018259;

    public static int sneak_peek_typeface_regular = 2132018260;

    public static int sponsored_text = 2132018261;

    public static int terms_of_use = 2132018311;

    public static int text_accept_privacy_policy = 2132018312;

    public static int text_accept_terms = 2132018313;

    public static int toast_enable_jalvibex = 2132018315;

    public static int typeface_jubilat_bold_roman = 2132018322;

    public static int typeface_jubilat_extra_light_roman = 2132018323;

    public static int unmask_button = 2132018327;

    public static int webview_action_share = 2132018336;

    public static int webview_error_message = 2132018337;

    /**
     * This is the last and largest value in the class, 2132018340; every value in StyleResources
     * lies above it.
     */
    public static int widget_default_error_view = 2132018340;

    /**
     * This is the only constructor. Because it is private and empty, nothing outside the class can
     * create an instance, and nothing inside the class calls it.
     */
    private StringResources() {
    }
}
