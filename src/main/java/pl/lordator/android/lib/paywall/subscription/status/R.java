package pl.lordator.android.lib.paywall.subscription.status;

public final class R {
  private R() {}

  public static final class string {
    public static int subscription_dialog_active_subscription = 2132018292;

    public static int subscription_dialog_ask_to_buy = 2132018293;

    public static int subscription_dialog_ask_to_login_when_not_subscribing = 2132018294;

    public static int subscription_dialog_ask_to_login_when_subscribing = 2132018295;

    public static int subscription_dialog_assigned_to = 2132018296;

    public static int subscription_dialog_buy_offer = 2132018297;

    public static int subscription_dialog_cancel = 2132018298;

    public static int subscription_dialog_description_external = 2132018299;

    public static int subscription_dialog_description_inapp = 2132018300;

    public static int subscription_dialog_inactive_for_user = 2132018301;

    public static int subscription_dialog_inactive_subscription = 2132018302;

    public static int subscription_dialog_login = 2132018303;

    public static int subscription_dialog_manage_subscription = 2132018304;

    public static int subscription_dialog_valid_to = 2132018305;

    private string() {}
  }
}
