/*
 * Dagger factory that creates a WidgetLayoutPicker from a Context and a WidgetConfigStorage.
 * create stores the two providers. get pulls a fresh value from each provider on every call and
 * hands them to newInstance, which calls the constructor directly, so this factory caches no
 * instance.
 */
package pl.lordator.android.lib.widget.ui.appwidget;

import android.content.Context;

import javax.inject.Provider;

import pl.lordator.android.lib.widget.data.WidgetConfigStorage;

public final class WidgetLayoutPicker_Factory implements dagger.internal.Factory<WidgetLayoutPicker> {
  private final Provider<Context> contextProvider;

  private final Provider<WidgetConfigStorage> widgetConfigStorageProvider;

  public WidgetLayoutPicker_Factory(
      Provider<Context> contextProvider,
      Provider<WidgetConfigStorage> widgetConfigStorageProvider) {
    this.contextProvider = contextProvider;
    this.widgetConfigStorageProvider = widgetConfigStorageProvider;
  }

  @Override
  public WidgetLayoutPicker get() {
    return newInstance(contextProvider.get(), widgetConfigStorageProvider.get());
  }

  public static WidgetLayoutPicker_Factory create(
      Provider<Context> contextProvider,
      Provider<WidgetConfigStorage> widgetConfigStorageProvider) {
    return new WidgetLayoutPicker_Factory(contextProvider, widgetConfigStorageProvider);
  }

  public static WidgetLayoutPicker newInstance(
      Context context, WidgetConfigStorage widgetConfigStorage) {
    return new WidgetLayoutPicker(context, widgetConfigStorage);
  }
}
