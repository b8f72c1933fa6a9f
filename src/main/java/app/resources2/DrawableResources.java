/*
 * Maps each drawable name to a fixed int ID, one public static field per name, and has a private
 * constructor so it is never instantiated. The fields are mutable statics rather than constants,
 * so they are read at run time and cannot be used as switch case labels. Values are distinct and
 * rise from 2131230845 to 2131231701. Two names, bookmark_placeholder_background and
 * ic_launcher_background, also exist in ColorResources with other values. Since every ID is int,
 * the compiler cannot tell which class an argument came from.
 */
package app.resources2;

public final class DrawableResources {
  public static int adult_button_background = 2131230845;

  public static int article_quote_background = 2131230853;

  /**
   * This field has the same name as a ColorResources field but a distinct value, so the two are not
   * interchangeable.
   */
  public static int bookmark_placeholder_background = 2131230893;

  /**
   * The active and inactive bookmark selectors are separate IDs, 2131230894 and 2131230895. The
   * class holds no state to choose between them.
   */
  public static int bookmark_selector_active = 2131230894;

  public static int bookmark_selector_inactive = 2131230895;

  public static int button_border = 2131230967;

  /**
   * The plain and _error edit-text backgrounds, 2131231069 and 2131231070, are two fixed values.
   * Nothing here switches between them.
   */
  public static int custom_edit_text_background = 2131231069;

  public static int custom_edit_text_background_error = 2131231070;

  public static int custom_edit_text_cursor = 2131231071;

  public static int ic_account_backround_button_empty = 2131231181;

  public static int ic_account_backround_primary_button = 2131231182;

  public static int ic_account_backround_secondary_button = 2131231183;

  public static int ic_action_back = 2131231184;

  public static int ic_action_toolbar_share = 2131231186;

  public static int ic_appbar_hamburger = 2131231188;

  public static int ic_articles_carousel_divider_selector = 2131231195;

  public static int ic_articles_carousel_logo = 2131231196;

  public static int ic_articles_carousel_tab_background_selector = 2131231197;

  public static int ic_articles_carousel_vertical_divider = 2131231198;

  public static int ic_bookmark = 2131231202;

  public static int ic_bottom_bar_last_item_fallback_icon = 2131231207;

  public static int ic_copyright_arrow = 2131231221;

  public static int ic_error = 2131231224;

  public static int ic_error_account = 2131231225;

  public static int ic_footer_arrow = 2131231226;

  /**
   * Size-suffixed icons such as ic_gallery_20dp and ic_gallery_30dp are distinct IDs, as are the
   * podcast and video pairs. One size is not derived from the other.
   */
  public static int ic_gallery_20dp = 2131231228;

  public static int ic_gallery_30dp = 2131231229;

  public static int ic_header_icon = 2131231263;

  public static int ic_image_placeholder = 2131231265;

  public static int ic_image_placeholder_rectangle = 2131231266;

  /**
   * ic_launcher_background also exists in ColorResources with a different value. This one refers to a
   * drawable, and passing the color ID where a drawable is loaded resolves the wrong resource.
   */
  public static int ic_launcher_background = 2131231271;

  public static int ic_launcher_background_rounded = 2131231272;

  /**
   * The plain and _round launcher foreground and monochrome entries are four separate IDs running
   * from 2131231273 to 2131231276.
   */
  public static int ic_launcher_foreground = 2131231273;

  public static int ic_launcher_foreground_round = 2131231274;

  public static int ic_launcher_monochrome = 2131231275;

  public static int ic_launcher_monochrome_round = 2131231276;

  public static int ic_logoemblem = 2131231277;

  public static int ic_menu_clock = 2131231288;

  public static int ic_menu_color = 2131231289;

  public static int ic_menu_end_color = 2131231290;

  public static int ic_menu_news = 2131231291;

  public static int ic_menu_podcast = 2131231292;

  public static int ic_menu_start_color = 2131231293;

  public static int ic_navigation_bar_search = 2131231429;

  /**
   * The large and small notification icons, 2131231430 and 2131231431, are adjacent and share the
   * int type. One can be passed for the other without a compile error.
   */
  public static int ic_notification_large = 2131231430;

  public static int ic_notification_small = 2131231431;

  public static int ic_podcast_20dp = 2131231435;

  public static int ic_podcast_30dp = 2131231436;

  public static int ic_politico_account = 2131231437;

  public static int ic_politico_account_logo = 2131231438;

  public static int ic_push_onboarding = 2131231439;

  public static int ic_remove_bookmark = 2131231443;

  public static int ic_search = 2131231444;

  public static int ic_share = 2131231448;

  public static int ic_share_black = 2131231449;

  public static int ic_splash_logo = 2131231455;

  public static int ic_stat_jallavo_default = 2131231456;

  public static int ic_toolbar_logo = 2131231457;

  public static int ic_toolbar_logo_gray = 2131231458;

  public static int ic_video = 2131231460;

  public static int ic_video_20dp = 2131231461;

  public static int ic_video_30dp = 2131231462;

  public static int ico_menu_my_account = 2131231471;

  public static int image_placeholder = 2131231473;

  public static int login_register_background = 2131231476;

  public static int mobsdk_widget_icon = 2131231522;

  public static int mobsdk_widget_image_placeholder = 2131231523;

  public static int politico_bottom_navigation_color = 2131231636;

  public static int politico_spinner_item_border = 2131231637;

  public static int popup_background = 2131231638;

  public static int rectangle_placeholder = 2131231684;

  public static int toolbar_shadow = 2131231696;

  public static int widget_logo = 2131231701;

  /**
   * Private and empty, so the class serves only as a holder of static fields.
   */
  private DrawableResources() {
  }
}
