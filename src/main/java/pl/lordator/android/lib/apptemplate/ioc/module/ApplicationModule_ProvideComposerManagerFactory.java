/*
 * Builds the GenericComposerManager from a Composer and an ApptemplatePaywallDialog, each pulled
 * from its own provider and fed into ApplicationModule.provideComposerManager. get() gathers the
 * dependencies and delegates to the static provideComposerManager, which makes the module call and
 * the null check. create() is the only way to construct the factory, since the constructor is
 * private.
 */
package pl.lordator.android.lib.apptemplate.ioc.module;

import pl.lordator.android.lib.apptemplate.paywall.composer.Composer;
import pl.lordator.android.lib.apptemplate.paywall.composer.GenericComposerManager;
import pl.lordator.android.lib.apptemplate.paywall.dialog.ApptemplatePaywallDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideComposerManagerFactory implements Factory<GenericComposerManager> {
  private final ApplicationModule module;
  private final Provider<Composer> composerProvider;

  private final Provider<ApptemplatePaywallDialog> apptemplatePaywallDialogProvider;

  private ApplicationModule_ProvideComposerManagerFactory(
          ApplicationModule module,
          Provider<Composer> composerProvider,
          Provider<ApptemplatePaywallDialog> apptemplatePaywallDialogProvider) {
    this.module = module;
    this.composerProvider = composerProvider;
    this.apptemplatePaywallDialogProvider = apptemplatePaywallDialogProvider;
  }

  @Override
  public GenericComposerManager get() {
    // Java evaluates arguments left to right, so the Composer provider is queried before the
    // dialog provider. A failure in either stops the call before the module runs.
    return provideComposerManager(
        module,
        composerProvider.get(),
        apptemplatePaywallDialogProvider.get());
  }

  public static ApplicationModule_ProvideComposerManagerFactory create(
          ApplicationModule module,
          Provider<Composer> composerProvider,
          Provider<ApptemplatePaywallDialog> apptemplatePaywallDialogProvider) {
    return new ApplicationModule_ProvideComposerManagerFactory(module, composerProvider, apptemplatePaywallDialogProvider);
  }

  public static GenericComposerManager provideComposerManager(
          ApplicationModule instance,
          Composer composer,
          ApptemplatePaywallDialog apptemplatePaywallDialog) {
    // A null from the module becomes a NullPointerException here rather than a null manager.
    return Preconditions
            .checkNotNullFromProvides(instance.provideComposerManager(composer, apptemplatePaywallDialog));
  }
}
