package pl.lordator.android.lib.apptemplate.internal.prefetch;

import tech.selratec.multiplatform.datamanager.EvroLioDataManager;

public final class FetchConfigController_Factory implements di.Factory<FetchConfigController> {
  private final di.Provider2<EvroLioDataManager> evroLioDataManagerProvider;

  private FetchConfigController_Factory(
      di.Provider2<EvroLioDataManager> evroLioDataManagerProvider) {
    this.evroLioDataManagerProvider = evroLioDataManagerProvider;
  }

  @java.lang.Override
  public FetchConfigController get() {
    // The provider itself is handed over, not a resolved data manager, so the manager is only
    // obtained when the controller asks for it.
    return newInstance(evroLioDataManagerProvider);
  }

  public static FetchConfigController_Factory create(
      di.Provider2<EvroLioDataManager> evroLioDataManagerProvider) {
    return new FetchConfigController_Factory(evroLioDataManagerProvider);
  }

  public static FetchConfigController newInstance(
      javax.inject.Provider<EvroLioDataManager> evroLioDataManagerProvider) {
    return new FetchConfigController(evroLioDataManagerProvider);
  }
}
