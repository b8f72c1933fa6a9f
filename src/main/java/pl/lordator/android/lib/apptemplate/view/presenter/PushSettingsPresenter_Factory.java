package pl.lordator.android.lib.apptemplate.view.presenter;

import pl.lordator.android.lib.apptemplate.internal.push.PushManager;

/**
 * Each get resolves PushManager from the provider and builds a new PushSettingsPresenter.
 */
public final class PushSettingsPresenter_Factory implements ub.b_2 {
  private final ub.e pushManagerProvider;

  private PushSettingsPresenter_Factory(ub.e pushManagerProvider) {
    this.pushManagerProvider = pushManagerProvider;
  }

  @Override
  public PushSettingsPresenter get() {
    return newInstance((PushManager) pushManagerProvider.get());
  }

  public static PushSettingsPresenter_Factory create(
      ub.e pushManagerProvider) {
    return new PushSettingsPresenter_Factory(pushManagerProvider);
  }

  public static PushSettingsPresenter newInstance(PushManager pushManager) {
    return new PushSettingsPresenter(pushManager);
  }
}
