/*
 * Maps each color name to a fixed int ID, one public static field per name, with no logic and no
 * instances. None of the fields is final. The compiler therefore reads them at run time instead of
 * folding them into callers. They cannot serve as switch case labels or annotation values, and any
 * code can reassign one, which changes what every later reader sees. Within the class the values
 * are distinct and rise down the list from 2131099679 to 2131100775. That range lies below every
 * value in DimenRes, DrawableResources, IdResources and LayoutResources.
 */
package app.resources2;

public final class ColorResources {
  /**
   * The type is plain int, so passing this where a dimension, drawable, view or layout ID is
   * expected still compiles. Only the class it is read from keeps the kind right.
   */
  public static int apptemplate_ad_background_color = 2131099679;

  public static int apptemplate_ad_placeholder_color = 2131099680;

  /**
   * apptemplate_article_placeholder_color (2131099682), apptemplate_placeholder_color (2131099711)
   * and article_placeholder_color (2131099765) are separate values. Picking one by a near match of
   * the name changes which entry is read.
   */
  public static int apptemplate_article_placeholder_color = 2131099682;

  public static int apptemplate_background_color = 2131099684;

  public static int apptemplate_correction_color = 2131099685;

  public static int apptemplate_extra_info_color = 2131099686;

  public static int apptemplate_lead_color = 2131099690;

  public static int apptemplate_list_separator_color = 2131099691;

  public static int apptemplate_main_activity_background = 2131099693;

  public static int apptemplate_navigation_header_color = 2131099696;

  public static int apptemplate_navigation_item_normal_text_color = 2131099698;

  public static int apptemplate_navigation_item_selected_text_color = 2131099699;

  public static int apptemplate_navigation_item_user_info_text_color = 2131099701;

  public static int apptemplate_navigation_section_item_text_color = 2131099702;

  public static int apptemplate_navigation_section_selected_text_color = 2131099703;

  public static int apptemplate_navigation_section_text_color = 2131099704;

  public static int apptemplate_onboarding_push_description_color = 2131099705;

  public static int apptemplate_onboarding_push_skip_color = 2131099706;

  public static int apptemplate_placeholder_color = 2131099711;

  public static int apptemplate_primary_color = 2131099712;

  public static int apptemplate_primary_text_color = 2131099713;

  public static int apptemplate_search_accent_color = 2131099714;

  public static int apptemplate_search_item_color = 2131099715;

  public static int apptemplate_search_item_text_color = 2131099716;

  public static int apptemplate_search_item_text_hint_color = 2131099717;

  public static int apptemplate_search_item_text_tint_color = 2131099718;

  public static int apptemplate_secondary_color = 2131099719;

  public static int apptemplate_splash_background = 2131099723;

  public static int apptemplate_tab_background_color = 2131099726;

  public static int apptemplate_tab_indicator_color = 2131099727;

  public static int apptemplate_tab_text_color = 2131099728;

  public static int apptemplate_toolbar_background_color = 2131099729;

  /**
   * This field and the next differ only by a _color suffix and sit one apart, at 2131099730 and
   * 2131099731. Swapping them raises no compile error.
   */
  public static int apptemplate_toolbar_buy_background = 2131099730;

  public static int apptemplate_toolbar_buy_background_color = 2131099731;

  public static int apptemplate_toolbar_buy_text_color = 2131099732;

  public static int apptemplate_toolbar_title_text_color = 2131099734;

  /**
   * The article_ad_* pair parallels the apptemplate_ad_* pair at 2131099679 and 2131099680 but has
   * its own values, 2131099736 and 2131099737.
   */
  public static int article_ad_background_color = 2131099736;

  public static int article_ad_placeholder_color = 2131099737;

  public static int article_context_frame_background_color = 2131099743;

  public static int article_disclaimer = 2131099745;

  public static int article_embed_background = 2131099746;

  public static int article_gallery_header_counter_background = 2131099751;

  public static int article_gallery_header_title_text_color = 2131099753;

  public static int article_link_color = 2131099764;

  public static int article_placeholder_color = 2131099765;

  public static int article_preformatted_text_color = 2131099766;

  public static int article_primary_text_color = 2131099768;

  public static int article_quote_line_color = 2131099774;

