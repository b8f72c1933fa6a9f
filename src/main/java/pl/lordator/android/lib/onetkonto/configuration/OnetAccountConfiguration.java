package pl.lordator.android.lib.onetkonto.configuration;

import androidx.annotation.Nullable;

/**
 * The account library's settings: the client's credentials and the SSO service's addresses, as
 * OnetKonto, OAuth, AccountDashboard, HeaderInterceptor and OnetKontoModule read them.
 */
public interface OnetAccountConfiguration {

  String getClientId();

  /** Null or empty when the client has no secret: the code exchange then sends none. */
  @Nullable
  String getClientSecret();

  String getAuthorizationUrl();

  String getTokenUrl();

  String getRedirectUri();

  String getAccountTemporaryCodeUrl();

  String getAccountPanelUrl();

  String getRefreshTokenClientId();

  String getPortalId();
}
