package pl.lordator.android.lib.onetkonto;

public final class R {
  private R() {
  }

  public static final class color {
    public static int okonto_dashboard_background_color = 2131100696;

    public static int okonto_dashboard_progress_bar_color = 2131100697;

    public static int okonto_dashboard_toolbar_color = 2131100698;

    private color() {
    }
  }

  public static final class drawable {
    public static int ic_action_back = 2131231184;

    private drawable() {
    }
  }

  public static final class id {
    public static int appbar = 2131427483;

    public static int fragment_container = 2131427967;

    public static int progress_spinner = 2131428492;

    public static int root_layout = 2131428549;

    public static int toolbar = 2131428788;

    public static int web_view_error = 2131428975;

    private id() {
    }
  }

  public static final class layout {
    public static int activity_account_dashboard = 2131623967;

    private layout() {
    }
  }

  public static final class string {
    public static int no_browser_message = 2132018031;

    public static int okonto_redirect_host = 2132018055;

    public static int okonto_redirect_scheme = 2132018056;

    private string() {
    }
  }

  public static final class style {
    public static int OnetKontoDashboardToolbar = 2132083254;

    private style() {
    }
  }
}
