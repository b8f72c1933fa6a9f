/*
 * Builds BookmarkProvider instances for injection from two providers captured by create. Each get
 * call resolves the thread executor at once but passes the data manager's provider on unresolved,
 * so BookmarkProvider decides when the data manager is fetched. newInstance does the plain
 * construction.
 */
package pl.lordator.android.lib.apptemplate.bookmark;

import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor;

import tech.selratec.multiplatform.datamanager.EvroLioDataManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BookmarkProvider_Factory implements Factory {
  private final Provider threadExecutorProvider;

  private final Provider evroLioDataManagerProvider;

  @Override
  public BookmarkProvider get() {
    // Each call builds a new BookmarkProvider; the cast requires threadExecutorProvider to yield a
    // ThreadExecutor.
    return newInstance((ThreadExecutor) threadExecutorProvider.get(), evroLioDataManagerProvider);
  }

  private BookmarkProvider_Factory(Provider threadExecutorProvider,
      Provider evroLioDataManagerProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.evroLioDataManagerProvider = evroLioDataManagerProvider;
  }

  public static BookmarkProvider_Factory create(Provider threadExecutorProvider,
      Provider evroLioDataManagerProvider) {
    return new BookmarkProvider_Factory(threadExecutorProvider, evroLioDataManagerProvider);
  }

  public static BookmarkProvider newInstance(ThreadExecutor threadExecutor,
      javax.inject.Provider<EvroLioDataManager> evroLioDataManager) {
    return new BookmarkProvider(threadExecutor, evroLioDataManager);
  }
}
