/*
 * Builds FetchConfigController for dependency injection. The data manager provider itself is
 * handed to the controller instead of a resolved instance, so the controller decides when and how
 * often it gets the data manager.
 */
package pl.lordator.android.lib.apptemplate.internal.prefetch;

import tech.selratec.multiplatform.datamanager.EvroLioDataManager;

public final class FetchConfigController_Factory implements dagger.internal.Factory<FetchConfigController> {
  private final dagger.internal.Provider<EvroLioDataManager> evroLioDataManagerProvider;

  private FetchConfigController_Factory(
      dagger.internal.Provider<EvroLioDataManager> evroLioDataManagerProvider) {
    this.evroLioDataManagerProvider = evroLioDataManagerProvider;
  }

  @java.lang.Override
  public FetchConfigController get() {
    // No data manager is resolved here; each get only builds a controller around the stored
    // provider.
    return newInstance(evroLioDataManagerProvider);
  }

  public static FetchConfigController_Factory create(
      dagger.internal.Provider<EvroLioDataManager> evroLioDataManagerProvider) {
    return new FetchConfigController_Factory(evroLioDataManagerProvider);
  }

  public static FetchConfigController newInstance(
      javax.inject.Provider<EvroLioDataManager> evroLioDataManagerProvider) {
    return new FetchConfigController(evroLioDataManagerProvider);
  }
}
