/*
 * Maps each view identifier name to a fixed int ID through public static fields, with a private
 * constructor so no instance exists. The fields are not final. Their values are fetched at run
 * time instead of being inlined, they cannot appear as switch case labels, and any code can
 * overwrite them for all readers. Values are distinct and rise from 2131427415 to 2131428959. Five
 * names also appear in LayoutResources with different values: action_bar_title,
 * article_block_header, item_footer, tabs_end_view and tabs_start_view.
 */
package app.resources2;

public final class IdResources {
  /**
   * action_bar_title also names a layout in LayoutResources, with another value. Use this one for view
   * lookups and the LayoutResources one only for inflation.
   */
  public static int action_bar_title = 2131427415;

  public static int answerView = 2131427476;

  public static int answer_quiz_block_view = 2131427477;

  public static int appbar = 2131427483;

  public static int arrow = 2131427485;

  /**
   * article_block_header is another name shared with LayoutResources: 2131427487 here, 2131624006
   * there. The int type lets either be passed where the other belongs.
   */
  public static int article_block_header = 2131427487;

  public static int article_clarification_bottom_divider = 2131427491;

  public static int article_clarification_text = 2131427492;

  public static int article_correction_bottom_divider = 2131427494;

  public static int article_correction_root = 2131427495;

  public static int article_correction_text = 2131427496;

  public static int article_correction_top_divider = 2131427497;

  public static int article_drawee_view = 2131427498;

  public static int article_image_author = 2131427503;

  public static int article_image_description = 2131427504;

  public static int article_pullquote_attribution = 2131427507;

  public static int article_pullquote_text = 2131427508;

  public static int article_pullquote_top_divider = 2131427509;

  public static int article_quote_root = 2131427510;

  public static int audioPlayerContainer = 2131427524;

  public static int audioPlayerStub = 2131427525;

  public static int author_view = 2131427527;

  public static int back_button = 2131427534;

  public static int base_web_view = 2131427566;

  public static int bookmark_offline_view = 2131427578;

  public static int bookmark_placeholder_view = 2131427579;

  public static int bookmark_title = 2131427582;

  public static int bottom_menu_last_item = 2131427585;

  public static int bottom_menu_latest_news = 2131427586;

  public static int bottom_menu_my_account = 2131427587;

  public static int bottom_menu_news = 2131427588;

  public static int bottom_navigation_view = 2131427589;

  public static int buttons_container = 2131427630;

  public static int buy_a_subscription_button = 2131427631;

  public static int cancel_button = 2131427636;

  public static int category_view = 2131427661;

  public static int change_email_button = 2131427670;

  public static int close_button = 2131427684;

  public static int context_group_body = 2131427739;

  public static int continue_button = 2131427742;

  public static int copyright_view = 2131427753;

  /**
   * createAccountButton (2131427758) and create_account_button (2131427759) differ only in
   * spelling style but are two separate values.
   */
  public static int createAccountButton = 2131427758;

  public static int create_account_button = 2131427759;

  public static int customSwitch = 2131427765;

  public static int custom_edit_text = 2131427766;

  /**
   * dek, dek_view and item_dek further down are three separate IDs: 2131427776, 2131427777 and
   * 2131428078.
   */
  public static int dek = 2131427776;

  public static int dek_view = 2131427777;

  public static int delete_account_button = 2131427778;

  public static int delete_account_desc = 2131427779;

  public static int delete_button = 2131427780;

  public static int dialog_container = 2131427795;

  public static int disclaimer_text = 2131427802;

  /**
   * edit_text, edit_text_error and edit_text_title lie close together at 2131427847, 2131427848
   * and 2131427850, yet are independent constants. Nothing in this class ties the error or title
   * entry to its text entry.
   */
  public static int edit_text = 2131427847;

  public static int edit_text_error = 2131427848;

  public static int edit_text_title = 2131427850;

  public static int email_edit_text = 2131427853;

  public static int email_ready_container = 2131427854;

  public static int email_text_view = 2131427855;

  public static int embed_header_view = 2131427858;

  public static int embedded_block = 2131427859;

  public static int error = 2131427867;

  public static int error_view = 2131427878;

  public static int exit_button = 2131427881;

  public static int favourites_container = 2131427938;

  public static int footer_title = 2131427964;

  public static int forgot_password_button = 2131427966;

  public static int fragment_container = 2131427967;

  public static int gallery_header_block = 2131427972;

  public static int gallery_header_view = 2131427973;

  public static int go_back_to_login_button = 2131427990;

