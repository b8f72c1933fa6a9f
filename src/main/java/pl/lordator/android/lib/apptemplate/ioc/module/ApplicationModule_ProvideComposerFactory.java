/*
 * Adapts ApplicationModule.provideComposer to Dagger's Factory interface, so a Composer can be
 * built on demand. get() pulls a ComposerRequestBuilder from its provider and hands it, together
 * with the held module, to the static provideComposer. That static method calls the module method
 * and rejects a null result, and callers that already have both arguments can use it directly.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.apptemplate.paywall.composer.Composer;
import pl.lordator.android.lib.apptemplate.paywall.composer.ComposerRequestBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideComposerFactory implements Factory<Composer> {
  private final ApplicationModule module;
  private final Provider<ComposerRequestBuilder> composerRequestBuilderProvider;

  private ApplicationModule_ProvideComposerFactory(
      ApplicationModule module, Provider<ComposerRequestBuilder> composerRequestBuilderProvider) {
    this.module = module;
    this.composerRequestBuilderProvider = composerRequestBuilderProvider;
  }

  @Override
  public Composer get() {
    // Nothing is cached here. Each call asks the provider again and runs the module method again,
    // so any sharing depends on how the provider and module behave.
    return provideComposer(module, composerRequestBuilderProvider.get());
  }

  public static ApplicationModule_ProvideComposerFactory create(
      ApplicationModule module, Provider<ComposerRequestBuilder> composerRequestBuilderProvider) {
    return new ApplicationModule_ProvideComposerFactory(module, composerRequestBuilderProvider);
  }

  public static Composer provideComposer(
      ApplicationModule instance, ComposerRequestBuilder composerRequestBuilder) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // of get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideComposer(composerRequestBuilder));
  }
}
