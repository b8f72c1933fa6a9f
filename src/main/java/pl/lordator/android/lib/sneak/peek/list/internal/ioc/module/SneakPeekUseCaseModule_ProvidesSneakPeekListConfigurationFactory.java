/*
 * Dagger factory that returns the SneakPeekListConfiguration a SneakPeekUseCaseModule was built
 * with. get() delegates to the static providesSneakPeekListConfiguration, which wraps the module
 * call in Preconditions.checkNotNullFromProvides so a null throws. The static method can also be
 * called with any module instance directly, without creating a factory through create.
 */
package pl.lordator.android.lib.sneak.peek.list.internal.ioc.module;

import pl.lordator.android.lib.sneak.peek.list.configuration.SneakPeekListConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SneakPeekUseCaseModule_ProvidesSneakPeekListConfigurationFactory implements Factory<SneakPeekListConfiguration> {
  private final SneakPeekUseCaseModule module;

  @Override
  public SneakPeekListConfiguration get() {
    return providesSneakPeekListConfiguration(module);
  }

  private SneakPeekUseCaseModule_ProvidesSneakPeekListConfigurationFactory(
      SneakPeekUseCaseModule module) {
    this.module = module;
  }

  public static SneakPeekUseCaseModule_ProvidesSneakPeekListConfigurationFactory create(
      SneakPeekUseCaseModule module) {
    return new SneakPeekUseCaseModule_ProvidesSneakPeekListConfigurationFactory(module);
  }

  public static SneakPeekListConfiguration providesSneakPeekListConfiguration(
      SneakPeekUseCaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesSneakPeekListConfiguration());
  }
}
