/*
 * Maps each layout name to a fixed int ID with public static fields, and a private constructor
 * keeps the class uninstantiated. The fields are mutable and not constant expressions, so they are
 * read at run time and cannot label switch cases. Values are distinct and rise from 2131623964 to
 * 2131624350. Five names are shared with IdResources under different values, and because all are
 * int the compiler accepts either in place of the other.
 */
package app.resources2;

public final class LayoutResources {
  /**
   * This name is shared with an IdResources field but the value differs. Inflate with this one and find
   * views with the IdResources one.
   */
  public static int action_bar_title = 2131623964;

  public static int activity_account_created = 2131623966;

  public static int activity_account_exists = 2131623968;

  public static int activity_delete_account = 2131623970;

  public static int activity_favourite_list = 2131623973;

  public static int activity_login = 2131623974;

  public static int activity_magic_link_error = 2131623975;

  public static int activity_magic_link_sent = 2131623976;

  public static int activity_main_bottom_navigation = 2131623978;

  public static int activity_main_toolbar_layout_button = 2131623981;

  public static int activity_my_account = 2131623982;

  public static int activity_onboarding_push = 2131623985;

  public static int activity_reset_password = 2131623987;

  public static int activity_reset_password_done = 2131623988;

  public static int activity_subcategory = 2131623993;

  public static int activity_web_view = 2131623994;

  public static int article_block_answer = 2131624001;

  public static int article_block_disclaimer = 2131624002;

  public static int article_block_embeded = 2131624003;

  public static int article_block_gallery_header = 2131624004;

  public static int article_block_group = 2131624005;

  /**
   * article_block_header shares its name with an IdResources field: 2131624006 here versus
   * 2131427487 there.
   */
  public static int article_block_header = 2131624006;

  public static int article_block_heading = 2131624007;

  public static int article_block_image = 2131624008;

  public static int article_block_image_layout = 2131624009;

  public static int article_block_list_unordered = 2131624010;

  public static int article_block_selritia = 2131624011;

  public static int article_block_mvp = 2131624012;

  public static int article_block_ordered_list = 2131624013;

  public static int article_block_paragraph = 2131624014;

  /**
   * article_block_paragraph and article_block_paragraph_first are distinct entries, 2131624014 and
   * 2131624015.
   */
  public static int article_block_paragraph_first = 2131624015;

  public static int article_block_payment = 2131624016;

  public static int article_block_preformatted = 2131624017;

  public static int article_block_question = 2131624018;

  public static int article_block_quiz_summary = 2131624019;

  public static int article_block_recommneded = 2131624020;

  public static int article_block_table = 2131624021;

  public static int article_block_web = 2131624022;

  public static int fragment_my_account = 2131624092;

  /**
   * item_footer here is 2131624120, while IdResources.item_footer is 2131428080. The int type lets
   * either pass where the other is expected.
   */
  public static int item_footer = 2131624120;

  public static int item_header = 2131624121;

  public static int item_lifestyle = 2131624122;

  public static int item_news = 2131624123;

  public static int item_news_full_photo = 2131624124;

  public static int item_news_video = 2131624125;

  public static int item_offline = 2131624126;

  public static int item_scroller = 2131624127;

  public static int politico_item_divider = 2131624272;

  public static int scroller = 2131624291;

  /**
   * tabs_end_view and tabs_start_view here are layouts, while IdResources holds same-named view IDs
   * with other values.
   */
  public static int tabs_end_view = 2131624302;

  public static int tabs_start_view = 2131624303;

  public static int view_article_author = 2131624307;

  public static int view_article_correction_container = 2131624313;

  public static int view_article_meta = 2131624316;

  public static int view_article_pullquote_container = 2131624319;

  public static int view_custom = 2131624326;

  public static int view_custom_edit_text = 2131624327;

  public static int view_custom_switch_compat = 2131624328;

  public static int view_custom_tagline = 2131624329;

  public static int view_image_block_context_in_group = 2131624335;

  public static int view_layout_overlay = 2131624337;

  public static int view_login_register_dialog = 2131624338;

  public static int view_navigation = 2131624339;

  public static int view_related = 2131624347;

  public static int view_related_lifestyle = 2131624349;

  /**
   * view_related, view_related_lifestyle and view_related_normal are separate values: 2131624347,
   * 2131624349 and 2131624350. The gap after the first means none can be reached from another by
   * arithmetic.
   */
  public static int view_related_normal = 2131624350;

  /**
   * Private and empty: the class exists only to hold the static fields.
   */
  private LayoutResources() {
  }
}
