/*
 * Produces NativeAdProvider objects from a context, the advertisement configuration and the
 * account. get() queries all three providers on each call and forwards the values to newInstance,
 * so every get() constructs a new NativeAdProvider. Instances of the factory come only from
 * create.
 */
package pl.lordator.android.lib.apptemplate.internal.ads;

import android.content.Context;

import org.jetbrains.annotations.Nullable;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateAdvertisementConfiguration;
import pl.lordator.android.lib.apptemplate.internal.account.Account;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NativeAdProvider_Factory implements Factory<NativeAdProvider> {

  private final Provider<Context> contextProvider;

  private final Provider<AppTemplateAdvertisementConfiguration.Advertisement> advertisementProvider;

  /**
   * Each provider is stored once and consulted only inside get(), so it may be supplied before its
   * dependency is ready.
   */
  private final Provider<Account> accountProvider;

  @Override
  public NativeAdProvider get() {
    return newInstance(contextProvider.get(), advertisementProvider.get(), accountProvider.get());
  }

  private NativeAdProvider_Factory(Provider<Context> contextProvider,
      Provider<AppTemplateAdvertisementConfiguration.Advertisement> advertisementProvider,
      Provider<Account> accountProvider) {
    this.contextProvider = contextProvider;
    this.advertisementProvider = advertisementProvider;
    this.accountProvider = accountProvider;
  }

  public static NativeAdProvider_Factory create(Provider<Context> contextProvider,
      Provider<AppTemplateAdvertisementConfiguration.Advertisement> advertisementProvider,
      Provider<Account> accountProvider) {
    return new NativeAdProvider_Factory(contextProvider, advertisementProvider, accountProvider);
  }

  /**
   * The context is marked nullable here, so callers may pass null straight through to the
   * NativeAdProvider constructor.
   */
  public static NativeAdProvider newInstance(@Nullable Context context,
      AppTemplateAdvertisementConfiguration.Advertisement advertisement, Account account) {
    return new NativeAdProvider(context, advertisement, account);
  }
}
