/*
 * Dagger factory for HeaderViewRenderer: create keeps a single provider, and each get asks it for
 * a HeaderViewFactory and builds a new renderer around it.
 */
package pl.lordator.android.lib.article.presentation.view.component.header;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HeaderViewRenderer_Factory implements Factory<HeaderViewRenderer> {
  private final Provider<HeaderViewFactory> headerViewFactoryProvider;

  private HeaderViewRenderer_Factory(Provider<HeaderViewFactory> headerViewFactoryProvider) {
    this.headerViewFactoryProvider = headerViewFactoryProvider;
  }

  public static HeaderViewRenderer_Factory create(
      Provider<HeaderViewFactory> headerViewFactoryProvider) {
    return new HeaderViewRenderer_Factory(headerViewFactoryProvider);
  }

  public static HeaderViewRenderer newInstance(HeaderViewFactory headerViewFactory) {
    return new HeaderViewRenderer(headerViewFactory);
  }

  @Override
  public HeaderViewRenderer get() {
    // Whether renderers share one HeaderViewFactory depends on what the provider returns.
    return newInstance(headerViewFactoryProvider.get());
  }
}
