/*
 * Dagger factory that builds a BundleApiClient around a PianoApi, fetching the API from its
 * provider on each get call and passing it to newInstance.
 */
package pl.lordator.android.lib.paywall.bundle;

import pl.lordator.android.lib.paywall.piano.api.PianoApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BundleApiClient_Factory implements Factory<BundleApiClient> {
  private final Provider<PianoApi> pianoApiProvider;

  private BundleApiClient_Factory(Provider<PianoApi> pianoApiProvider) {
    this.pianoApiProvider = pianoApiProvider;
  }

  @Override
  public BundleApiClient get() {
    // A new client on each call; whether the PianoApi is shared between clients depends on how its
    // provider is scoped.
    return newInstance(pianoApiProvider.get());
  }

  public static BundleApiClient_Factory create(Provider<PianoApi> pianoApiProvider) {
    return new BundleApiClient_Factory(pianoApiProvider);
  }

  public static BundleApiClient newInstance(PianoApi pianoApi) {
    return new BundleApiClient(pianoApi);
  }
}
