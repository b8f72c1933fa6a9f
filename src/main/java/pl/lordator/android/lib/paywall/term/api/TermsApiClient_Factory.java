/*
 * Builds TermsApiClient objects for Dagger from a PianoApi provider. create stores the provider,
 * and each get() reads one PianoApi and passes it to newInstance, which calls the constructor.
 */
package pl.lordator.android.lib.paywall.term.api;

import pl.lordator.android.lib.paywall.piano.api.PianoApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TermsApiClient_Factory implements Factory<TermsApiClient> {
  private final Provider<PianoApi> pianoApiProvider;

  private TermsApiClient_Factory(Provider<PianoApi> pianoApiProvider) {
    this.pianoApiProvider = pianoApiProvider;
  }

  @Override
  public TermsApiClient get() {
    // Nothing is cached, so every call yields a new client.
    return newInstance(pianoApiProvider.get());
  }

  public static TermsApiClient_Factory create(Provider<PianoApi> pianoApiProvider) {
    return new TermsApiClient_Factory(pianoApiProvider);
  }

  public static TermsApiClient newInstance(PianoApi pianoApi) {
    return new TermsApiClient(pianoApi);
  }
}
