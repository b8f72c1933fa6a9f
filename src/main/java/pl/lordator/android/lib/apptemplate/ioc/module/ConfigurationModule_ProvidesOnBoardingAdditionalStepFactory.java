/*
 * Supplies the optional CustomOnboardingActivity from ConfigurationModule; unlike most
 * neighbouring factories it passes null through instead of rejecting it.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import androidx.annotation.Nullable;

import pl.lordator.android.lib.apptemplate.configuration.CustomOnboardingActivity;

import dagger.internal.Factory;

public final class ConfigurationModule_ProvidesOnBoardingAdditionalStepFactory implements Factory<CustomOnboardingActivity> {
  private final ConfigurationModule module;

  private ConfigurationModule_ProvidesOnBoardingAdditionalStepFactory(ConfigurationModule module) {
    this.module = module;
  }

  /**
   * May return null, so every consumer of this binding must handle the case where no extra
   * onboarding step is configured.
   */
  @Override
  @Nullable
  public CustomOnboardingActivity get() {
    return providesOnBoardingAdditionalStep(module);
  }

  public static ConfigurationModule_ProvidesOnBoardingAdditionalStepFactory create(
      ConfigurationModule module) {
    return new ConfigurationModule_ProvidesOnBoardingAdditionalStepFactory(module);
  }

  /**
   * There is no Preconditions check here, so whatever the module returns, including null, reaches
   * the caller unchanged.
   */
  @Nullable
  public static CustomOnboardingActivity providesOnBoardingAdditionalStep(ConfigurationModule instance) {
    return instance.providesOnBoardingAdditionalStep();
  }
}
