/*
 * get() takes a Context from its provider and passes it to the module through the static
 * provideJallaVoBulkLabelsRepository. That helper rejects a null result. The factory holds only
 * the module and the provider, so which Context is used depends on what that provider returns at
 * the time of each call.
 */
package pl.lordator.android.appcoral.configuration.ioc;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Provider;
import pl.lordator.android.appcoral.configuration.push.bulk_label.JallaVoBulkLabelsRepository;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

/**
 * Provides the bulk labels repository from the module; each get() builds a new one.
 */
public final class PushGoBulkLabelsRepositoryFactory implements Factory {
  public final PushModule module;

  public final Provider contextProvider;

  public PushGoBulkLabelsRepositoryFactory(PushModule module, Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public JallaVoBulkLabelsRepository get() {
    // The raw provider is cast to Context; a provider of another type fails here with
    // ClassCastException.
    Context context = (Context) contextProvider.get();
    return provideJallaVoBulkLabelsRepository(module, context);
  }

  public static PushGoBulkLabelsRepositoryFactory create(PushModule module, Provider contextProvider) {
    return new PushGoBulkLabelsRepositoryFactory(module, contextProvider);
  }

  public static JallaVoBulkLabelsRepository provideJallaVoBulkLabelsRepository(PushModule instance, Context context) {
    // A null repository from the module ends in a NullPointerException here.
    return checkNotNullFromProvides(instance.provideJallaVoBulkLabelsRepository(context));
  }
}
