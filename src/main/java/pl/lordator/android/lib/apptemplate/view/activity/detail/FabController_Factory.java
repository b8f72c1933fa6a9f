/*
 * Dagger factory for FabController: create wraps a provider of the Social configuration, and each
 * get call reads that provider and builds a controller through newInstance, which can also be
 * called directly with a nullable configuration.
 */
package pl.lordator.android.lib.apptemplate.view.activity.detail;

import androidx.annotation.Nullable;

import dagger.internal.Factory;
import dagger.internal.Provider;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateViewConfiguration;

public final class FabController_Factory implements Factory<FabController> {
  private final Provider<AppTemplateViewConfiguration.Social> socialProvider;

  private FabController_Factory(Provider<AppTemplateViewConfiguration.Social> socialProvider) {
    this.socialProvider = socialProvider;
  }

  /**
   * Nothing is cached here; every call yields a new FabController.
   */
  @Override
  public FabController get() {
    return newInstance(socialProvider.get());
  }

  public static FabController_Factory create(
      Provider<AppTemplateViewConfiguration.Social> socialProvider) {
    return new FabController_Factory(socialProvider);
  }

  public static FabController newInstance(
      @Nullable AppTemplateViewConfiguration.Social social) {
    return new FabController(social);
  }
}
