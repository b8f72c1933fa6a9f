/*
 * Dagger factory that builds a new AppSettingsProvider from a context provider on each get call.
 */
package pl.lordator.android.lib.apptemplate.internal;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppSettingsProvider_Factory implements Factory {
  private final Provider contextProvider;

  private AppSettingsProvider_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static AppSettingsProvider_Factory create(Provider contextProvider) {
    return new AppSettingsProvider_Factory(contextProvider);
  }

  public static AppSettingsProvider newInstance(Context context) {
    return new AppSettingsProvider(context);
  }

  @Override
  public AppSettingsProvider get() {
    // The provider is raw, so its value is cast to Context before it is handed to the constructor.
    return newInstance((Context) contextProvider.get());
  }
}
