/*
 * Supplies TextSizeBroadcast objects to a Dagger graph. The create method wraps a
 * LocalBroadcastManager provider, and each get() reads that provider and builds a new broadcast
 * through newInstance.
 */
package pl.lordator.android.lib.article.presentation.view.dialog;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TextSizeBroadcast_Factory implements Factory<TextSizeBroadcast> {
  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  private TextSizeBroadcast_Factory(Provider<LocalBroadcastManager> localBroadcastManagerProvider) {
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
  }

  @Override
  public TextSizeBroadcast get() {
    return newInstance(localBroadcastManagerProvider.get());
  }

  public static TextSizeBroadcast_Factory create(
      Provider<LocalBroadcastManager> localBroadcastManagerProvider) {
    return new TextSizeBroadcast_Factory(localBroadcastManagerProvider);
  }

  /**
   * This static entry point skips the provider, so callers can build the object directly from a
   * manager they already hold.
   */
  public static TextSizeBroadcast newInstance(LocalBroadcastManager localBroadcastManager) {
    return new TextSizeBroadcast(localBroadcastManager);
  }
}
