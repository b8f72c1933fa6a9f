package pl.lordator.android.lib.paywall.bundle;

import pl.lordator.android.lib.paywall.piano.api.PianoApi;

import ub.b_2;
import ub.e;

/**
 * Single-dependency factory. Each get() wraps whatever PianoApi the provider returns in a new
 * BundleApiClient.
 */
public final class BundleApiClient_Factory implements b_2<BundleApiClient> {
  private final e<PianoApi> pianoApiProvider;

  private BundleApiClient_Factory(e<PianoApi> pianoApiProvider) {
    this.pianoApiProvider = pianoApiProvider;
  }

  @Override
  public BundleApiClient get() {
    return newInstance(pianoApiProvider.get());
  }

  public static BundleApiClient_Factory create(e<PianoApi> pianoApiProvider) {
    return new BundleApiClient_Factory(pianoApiProvider);
  }

  public static BundleApiClient newInstance(PianoApi pianoApi) {
    return new BundleApiClient(pianoApi);
  }
}
