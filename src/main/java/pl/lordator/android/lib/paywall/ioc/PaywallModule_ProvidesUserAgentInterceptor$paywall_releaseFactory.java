/*
 * Supplies a UserAgentInterceptor that PaywallModule builds from an Android Context. Each get
 * reads the Context from its provider and passes it to the static helper, which calls the module
 * and throws a NullPointerException if the module returns null.
 */
package pl.lordator.android.lib.paywall.ioc;

import android.content.Context;

import pl.lordator.android.lib.user.agent.UserAgentInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PaywallModule_ProvidesUserAgentInterceptor$paywall_releaseFactory implements Factory<UserAgentInterceptor> {
  private final PaywallModule module;

  /**
   * Supplies whatever Context the graph binds; this class does not choose which kind of Context is
   * used.
   */
  private final Provider<Context> contextProvider;

  private PaywallModule_ProvidesUserAgentInterceptor$paywall_releaseFactory(PaywallModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserAgentInterceptor get() {
    return providesUserAgentInterceptor$paywall_release(module, contextProvider.get());
  }

  public static PaywallModule_ProvidesUserAgentInterceptor$paywall_releaseFactory create(
      PaywallModule module, Provider<Context> contextProvider) {
    return new PaywallModule_ProvidesUserAgentInterceptor$paywall_releaseFactory(module, contextProvider);
  }

  public static UserAgentInterceptor providesUserAgentInterceptor$paywall_release(
      PaywallModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesUserAgentInterceptor$paywall_release(context));
  }
}
