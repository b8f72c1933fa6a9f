/*
 * Maps each dimension name to a fixed int ID through public static fields, and a private
 * constructor blocks instances. The fields are not final. Their values are read at run time rather
 * than folded into callers, they cannot label switch cases, and any code can reassign them. Values
 * are distinct and rise from 2131165274 to 2131166443, clear of the other resource classes here.
 * Because every field is int, only the class name keeps a dimension ID from being passed where a
 * color or layout ID is wanted.
 */
package app.resources2;

public final class DimenRes {
  public static int app_bar_elevation = 2131165274;

  public static int apptemplate_ad_placeholder_width = 2131165281;

  public static int apptemplate_navigation_category_text_size = 2131165286;

  public static int apptemplate_navigation_header_height = 2131165287;

  public static int apptemplate_navigation_header_top_padding = 2131165288;

  /**
   * The left_margin and plain margin entries, 2131165291 and 2131165292, are distinct IDs; neither
   * is an offset of the other.
   */
  public static int apptemplate_navigation_item_left_margin = 2131165291;

  public static int apptemplate_navigation_item_margin = 2131165292;

  public static int apptemplate_navigation_item_text_size = 2131165293;

  public static int apptemplate_navigation_section_left_margin = 2131165298;

  public static int apptemplate_navigation_section_margin = 2131165299;

  public static int apptemplate_navigation_section_text_size = 2131165300;

  public static int apptemplate_navigation_section_top_margin = 2131165301;

  public static int apptemplate_navigation_subcategory_text_size = 2131165302;

  public static int apptemplate_splash_logo_top_margin = 2131165313;

  public static int apptemplate_tab_height = 2131165315;

  public static int apptemplate_tab_indicator_height = 2131165317;

  public static int apptemplate_tab_padding = 2131165318;

  public static int apptemplate_tab_text_size = 2131165319;

  public static int apptemplate_toolbar_button_padding = 2131165320;

  public static int apptemplate_toolbar_logo_padding = 2131165322;

  public static int apptemplate_toolbar_logo_right_padding = 2131165323;

  public static int article_advertisement_padding_bottom = 2131165330;

  public static int article_advertisement_title_margin_top = 2131165332;

  public static int article_advertisement_title_text_size = 2131165333;

  public static int article_chapter_text_size = 2131165338;

  public static int article_description_text_size = 2131165339;

  public static int article_first_paragraph_line_spacing_extra = 2131165342;

  public static int article_first_paragraph_text_size = 2131165343;

  /**
   * Left, general and right gallery padding are three IDs: 2131165348, 2131165350 and 2131165351.
   * Code that sets each side separately needs the field for that side.
   */
  public static int article_gallery_left_padding = 2131165348;

  public static int article_gallery_padding = 2131165350;

  public static int article_gallery_right_padding = 2131165351;

  public static int article_gallery_text_size = 2131165352;

  public static int article_heading_text_size = 2131165357;

  public static int article_large_margin = 2131165361;

  public static int article_medium_margin = 2131165363;

  public static int article_metadata_logo_max_height = 2131165364;

  public static int article_paragraph_line_spacing_extra = 2131165366;

  public static int article_paragraph_text_size = 2131165367;

  public static int article_preformatted_left_padding = 2131165369;

  public static int article_preformatted_text_size = 2131165370;

  public static int article_quote_line_width = 2131165378;

  public static int article_related_header_padding = 2131165380;

  public static int article_related_header_text_size = 2131165381;

  public static int article_related_normal_image_margin = 2131165387;

  public static int article_related_normal_image_right_margin = 2131165388;

  /**
   * The related image height and width are separate IDs one apart, 2131165389 and 2131165390.
   * Swapping them compiles and exchanges which size is read.
   */
  public static int article_related_normal_image_size_height = 2131165389;

  public static int article_related_normal_image_size_width = 2131165390;

  public static int article_small_margin = 2131165398;

  public static int article_title_line_spacing_extra = 2131165409;

  public static int article_title_size = 2131165411;

  public static int bookmark_padding = 2131165414;

  public static int comments_toolbar_text_size = 2131165488;

  public static int design_navigation_icon_padding = 2131165522;

  public static int full_photo_default_margin = 2131165597;

  public static int meta_text_size = 2131166044;

  public static int news_item_divider_top_margin = 2131166261;

  public static int news_item_meta_bottom_margin = 2131166262;

  public static int news_item_meta_top_margin = 2131166263;

  public static int politico_list_margin = 2131166399;

  public static int politico_list_small_margin = 2131166400;

  public static int scrollerOffset = 2131166408;

  public static int scrollerPageMargin = 2131166409;

  /**
   * This field holds its own ID, 2131166410, not a sum of scrollerOffset and scrollerPageMargin.
   * Adding those two, 2131166408 + 2131166409, overflows int and wraps to -32634479.
   */
  public static int scrollerPageMarginAndOffset = 2131166410;

  public static int sneak_peek_full_photo_text_size = 2131166424;

  public static int sneak_peek_gallery_indicator_spacing = 2131166425;

  public static int sneak_peek_gallery_indicator_spacing_top = 2131166426;

  public static int sneak_peek_lifestyle_text_size = 2131166430;

  /**
   * The thumbnail height and width follow the same one-apart pattern, 2131166432 and 2131166433,
   * so the order of arguments matters.
   */
  public static int sneak_peek_news_item_image_thumbnail_height = 2131166432;

  public static int sneak_peek_news_item_image_thumbnail_width = 2131166433;

  public static int sneak_peek_news_title_size = 2131166434;

  public static int sneak_peek_title_wide_start_spacing = 2131166435;

  public static int title_text_size = 2131166443;

  /**
   * Private and empty: the class only carries static fields.
   */
  private DimenRes() {
  }
}