  public static int group_block_view = 2131427995;

  public static int header_container = 2131428017;

  public static int header_text = 2131428021;

  public static int imageView = 2131428054;

  public static int image_block_view_article = 2131428055;

  public static int image_block_view_group = 2131428056;

  public static int image_header_view = 2131428059;

  public static int item_authors = 2131428074;

  public static int item_category = 2131428075;

  public static int item_dek = 2131428078;

  /**
   * item_footer is also a LayoutResources name with a different value, so taking it from the wrong
   * class resolves a different resource.
   */
  public static int item_footer = 2131428080;

  public static int item_gallery_image = 2131428081;

  public static int item_image = 2131428082;

  public static int item_image_container = 2131428083;

  public static int item_meta = 2131428088;

  public static int item_player = 2131428089;

  public static int item_selector = 2131428090;

  public static int item_share = 2131428091;

  public static int item_title = 2131428093;

  public static int item_video_container = 2131428096;

  public static int login_button = 2131428156;

  public static int login_error_view = 2131428157;

  public static int login_register_dialog_description = 2131428158;

  public static int login_with_magic_link = 2131428159;

  public static int logout_button = 2131428160;

  /**
   * The magicLink* fields use camel case, while login_with_magic_link uses underscores. They are
   * different entries with different values.
   */
  public static int magicLinkErrorDescription = 2131428164;

  public static int magicLinkErrorTitle = 2131428165;

  public static int magicLinkSentDesc = 2131428166;

  public static int mask_button = 2131428172;

  public static int meta_tts_view = 2131428202;

  public static int meta_view = 2131428203;

  public static int metadata_author_view = 2131428204;

  /**
   * metadata_date_view (2131428206) follows metadata_author_view (2131428204) with a gap. The
   * values are not contiguous, so no ID can be reached by adding to another.
   */
  public static int metadata_date_view = 2131428206;

  public static int metadata_logo_view = 2131428207;

  public static int mvp_header_view = 2131428308;

  public static int my_account_container = 2131428309;

  public static int my_account_desc = 2131428310;

  public static int navigation_recycler_view = 2131428322;

  public static int notificationsSwitch = 2131428339;

  public static int notificationsTagsContainer = 2131428340;

  public static int password_edit_text = 2131428456;

  public static int politico_logo = 2131428474;

  public static int progress_indicator = 2131428491;

  public static int push_skip_button = 2131428501;

  public static int push_turn_on_button = 2131428503;

  public static int question_text = 2131428506;

  public static int recommended_section_view = 2131428511;

  public static int register_account_button = 2131428516;

  public static int related_drawee = 2131428521;

  public static int related_drawee_container = 2131428522;

  public static int related_share = 2131428529;

  public static int related_text = 2131428530;

  public static int related_title = 2131428531;

  public static int related_title_container = 2131428532;

  public static int related_title_placeholder = 2131428533;

  public static int reset_password_done_desc = 2131428539;

  public static int root_layout = 2131428549;

  public static int section_title = 2131428614;

  public static int select_all_button = 2131428619;

  public static int select_button = 2131428620;

  public static int sneak_peek_horizontal_news_card = 2131428654;

  public static int sticky_container = 2131428690;

  public static int subcategory_toolbar_title = 2131428700;

  public static int summary_quiz_block = 2131428712;

  public static int switchText = 2131428716;

  /**
   * tabs_end_view and tabs_start_view share their names with LayoutResources entries but not their
   * values. This pair identifies views, not layouts.
   */
  public static int tabs_end_view = 2131428725;

  public static int tabs_start_view = 2131428726;

  public static int tagline = 2131428741;

  public static int title_view = 2131428785;

  /**
   * toolbar and toolbar2 are separate IDs, 2131428788 and 2131428789, as are toolbar_container and
   * toolbar_title.
   */
  public static int toolbar = 2131428788;

  public static int toolbar2 = 2131428789;

  public static int toolbar_container = 2131428791;

  public static int toolbar_title = 2131428794;

  public static int typefaceTextView2 = 2131428891;

  /**
   * user_logged_container and user_not_logged_container are one apart, at 2131428901 and
   * 2131428902. Both are int, so passing the wrong one compiles.
   */
  public static int user_logged_container = 2131428901;

  public static int user_not_logged_container = 2131428902;

  public static int view_pager = 2131428955;

  public static int view_text_first_paragraph = 2131428958;

  public static int view_text_paragraph = 2131428959;

  /**
   * Private and empty, so all access is through the static fields.
   */
  private IdResources() {
  }
}
