package pl.lordator.android.lib.article.presentation.view.component.header;

import injection.Factory;
import injection.Provider2;

/**
 * Each get() builds a new HeaderViewRenderer with the HeaderViewFactory the provider returns at
 * that moment.
 */
public final class HeaderViewRenderer_Factory implements Factory<HeaderViewRenderer> {
  private final Provider2<HeaderViewFactory> headerViewFactoryProvider;

  private HeaderViewRenderer_Factory(Provider2<HeaderViewFactory> headerViewFactoryProvider) {
    this.headerViewFactoryProvider = headerViewFactoryProvider;
  }

  public static HeaderViewRenderer_Factory create(
      Provider2<HeaderViewFactory> headerViewFactoryProvider) {
    return new HeaderViewRenderer_Factory(headerViewFactoryProvider);
  }

  /**
   * Constructs directly without a provider.
   */
  public static HeaderViewRenderer newInstance(HeaderViewFactory headerViewFactory) {
    return new HeaderViewRenderer(headerViewFactory);
  }

  @Override
  public HeaderViewRenderer get() {
    return newInstance(headerViewFactoryProvider.get());
  }
}