  public static int article_related_divider_color = 2131099775;

  public static int article_related_header_background_color = 2131099776;

  public static int article_secondary_text_color = 2131099778;

  public static int article_tag_background = 2131099780;

  public static int articles_carousel_tabs_divider_color = 2131099782;

  public static int audioPlayerBackgroundColor = 2131099783;

  /**
   * audioPlayerColorPrimaryDark (2131099787) and colorPrimaryDark (2131099887) are different
   * fields with different values.
   */
  public static int audioPlayerColorPrimaryDark = 2131099787;

  public static int audioPlayerSeekbarTextColor = 2131099788;

  /**
   * bookmark_placeholder_background also appears in DrawableResources with another value. Use the class
   * that matches the resource type the call expects.
   */
  public static int bookmark_placeholder_background = 2131099798;

  public static int bottom_navigation_background = 2131099799;

  public static int bottom_navigation_item = 2131099800;

  public static int bottom_navigation_item_checked = 2131099801;

  /**
   * colorAccent and colorAccentAlpha are separate constants, 2131099883 and 2131099884. The second
   * is not computed from the first, so code that wants the alpha variant has to read that field.
   */
  public static int colorAccent = 2131099883;

  public static int colorAccentAlpha = 2131099884;

  public static int colorPrimary = 2131099886;

  public static int colorPrimaryDark = 2131099887;

  public static int color_button_background = 2131099891;

  public static int color_button_text = 2131099892;

  public static int color_list_divider = 2131099895;

  public static int color_reset_password_txt_button = 2131099896;

  public static int color_sign_up_text_button = 2131099897;

  /**
   * The normal and pressed button IDs, 2131099975 and 2131099976, and
   * error_view_retry_button_color are three independent values. Nothing in this class links them.
   */
  public static int error_view_button_color = 2131099975;

  public static int error_view_button_color_pressed = 2131099976;

  public static int error_view_retry_button_color = 2131099978;

  public static int gallery_progress_color = 2131099989;

  public static int gallery_thumbnail_underscore_background = 2131099990;

  /**
   * The same name exists in DrawableResources with a different value, so the two fields are not
   * interchangeable. Pass this one only where a color is expected.
   */
  public static int ic_launcher_background = 2131100006;

  public static int mobsdk_widget_lifestyle_placeholder_image_background = 2131100616;

  public static int mobsdk_widget_list_divider_color = 2131100617;

  public static int mobsdk_widget_text_color_dark_primary = 2131100618;

  public static int mobsdk_widget_text_color_dark_secondary = 2131100619;

  public static int mobsdk_widget_text_color_light_primary = 2131100620;

  public static int mtrl_textinput_default_box_stroke_color = 2131100688;

  public static int okonto_dashboard_background_color = 2131100696;

  public static int okonto_dashboard_progress_bar_color = 2131100697;

  public static int okonto_dashboard_toolbar_color = 2131100698;

  public static int opinion_color = 2131100699;

  public static int paid_activity_menu_color = 2131100702;

  public static int pdf_shelf_image_placeholder = 2131100703;

  /**
   * This field breaks the alphabetical run of its neighbours, but its value 2131100713 still fits
   * the rising sequence. It sits between pdf_shelf_image_placeholder (2131100703) and
   * refresh_button_background_color (2131100715).
   */
  public static int jallavo_notification_color_default = 2131100713;

  public static int refresh_button_background_color = 2131100715;

  public static int refresh_button_color = 2131100716;

  public static int refresh_button_text_color = 2131100717;

  public static int search_tab_background_color = 2131100721;

  public static int sneak_peek_item_bar_color = 2131100737;

  public static int sneak_peek_list_item_title_text = 2131100738;

  /**
   * webview_background_color and webview_background_progress are adjacent, at 2131100769 and
   * 2131100770. Both are plain int, so one can stand in for the other without a compile error.
   */
  public static int webview_background_color = 2131100769;

  public static int webview_background_progress = 2131100770;

  public static int widget_background = 2131100773;

  public static int widget_toolbar_background = 2131100774;

  public static int widget_toolbar_text = 2131100775;

  /**
   * Private and empty, so no instance is created; every use goes through the static fields.
   */
  private ColorResources() {
  }
}
