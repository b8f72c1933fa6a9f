package pl.lordator.android.lib.article;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int bar_height = 2130968699;
        public static int bar_margin = 2130968700;
        public static int color = 2130968911;
        public static int facebookAppId = 2130969177;
        public static int lines = 2130969450;
        public static int message = 2130969555;
        public static int second_line_right_margin = 2130969768;
        public static int showEmail = 2130969799;
        public static int showFacebook = 2130969800;
        public static int showFacebookMessenger = 2130969801;
        public static int showSms = 2130969806;
        public static int showTwitter = 2130969809;
        public static int showWhatsapp = 2130969810;
        public static int text_retry_button = 2130970003;
        public static int typeface = 2130970095;

        private attr() {
        }
    }

    public static final class bool {
        public static int article_links_underline_enabled = 2131034120;
        public static int article_social_show_email = 2131034121;
        public static int article_social_show_facebook = 2131034122;
        public static int article_social_show_messenger = 2131034123;
        public static int article_social_show_sms = 2131034124;
        public static int article_social_show_twitter = 2131034125;
        public static int article_social_show_whatsapp = 2131034126;

        private bool() {
        }
    }

    public static final class color {
        public static int article_ad_background = 2131099735;
        public static int article_ad_background_color = 2131099736;
        public static int article_ad_placeholder_color = 2131099737;
        public static int article_advertisement_title_text_color = 2131099738;
        public static int article_ai_in_content = 2131099739;
        public static int article_audio_from_video_title_text = 2131099740;
        public static int article_audio_from_video_title_text_disable = 2131099741;
        public static int article_button_comment_color = 2131099742;
        public static int article_context_frame_background_color = 2131099743;
        public static int article_copyright_span = 2131099744;
        public static int article_embed_background = 2131099746;
        public static int article_equalizer_animation_color = 2131099747;
        public static int article_extra_button_background_color = 2131099748;
        public static int article_extra_button_text_color = 2131099749;
        public static int article_gallery_background = 2131099750;
        public static int article_gallery_header_counter_background = 2131099751;
        public static int article_gallery_header_counter_text_color = 2131099752;
        public static int article_gallery_header_title_text_color = 2131099753;
        public static int article_gallery_text_color = 2131099755;
        public static int article_header_end_color = 2131099756;
        public static int article_header_start_color = 2131099757;
        public static int article_html_mark_color_background = 2131099758;
        public static int article_html_mark_text_color = 2131099759;
        public static int article_image_author_background = 2131099760;
        public static int article_image_author_text_color = 2131099761;
        public static int article_image_background = 2131099762;
        public static int article_image_mask = 2131099763;
        public static int article_link_color = 2131099764;
        public static int article_placeholder_color = 2131099765;
        public static int article_premium_button_text_color = 2131099767;
        public static int article_primary_text_color = 2131099768;
        public static int article_quiz_answer_background = 2131099769;
        public static int article_quiz_one_point = 2131099770;
        public static int article_quiz_proper_answer_color = 2131099771;
        public static int article_quiz_text = 2131099772;
        public static int article_quiz_zero_point = 2131099773;
        public static int article_related_divider_color = 2131099775;
        public static int article_related_header_background_color = 2131099776;
        public static int article_related_placeholder_background = 2131099777;
        public static int article_secondary_text_color = 2131099778;
        public static int article_table_border_color = 2131099779;
        public static int article_tag_background = 2131099780;
        public static int article_tag_text_color = 2131099781;
        public static int colorAccent = 2131099883;
        public static int equalizer_play_color = 2131099970;
        public static int equalizer_play_disabled = 2131099971;
        public static int error_view_message_color = 2131099977;
        public static int error_view_retry_button_color = 2131099978;
        public static int live_blog_background = 2131100010;
        public static int social_bar_email = 2131100745;
        public static int social_bar_facebook = 2131100746;
        public static int social_bar_facebook_messenger = 2131100747;
        public static int social_bar_sms = 2131100748;
        public static int social_bar_twitter = 2131100749;
        public static int social_bar_whatsapp = 2131100750;
        public static int social_icon_color = 2131100751;

        private color() {
        }
    }

    public static final class dimen {
        public static int article_ad_loading_offset = 2131165327;
        public static int article_advertisement_margin_bottom = 2131165328;
        public static int article_advertisement_margin_top = 2131165329;
        public static int article_advertisement_padding_bottom = 2131165330;
        public static int article_advertisement_title_margin_bottom = 2131165331;
        public static int article_advertisement_title_margin_top = 2131165332;
        public static int article_advertisement_title_text_size = 2131165333;
        public static int article_button_comment_height = 2131165334;
        public static int article_button_comment_size = 2131165335;
        public static int article_category_line_spacing_extra = 2131165336;
        public static int article_chapter_line_spacing_extra = 2131165337;
        public static int article_chapter_text_size = 2131165338;
        public static int article_description_text_size = 2131165339;
        public static int article_extra_button_height = 2131165340;
        public static int article_extra_button_size = 2131165341;
        public static int article_gallery_header_counter_padding = 2131165344;
        public static int article_gallery_header_counter_text_size = 2131165345;
        public static int article_gallery_header_title_margin = 2131165346;
        public static int article_gallery_header_title_text_size = 2131165347;
        public static int article_gallery_left_padding = 2131165348;
        public static int article_gallery_loading_offset = 2131165349;
        public static int article_gallery_padding = 2131165350;
        public static int article_gallery_right_padding = 2131165351;
        public static int article_gallery_text_size = 2131165352;
        public static int article_header_title_description_margin_bottom = 2131165353;
        public static int article_header_title_description_margin_top = 2131165354;
        public static int article_header_title_padding = 2131165355;
        public static int article_heading_line_spacing_extra = 2131165356;
        public static int article_heading_text_size = 2131165357;
        public static int article_heading_title_text_size = 2131165358;
        public static int article_image_author_font_size = 2131165359;
        public static int article_image_author_padding = 2131165360;
        public static int article_large_margin = 2131165361;
        public static int article_logo_margin = 2131165362;
        public static int article_medium_margin = 2131165363;
        public static int article_metadata_logo_max_height = 2131165364;
        public static int article_metadata_logo_max_width = 2131165365;
        public static int article_paragraph_line_spacing_extra = 2131165366;
        public static int article_paragraph_text_size = 2131165367;
        public static int article_payment_block_progress_bar_min_height = 2131165368;
        public static int article_premium_button_height = 2131165371;
        public static int article_premium_button_text_size = 2131165372;
        public static int article_quiz_answer_height = 2131165373;
        public static int article_quiz_answer_margin = 2131165374;
        public static int article_quiz_answer_margin_bottom = 2131165375;
        public static int article_quiz_answer_text_margin = 2131165376;
        public static int article_quiz_summary_text_size = 2131165377;
        public static int article_related_divider_height = 2131165379;
        public static int article_related_header_padding = 2131165380;
        public static int article_related_header_text_size = 2131165381;
        public static int article_related_lifestyle_text_height = 2131165382;
        public static int article_related_lifestyle_title_bottom_margin = 2131165383;
        public static int article_related_lifestyle_title_left_margin = 2131165384;
        public static int article_related_lifestyle_title_top_margin = 2131165385;
        public static int article_related_loading_offset = 2131165386;
        public static int article_related_normal_image_margin = 2131165387;
        public static int article_related_normal_image_right_margin = 2131165388;
        public static int article_related_normal_image_size_height = 2131165389;
        public static int article_related_normal_image_size_width = 2131165390;
        public static int article_related_normal_second_line_right_margin = 2131165391;
        public static int article_related_normal_title_top_margin = 2131165392;
        public static int article_related_placeholder_height = 2131165393;
        public static int article_related_share_padding = 2131165394;
        public static int article_related_title_line_spacing_extra = 2131165395;
        public static int article_related_title_text_size = 2131165396;
        public static int article_share_height = 2131165397;
        public static int article_small_margin = 2131165398;
        public static int article_social_bar_comment_padding_end = 2131165399;
        public static int article_social_bar_comment_padding_start = 2131165400;
        public static int article_sponsoring_banner_margin_top = 2131165401;
        public static int article_table_border_thickness = 2131165402;
        public static int article_table_cell_padding = 2131165403;
        public static int article_table_text_size = 2131165404;
        public static int article_tags_padding_bottom = 2131165405;
        public static int article_tags_text_size = 2131165406;
        public static int article_text_list_padding_bottom = 2131165407;
        public static int article_text_list_padding_top = 2131165408;
        public static int article_title_line_spacing_extra = 2131165409;
        public static int article_title_prepend_size = 2131165410;
        public static int article_title_size = 2131165411;
        public static int error_view_margin_bottom = 2131165552;
        public static int facebook_right_margin = 2131165593;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int article_ad_background = 2131230848;
        public static int article_ad_placeholder_background = 2131230849;
        public static int article_ai_in_content_icon = 2131230850;
        public static int article_extra_button_icon = 2131230851;
        public static int article_header_background = 2131230852;
        public static int article_social_comments_background = 2131230854;
        public static int article_social_comments_viber_background = 2131230855;
        public static int article_social_fb_left_round_background = 2131230856;
        public static int equalizer_1 = 2131231078;
        public static int equalizer_2 = 2131231079;
        public static int equalizer_3 = 2131231080;
        public static int equalizer_4 = 2131231081;
        public static int equalizer_5 = 2131231082;
        public static int equalizer_6 = 2131231083;
        public static int equalizer_7 = 2131231084;
        public static int equalizer_8 = 2131231085;
        public static int equalizer_animation = 2131231086;
        public static int equalizer_animation_black = 2131231087;
        public static int equalizer_black_1 = 2131231088;
        public static int equalizer_black_2 = 2131231089;
        public static int equalizer_black_3 = 2131231090;
        public static int equalizer_black_4 = 2131231091;
        public static int equalizer_black_5 = 2131231092;
        public static int equalizer_black_6 = 2131231093;
        public static int equalizer_black_7 = 2131231094;
        public static int equalizer_black_8 = 2131231095;
        public static int equalizer_play = 2131231096;
        public static int equalizer_play_disabled = 2131231097;
        public static int facebook = 2131231178;
        public static int ic_arrow_back = 2131231189;
        public static int ic_arrow_down = 2131231191;
        public static int ic_arrow_down_white = 2131231194;
        public static int ic_comments = 2131231219;
        public static int ic_copyright_arrow = 2131231221;
        public static int ic_gallery = 2131231227;
        public static int ic_gallery_white = 2131231230;
        public static int ic_highlight_off_white_24dp = 2131231264;
        public static int ic_info_black_24dp = 2131231267;
        public static int ic_label_text_start_image_article = 2131231270;
        public static int ic_pencil = 2131231433;
        public static int ic_related_share = 2131231442;
        public static int ic_social_comments = 2131231450;
        public static int ic_social_facebook = 2131231451;
        public static int ic_social_twitter = 2131231452;
        public static int ic_social_viber = 2131231453;
        public static int ic_social_whatsapp = 2131231454;
        public static int image_placeholder = 2131231473;
        public static int mail = 2131231492;
        public static int messenger = 2131231512;
        public static int player_placeholder = 2131231635;
        public static int rectangle_placeholder = 2131231684;
        public static int scrollview_thumb_grey = 2131231687;
        public static int small_progress_bar_drawable = 2131231688;
        public static int sms = 2131231689;
        public static int table_border = 2131231691;
        public static int table_cell_bottom = 2131231692;
        public static int table_cell_left_right = 2131231693;
        public static int table_cell_top = 2131231694;
        public static int twitter = 2131231699;
        public static int whatsapp = 2131231700;

        private drawable() {
        }
    }

    public static final class fraction {
        public static int article_related_lifestyle_image_aspect_ratio = 2131361792;

        private fraction() {
        }
    }

    public static final class id {
        public static int adult_agree_button = 2131427444;
        public static int adult_check_box = 2131427445;
        public static int adult_info = 2131427446;
        public static int adult_warning = 2131427447;
        public static int ai_in_content_text = 2131427452;
        public static int answer = 2131427473;
        public static int answerGrupe = 2131427474;
        public static int answerImage = 2131427475;
        public static int answerView = 2131427476;
        public static int app_bar = 2131427480;
        public static int article_adult = 2131427486;
        public static int article_block_tags = 2131427488;
        public static int article_block_tags_text = 2131427489;
        public static int article_category_view = 2131427490;
        public static int article_container = 2131427493;
        public static int article_drawee_view = 2131427498;
        public static int article_error = 2131427499;
        public static int article_gallery_drawee_view = 2131427500;
        public static int article_gallery_textview_counter = 2131427501;
        public static int article_gallery_textview_show = 2131427502;
        public static int article_image_author = 2131427503;
        public static int article_image_description = 2131427504;
        public static int article_metadata_view = 2131427505;
        public static int article_progress = 2131427506;
        public static int article_quote_root = 2131427510;
        public static int article_root = 2131427511;
        public static int article_scroll_container = 2131427512;
        public static int article_scroll_view = 2131427513;
        public static int article_show_comments_container = 2131427514;
        public static int article_social_bar_bottom = 2131427515;
        public static int article_text_list = 2131427516;
        public static int article_title_view = 2131427517;
        public static int article_tts_play_button = 2131427518;
        public static int article_tts_play_button_text = 2131427519;
        public static int article_tts_view = 2131427520;
        public static int comments_container = 2131427705;
        public static int comments_text = 2131427706;
        public static int comments_text_icon = 2131427707;
        public static int comments_text_progress = 2131427708;
        public static int comments_title = 2131427709;
        public static int comments_view = 2131427710;
        public static int container = 2131427730;
        public static int contentView = 2131427737;
        public static int description = 2131427784;
        public static int embedWebview = 2131427857;
        public static int facebook_button = 2131427936;
        public static int fialSummary = 2131427939;
        public static int footer_title = 2131427964;
        public static int gallery_image = 2131427974;
        public static int gallery_image_description = 2131427975;
        public static int hauler_view = 2131428015;
        public static int header_caption = 2131428016;
        public static int header_copyright_note = 2131428018;
        public static int icon = 2131428043;
        public static int image_block_view_style = 2131428057;
        public static int metadata_author_view = 2131428204;
        public static int metadata_copyright_view = 2131428205;
        public static int metadata_date_view = 2131428206;
        public static int metadata_logo_view = 2131428207;
        public static int number = 2131428341;
        public static int pager = 2131428440;
        public static int progress_bar = 2131428487;
        public static int properAnswer = 2131428493;
        public static int related_ads_label = 2131428518;
        public static int related_calltoaction = 2131428519;
        public static int related_divider = 2131428520;
        public static int related_drawee = 2131428521;
        public static int related_drawee_container = 2131428522;
        public static int related_legal_close = 2131428523;
        public static int related_legal_icon = 2131428524;
        public static int related_legal_layout = 2131428525;
        public static int related_legal_text = 2131428526;
        public static int related_media_view = 2131428527;
        public static int related_native_ad_view = 2131428528;
        public static int related_share = 2131428529;
        public static int related_title = 2131428531;
        public static int related_title_container = 2131428532;
        public static int related_title_placeholder = 2131428533;
        public static int score = 2131428561;
        public static int scroll_view = 2131428569;
        public static int selected = 2131428622;
        public static int summary = 2131428708;
        public static int summaryImage = 2131428709;
        public static int summaryL = 2131428710;
        public static int summaryView = 2131428711;
        public static int tag_progress_layout = 2131428734;
        public static int toolbar = 2131428788;
        public static int toolbar_title = 2131428794;
        public static int twitter_button = 2131428890;
        public static int viber_button = 2131428938;
        public static int view_email = 2131428945;
        public static int view_facebook = 2131428946;
        public static int view_facebook_messenger = 2131428947;
        public static int view_sms = 2131428957;
        public static int view_twitter = 2131428965;
        public static int view_whatsapp = 2131428966;
        public static int web_view = 2131428973;
        public static int web_view_payment = 2131428976;
        public static int whatsapp_button = 2131428978;

        private id() {
        }
    }

    public static final class integer {
        public static int article_equalizer_animation_frame_duration_ms = 2131492870;
        public static int article_header_embed_aspect_ratio_x = 2131492871;
        public static int article_header_embed_aspect_ratio_y = 2131492872;
        public static int article_header_image_aspect_ratio_x = 2131492873;
        public static int article_header_image_aspect_ratio_y = 2131492874;
        public static int article_related_normal_lines_count = 2131492875;

        private integer() {
        }
    }

    public static final class layout {
        public static int activity_detail_gallery = 2131623972;
        public static int adult_view = 2131623998;
        public static int answerblock = 2131624000;
        public static int fragment_article = 2131624090;
        public static int view_advertisement_title = 2131624304;
        public static int view_ai_in_content = 2131624305;
        public static int view_article_answer_image = 2131624306;
        public static int view_article_author = 2131624307;
        public static int view_article_block_image = 2131624308;
        public static int view_article_category = 2131624309;
        public static int view_article_comment = 2131624310;
        public static int view_article_container = 2131624311;
        public static int view_article_copyright = 2131624312;
        public static int view_article_header_image_copyright = 2131624314;
        public static int view_article_header_title = 2131624315;
        public static int view_article_meta = 2131624316;
        public static int view_article_meta_tts = 2131624317;
        public static int view_article_proper_answer = 2131624318;
        public static int view_article_socialbar = 2131624320;
        public static int view_article_socialbar_with_commnets = 2131624321;
        public static int view_article_title = 2131624322;
        public static int view_article_tts = 2131624323;
        public static int view_block_tags = 2131624324;
        public static int view_block_tags_text = 2131624325;
        public static int view_custom = 2131624326;
        public static int view_extra_button = 2131624331;
        public static int view_gallery_header_block = 2131624332;
        public static int view_gallery_item = 2131624333;
        public static int view_header_gallery = 2131624334;
        public static int view_image_block_style = 2131624336;
        public static int view_ordered_list_block_frame = 2131624344;
        public static int view_payment_block = 2131624345;
        public static int view_recommended = 2131624346;
        public static int view_related = 2131624347;
        public static int view_related_ads = 2131624348;
        public static int view_related_lifestyle = 2131624349;
        public static int view_related_normal = 2131624350;
        public static int view_social_bar = 2131624351;
        public static int view_socialbar_with_commnets = 2131624352;
        public static int view_sponsoring_banner = 2131624353;
        public static int view_summary_quiz = 2131624355;
        public static int view_table_block = 2131624356;
        public static int view_table_cell = 2131624357;
        public static int view_table_cell_header = 2131624358;
        public static int view_text_chapter = 2131624359;
        public static int view_text_heading = 2131624360;
        public static int view_text_list_item = 2131624361;
        public static int view_unordered_list_block_frame = 2131624363;
        public static int view_web_block = 2131624364;

        private layout() {
        }
    }

    public static final class plurals {
        public static int duration_minutes = 2131886080;
        public static int duration_seconds = 2131886081;

        private plurals() {
        }
    }

    public static final class string {
        public static int accessibility_ad = 2132017183;
        public static int accessibility_comments = 2132017184;
        public static int accessibility_share = 2132017188;
        public static int accessibility_share_email = 2132017189;
        public static int accessibility_share_facebook = 2132017190;
        public static int accessibility_share_messenger = 2132017191;
        public static int accessibility_share_sms = 2132017192;
        public static int accessibility_share_viber = 2132017193;
        public static int accessibility_share_whatsapp = 2132017194;
        public static int accessibility_share_x = 2132017195;
        public static int accessibility_tags = 2132017197;
        public static int accessibility_webview = 2132017204;
        public static int adult_checkbox_confirm = 2132017220;
        public static int adult_confirm_button = 2132017221;
        public static int adult_info = 2132017222;
        public static int adult_warning = 2132017223;
        public static int apptemplate_typeface_bold = 2132017291;
        public static int apptemplate_typeface_bold_italic = 2132017292;
        public static int apptemplate_typeface_italic = 2132017297;
        public static int apptemplate_typeface_medium = 2132017298;
        public static int apptemplate_typeface_normal = 2132017300;
        public static int apptemplate_typeface_regular = 2132017301;
        public static int article_advertisement_text = 2132017304;
        public static int article_ai_in_content = 2132017305;
        public static int article_audio_from_video_button = 2132017306;
        public static int article_audio_from_video_label = 2132017307;
        public static int article_authors_prefix = 2132017308;
        public static int article_button_comment_all = 2132017309;
        public static int article_button_comment_default = 2132017310;
        public static int article_date_format_today = 2132017312;
        public static int article_date_format_yesterday = 2132017313;
        public static int article_extra_button = 2132017314;
        public static int article_gallery_header = 2132017315;
        public static int article_gallery_header_title = 2132017316;
        public static int article_metadata_image_author = 2132017317;
        public static int article_metadata_image_copyright_foto = 2132017318;
        public static int article_metadata_image_foto = 2132017319;
        public static int article_recommended = 2132017320;
        public static int article_related = 2132017321;
        public static int article_share_button_comment_default = 2132017322;
        public static int article_share_button_comment_multiple = 2132017323;
        public static int article_share_button_comment_one = 2132017324;
        public static int article_share_button_comment_two_three_four = 2132017325;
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
        public static int error_message = 2132017612;
        public static int quiz_finish = 2132018161;
        public static int quiz_score_point = 2132018162;
        public static int quiz_score_zero = 2132018163;
        public static int quiz_summary = 2132018164;

        private string() {
        }
    }

    public static final class style {
        public static int Adult = 2132082695;
        public static int Adult_AgreeButton = 2132082696;
        public static int Adult_CheckBox = 2132082697;
        public static int Adult_Info = 2132082698;
        public static int Adult_Waring = 2132082699;
        public static int ArticleAdvertisement = 2132082764;
        public static int ArticleAdvertisement_Title = 2132082765;
        public static int ArticleButton = 2132082767;
        public static int ArticleComment = 2132082768;
        public static int ArticleComment_Add = 2132082769;
        public static int ArticleComment_All = 2132082770;
        public static int ArticleComment_Icon = 2132082771;
        public static int ArticleComment_Single = 2132082772;
        public static int ArticleContainer = 2132082773;
        public static int ArticleContainer_Author = 2132082774;
        public static int ArticleContainer_CategoryContainer = 2132082775;
        public static int ArticleContainer_Comment = 2132082776;
        public static int ArticleContainer_Copyright = 2132082779;
        public static int ArticleContainer_Gallery = 2132082781;
        public static int ArticleContainer_GalleryHeader = 2132082784;
        public static int ArticleContainer_GalleryItem_Description = 2132082785;
        public static int ArticleContainer_Gallery_Size = 2132082782;
        public static int ArticleContainer_Gallery_Title = 2132082783;
        public static int ArticleContainer_Image = 2132082786;
        public static int ArticleContainer_List = 2132082788;
        public static int ArticleContainer_List_Unordered = 2132082790;
        public static int ArticleContainer_Meta = 2132082791;
        public static int ArticleContainer_MetaTts = 2132082792;
        public static int ArticleContainer_Share = 2132082793;
        public static int ArticleContainer_SponsoringBanner = 2132082794;
        public static int ArticleContainer_Table = 2132082795;
        public static int ArticleContainer_Web = 2132082798;
        public static int ArticleMetaLogo = 2132082800;
        public static int ArticleText = 2132082801;
        public static int ArticleText_AiInContent = 2132082802;
        public static int ArticleText_Author = 2132082803;
        public static int ArticleText_Category = 2132082804;
        public static int ArticleText_Chapter = 2132082805;
        public static int ArticleText_Copyright = 2132082806;
        public static int ArticleText_Date = 2132082807;
        public static int ArticleText_Description = 2132082808;
        public static int ArticleText_Description_Image = 2132082809;
        public static int ArticleText_ExtraButton = 2132082811;
        public static int ArticleText_ExtraButton_Text = 2132082812;
        public static int ArticleText_GalleryHeader = 2132082813;
        public static int ArticleText_GalleryHeader_Counter = 2132082814;
        public static int ArticleText_GalleryHeader_Title = 2132082815;
        public static int ArticleText_Heading = 2132082816;
        public static int ArticleText_Image = 2132082817;
        public static int ArticleText_Image_Author = 2132082818;
        public static int ArticleText_List = 2132082819;
        public static int ArticleText_NoMargin = 2132082820;
        public static int ArticleText_NoMargin_Gallery = 2132082821;
        public static int ArticleText_Paragraph = 2132082822;
        public static int ArticleText_Paragraph_Answer = 2132082823;
        public static int ArticleText_PremiumButton = 2132082827;
        public static int ArticleText_PremiumButton_Text = 2132082828;
        public static int ArticleText_Recommended = 2132082829;
        public static int ArticleText_Recommended_Header = 2132082830;
        public static int ArticleText_Related = 2132082831;
        public static int ArticleText_Related_Header = 2132082832;
        public static int ArticleText_Related_Title = 2132082833;
        public static int ArticleText_Related_Title_Lifestyle = 2132082834;
        public static int ArticleText_Related_Title_Normal = 2132082835;
        public static int ArticleText_TableCell = 2132082836;
        public static int ArticleText_TableCellHeader = 2132082837;
        public static int ArticleText_TagsText = 2132082838;
        public static int ArticleText_TextToSpeech = 2132082839;
        public static int ArticleText_Title = 2132082840;
        public static int GalleryActivityTheme = 2132083208;
        public static int HeaderCaptionText = 2132083209;
        public static int HeaderCopyrightNote = 2132083210;
        public static int SocialBarButton = 2132083406;
        public static int Tags = 2132083409;

        private style() {
        }
    }

    public static final class styleable {
        public static int ErrorView_message;
        public static int ErrorView_text_retry_button = 1;
        public static int FontText_typeface;
        public static int FontText_typeface_alternative = 1;
        public static int RelatedTextPlaceholderView_bar_height;
        public static int RelatedTextPlaceholderView_bar_margin = 1;
        public static int RelatedTextPlaceholderView_color = 2;
        public static int RelatedTextPlaceholderView_lines = 3;
        public static int RelatedTextPlaceholderView_second_line_right_margin = 4;
        public static int SocialBarView_facebookAppId;
        public static int SocialBarView_showEmail = 1;
        public static int SocialBarView_showFacebook = 2;
        public static int SocialBarView_showFacebookMessenger = 3;
        public static int SocialBarView_showSms = 4;
        public static int SocialBarView_showTwitter = 5;
        public static int SocialBarView_showWhatsapp = 6;
        public static int[] ErrorView = {2130969555, 2130970003};
        public static int[] FontText = {2130970095, 2130970096};
        public static int[] RelatedTextPlaceholderView = {2130968699, 2130968700, 2130968911, 2130969450, 2130969768};
        public static int[] SocialBarView = {2130969177, 2130969799, 2130969800, 2130969801, 2130969806, 2130969809,
                2130969810};

        private styleable() {
        }
    }

    public static final class transition {
        public static int change_image_transform = 2132213760;

        private transition() {
        }
    }
}
