package pl.lordator.android.lib.paywall.conversion.api;

import pl.lordator.android.lib.paywall.piano.api.PianoApi;

import ub.b_2;
import ub.e;

/**
 * Factory with a single source. Each get() reads the PianoApi source again and wraps the result in
 * a new ConversionLoggerApiClient.
 */
public final class ConversionLoggerApiClient_Factory implements b_2<ConversionLoggerApiClient> {
  private final e<PianoApi> pianoApiProvider;

  private ConversionLoggerApiClient_Factory(e<PianoApi> pianoApiProvider) {
    this.pianoApiProvider = pianoApiProvider;
  }

  @Override
  public ConversionLoggerApiClient get() {
    return newInstance(pianoApiProvider.get());
  }

  public static ConversionLoggerApiClient_Factory create(e<PianoApi> pianoApiProvider) {
    return new ConversionLoggerApiClient_Factory(pianoApiProvider);
  }

  public static ConversionLoggerApiClient newInstance(PianoApi pianoApi) {
    return new ConversionLoggerApiClient(pianoApi);
  }
}
