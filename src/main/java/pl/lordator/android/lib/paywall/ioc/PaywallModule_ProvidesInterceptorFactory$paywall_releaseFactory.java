/*
 * Assembles an InterceptorFactory from five interceptors: user agent, HTTP logging, auth header,
 * query parameters and account SID. get() obtains each one from its provider at call time and
 * passes them, in that fixed order, to the module's method. The result is checked for null before
 * it is returned. The factory holds only the module and the five providers, all final and set once
 * in the constructor, and keeps no built object, so repeated get() calls build the
 * InterceptorFactory through the module again.
 */
package pl.lordator.android.lib.paywall.ioc;

import okhttp3.logging.HttpLoggingInterceptor;

import pl.lordator.android.lib.paywall.interceptor.AccountSidInterceptor;
import pl.lordator.android.lib.paywall.interceptor.AuthHeaderInterceptor;
import pl.lordator.android.lib.paywall.interceptor.InterceptorFactory;
import pl.lordator.android.lib.paywall.interceptor.QueryParametersInterceptor;
import pl.lordator.android.lib.user.agent.UserAgentInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PaywallModule_ProvidesInterceptorFactory$paywall_releaseFactory implements Factory<InterceptorFactory> {
  private final PaywallModule module;

  /**
   * Each provider field is read only inside get(), so no interceptor is requested while this
   * factory is merely being constructed.
   */
  private final Provider<UserAgentInterceptor> userAgentProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingProvider;

  private final Provider<AuthHeaderInterceptor> authHeaderProvider;

  private final Provider<QueryParametersInterceptor> queryParametersProvider;

  private final Provider<AccountSidInterceptor> accountSidProvider;

  private PaywallModule_ProvidesInterceptorFactory$paywall_releaseFactory(PaywallModule module,
      Provider<UserAgentInterceptor> userAgentProvider,
      Provider<HttpLoggingInterceptor> httpLoggingProvider,
      Provider<AuthHeaderInterceptor> authHeaderProvider,
      Provider<QueryParametersInterceptor> queryParametersProvider,
      Provider<AccountSidInterceptor> accountSidProvider) {
    this.module = module;
    this.userAgentProvider = userAgentProvider;
    this.httpLoggingProvider = httpLoggingProvider;
    this.authHeaderProvider = authHeaderProvider;
    this.queryParametersProvider = queryParametersProvider;
    this.accountSidProvider = accountSidProvider;
  }

  @Override
  public InterceptorFactory get() {
    // Java evaluates these five get() calls left to right, so the user agent is fetched first and
    // the account SID last. An exception from any of them stops the later ones and the module
    // call.
    return providesInterceptorFactory$paywall_release(module, userAgentProvider.get(), httpLoggingProvider.get(), authHeaderProvider.get(), queryParametersProvider.get(), accountSidProvider.get());
  }

  public static PaywallModule_ProvidesInterceptorFactory$paywall_releaseFactory create(
      PaywallModule module, Provider<UserAgentInterceptor> userAgentProvider,
      Provider<HttpLoggingInterceptor> httpLoggingProvider,
      Provider<AuthHeaderInterceptor> authHeaderProvider,
      Provider<QueryParametersInterceptor> queryParametersProvider,
      Provider<AccountSidInterceptor> accountSidProvider) {
    return new PaywallModule_ProvidesInterceptorFactory$paywall_releaseFactory(module, userAgentProvider, httpLoggingProvider, authHeaderProvider, queryParametersProvider, accountSidProvider);
  }

  /**
   * Static, so code that already holds all five interceptors can build the InterceptorFactory
   * without a factory instance or providers.
   */
  public static InterceptorFactory providesInterceptorFactory$paywall_release(PaywallModule instance,
      UserAgentInterceptor userAgentInterceptor, HttpLoggingInterceptor httpLoggingInterceptor,
      AuthHeaderInterceptor authHeaderInterceptor,
      QueryParametersInterceptor queryParametersInterceptor,
      AccountSidInterceptor accountSidInterceptor) {
    // A null result from the module raises NullPointerException here rather than reaching the
    // InterceptorFactory's consumers.
    return Preconditions.checkNotNullFromProvides(instance.providesInterceptorFactory$paywall_release(userAgentInterceptor, httpLoggingInterceptor, authHeaderInterceptor, queryParametersInterceptor, accountSidInterceptor));
  }
}
