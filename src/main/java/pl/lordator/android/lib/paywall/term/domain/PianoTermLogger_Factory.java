/*
 * Builds PianoTermLogger objects for Dagger from a ConversionLoggerApiClient provider. create
 * stores the provider, and each get() reads a client and passes it to newInstance, which calls the
 * constructor.
 */
package pl.lordator.android.lib.paywall.term.domain;

import org.jetbrains.annotations.Nullable;

import pl.lordator.android.lib.paywall.conversion.api.ConversionLoggerApiClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PianoTermLogger_Factory implements Factory<PianoTermLogger> {
  private final Provider<ConversionLoggerApiClient> clientProvider;

  private PianoTermLogger_Factory(Provider<ConversionLoggerApiClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public PianoTermLogger get() {
    return newInstance(clientProvider.get());
  }

  public static PianoTermLogger_Factory create(Provider<ConversionLoggerApiClient> clientProvider) {
    return new PianoTermLogger_Factory(clientProvider);
  }

  public static PianoTermLogger newInstance(@Nullable ConversionLoggerApiClient client) {
    return new PianoTermLogger(client);
  }
}
