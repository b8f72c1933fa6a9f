/*
 * Dagger factory that builds WidgetContentProvider with its no-argument constructor, then fills
 * its context and repository fields by member injection.
 */
package pl.lordator.android.lib.widget.data;

import android.content.Context;

import javax.inject.Provider;

import pl.lordator.android.lib.widget.domain.repository.WidgetRepository;

import dagger.internal.Factory;

public final class WidgetContentProvider_Factory implements Factory<WidgetContentProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<WidgetRepository> widgetRepositoryProvider;

  public WidgetContentProvider_Factory(Provider<Context> contextProvider, Provider<WidgetRepository> widgetRepositoryProvider) {  super();   this.contextProvider = contextProvider;   this.widgetRepositoryProvider = widgetRepositoryProvider; }

  @Override
  public WidgetContentProvider get() {
  // Each get() builds a new instance and asks both providers for values; the context is injected
  // before the repository.
  WidgetContentProvider instance = newInstance();
    WidgetContentProvider_MembersInjector.injectContext(instance, contextProvider.get());
    WidgetContentProvider_MembersInjector.injectWidgetRepository(instance, widgetRepositoryProvider.get());
    return instance;
  }

  /**
   * create only stores the providers; nothing is resolved until get() is called.
   */
  public static WidgetContentProvider_Factory create(Provider<Context> contextProvider, Provider<WidgetRepository> widgetRepositoryProvider) {
    return new WidgetContentProvider_Factory(contextProvider, widgetRepositoryProvider);
  }

  public static WidgetContentProvider newInstance() {
    return new WidgetContentProvider();
  }
}
