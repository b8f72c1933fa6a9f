package pl.lordator.android.lib.sneak.peek.list;

public final class R {
  private R() {}

  public static final class attr {
    public static int colorMask = 2130968921;

    private attr() {}
  }

  public static final class color {
    public static int colorAccent = 2131099883;

    public static int colorPrimary = 2131099886;

    public static int sneak_peek_background_color = 2131100731;

    public static int sneak_peek_cell_gradient = 2131100732;

    public static int sneak_peek_fragment_dark_share_button_tint = 2131100734;

    public static int sneak_peek_gallery_indicator_background = 2131100735;

    public static int sneak_peek_item_bar_color = 2131100737;

    public static int sneak_peek_list_item_title_text = 2131100738;

    public static int sneak_peek_new_content_background_color = 2131100739;

    public static int sneak_peek_new_content_text_color = 2131100740;

    public static int sneak_peek_refresh_animation_color = 2131100741;

    public static int sneak_peek_refresh_background_color = 2131100742;

    public static int sneak_peek_snackbar_action_text_color = 2131100743;

    public static int sneak_peek_snackbar_message_text_color = 2131100744;

    private color() {}
  }

  public static final class dimen {
    public static int sneak_peek_full_image_layout_logo_height = 2131166423;

    public static int sneak_peek_item_margin = 2131166428;

    public static int sneak_peek_layout_marginBottom = 2131166429;

    public static int sneak_peek_news_item_image_logo_layout_height = 2131166431;

    public static int sneak_peek_news_item_image_thumbnail_height = 2131166432;

    public static int sneak_peek_news_item_image_thumbnail_width = 2131166433;

    private dimen() {}
  }

  public static final class drawable {
    public static int ic_refresh_black_24dp = 2131231441;

    private drawable() {}
  }

  public static final class fraction {
    public static int sneak_peek_news_item_image_lifestyle_height_proportion = 2131361793;

    public static int sneak_peek_news_item_image_teaser_height_proportion = 2131361794;

    private fraction() {}
  }

  public static final class id {
    public static int sneak_peak_list = 2131428652;

    public static int sneak_peek_error_view = 2131428653;

    public static int sneak_peek_refresh_button = 2131428655;

    public static int sneak_peek_refresh_data = 2131428656;

    public static int sticky = 2131428688;

    private id() {}
  }

  public static final class layout {
    public static int fragment_sneak_peek = 2131624109;

    public static int sneak_peek_error_item = 2131624297;

    public static int sneak_peek_item_divider = 2131624298;

    public static int sneak_peek_loading_item = 2131624299;

    private layout() {}
  }

  public static final class string {
    public static int sneak_peek_error_text = 2132018251;

    public static int sneak_peek_new_content_text = 2132018252;

    public static int sneak_peek_snackbar_action_text = 2132018253;

    public static int sneak_peek_snackbar_message = 2132018254;

    public static int sneak_peek_typeface_bold = 2132018255;

    public static int sneak_peek_typeface_extra_bold = 2132018257;

    public static int sneak_peek_typeface_regular = 2132018260;

    private string() {}
  }

  public static final class style {
    public static int SneakPeekFragment = 2132083387;

    public static int SneakPeekFragment_CardView = 2132083388;

    public static int SneakPeekFragment_ErrorView = 2132083389;

    public static int SneakPeekFragment_ErrorViewContainer = 2132083390;

    public static int SneakPeekFragment_FrameLayout = 2132083391;

    public static int SneakPeekFragment_LoadingProgressBar = 2132083392;

    public static int SneakPeekFragment_LoadingProgressBarContainer = 2132083393;

    public static int SneakPeekFragment_NestedRecycler = 2132083394;

    public static int SneakPeekFragment_RefreshButton = 2132083395;

    public static int SneakPeekFragment_StickyHeaderLayout = 2132083396;

    public static int SneakPeekFragment_SwipeRefreshLayout = 2132083397;

    private style() {}
  }

  public static final class styleable {
    public static int[] UrlDrawView = {2130968921};

    public static int UrlDrawView_colorMask;

    private styleable() {}
  }
}
