/*
 * Builds ConversionLoggerApiClient objects from a single PianoApi provider. get() asks the
 * provider once per call and constructs a new client with the result, keeping nothing between
 * calls.
 */
package pl.lordator.android.lib.paywall.conversion.api;

import pl.lordator.android.lib.paywall.piano.api.PianoApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConversionLoggerApiClient_Factory implements Factory<ConversionLoggerApiClient> {
  private final Provider<PianoApi> pianoApiProvider;

  private ConversionLoggerApiClient_Factory(Provider<PianoApi> pianoApiProvider) {
    this.pianoApiProvider = pianoApiProvider;
  }

  @Override
  public ConversionLoggerApiClient get() {
    return newInstance(pianoApiProvider.get());
  }

  public static ConversionLoggerApiClient_Factory create(Provider<PianoApi> pianoApiProvider) {
    return new ConversionLoggerApiClient_Factory(pianoApiProvider);
  }

  /**
   * Takes the same PianoApi type as ConversionApiClient, so both clients share one API object
   * whenever the caller passes the same value to each.
   */
  public static ConversionLoggerApiClient newInstance(PianoApi pianoApi) {
    return new ConversionLoggerApiClient(pianoApi);
  }
}
