/*
 * Dagger factory that builds a new PushSettingsPresenter on each get() from the PushManager the
 * provider supplies. create wraps the provider, and newInstance builds a presenter directly from a
 * PushManager.
 */
package pl.lordator.android.lib.apptemplate.view.presenter;

import dagger.internal.Factory;

import dagger.internal.Provider;

import pl.lordator.android.lib.apptemplate.internal.push.PushManager;

public final class PushSettingsPresenter_Factory implements Factory {
  private final Provider pushManagerProvider;

  private PushSettingsPresenter_Factory(Provider pushManagerProvider) {
    this.pushManagerProvider = pushManagerProvider;
  }

  @Override
  public PushSettingsPresenter get() {
    // The provider is untyped, so a value that is not a PushManager fails the cast here.
    return newInstance((PushManager) pushManagerProvider.get());
  }

  public static PushSettingsPresenter_Factory create(
      Provider pushManagerProvider) {
    return new PushSettingsPresenter_Factory(pushManagerProvider);
  }

  public static PushSettingsPresenter newInstance(PushManager pushManager) {
    return new PushSettingsPresenter(pushManager);
  }
}
