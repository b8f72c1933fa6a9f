/*
 * Plain holder that is built with five ready interceptors and hands each back through a getter. It
 * creates nothing itself and sets no order; each client takes the interceptors it needs.
 * PaywallModule passes one singleton factory to PianoApi, ReplaceUserApi and DeviceLimitApi, so
 * those clients share the same interceptor objects.
 */
package pl.lordator.android.lib.paywall.interceptor;

import okhttp3.logging.HttpLoggingInterceptor;

import pl.lordator.android.lib.user.agent.UserAgentInterceptor;

/**
 * Holds the interceptors that the paywall's HTTP clients pick from.
 */
public class InterceptorFactory {
  private final UserAgentInterceptor userAgentInterceptor;

  /**
   * Its level is set where it is built; PaywallModule uses BASIC, which logs request and response
   * lines but not headers or bodies.
   */
  private final HttpLoggingInterceptor httpLoggingInterceptor;

  private final AuthHeaderInterceptor authHeaderInterceptor;

  private final QueryParametersInterceptor queryParametersInterceptor;

  private final AccountSidInterceptor accountSidInterceptor;

  public InterceptorFactory(UserAgentInterceptor userAgentInterceptor,
      HttpLoggingInterceptor httpLoggingInterceptor, AuthHeaderInterceptor authHeaderInterceptor,
      QueryParametersInterceptor queryParametersInterceptor,
      AccountSidInterceptor accountSidInterceptor) {
    this.userAgentInterceptor = userAgentInterceptor;
    this.httpLoggingInterceptor = httpLoggingInterceptor;
    this.authHeaderInterceptor = authHeaderInterceptor;
    this.queryParametersInterceptor = queryParametersInterceptor;
    this.accountSidInterceptor = accountSidInterceptor;
  }

  public UserAgentInterceptor getUserAgentInterceptor() {
    return userAgentInterceptor;
  }

  public HttpLoggingInterceptor getHttpLoggingInterceptor() {
    return httpLoggingInterceptor;
  }

  public AuthHeaderInterceptor getAuthHeaderInterceptor() {
    return authHeaderInterceptor;
  }

  public QueryParametersInterceptor getQueryParametersInterceptor() {
    return queryParametersInterceptor;
  }

  public AccountSidInterceptor getAccountSidInterceptor() {
    return accountSidInterceptor;
  }
}
