package pl.lordator.android.lib.paywall;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The paywall's view of the signed-in user, supplied by the app.
 */
public interface PaywallAccount {

  boolean isLogged();

  /**
   * 0 when the user has no profile yet.
   */
  long getUserId();

  @Nullable
  String getEmail();

  @Nullable
  String getAccessToken();

  @NonNull
  String getClientId();

  /**
   * Whether the account holds a valid subscription to the given resource.
   */
  boolean isSubscriptionValid(@NonNull String resourceId);
}
