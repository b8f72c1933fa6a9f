/*
 * Builds BookmarkStorySynchronizer objects for Dagger from two providers. create() wraps the
 * providers, and each get() makes a fresh instance with the no-argument constructor. It then fills
 * the sync and bookmark repository fields through the members injector's static setters. Providers
 * are asked again on every get(), so whether the repositories are shared depends on how those
 * providers are scoped.
 */
package pl.lordator.android.appcoral.bookmark;

import pl.lordator.android.lib.apptemplate.bookmark.BookmarkRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BookmarkStorySynchronizer_Factory implements Factory<BookmarkStorySynchronizer> {
  private final Provider<BookmarkSyncRepository> syncRepositoryProvider;

  private final Provider<BookmarkRepository> bookmarkRepositoryProvider;

  @Override
  public BookmarkStorySynchronizer get() {
    // newInstance() leaves both repository fields unset, so the object must not be handed out
    // before the two inject calls below have run.
    BookmarkStorySynchronizer instance = newInstance();
    BookmarkStorySynchronizer_MembersInjector.injectSyncRepository(instance, syncRepositoryProvider.get());
    BookmarkStorySynchronizer_MembersInjector.injectBookmarkRepository(instance, bookmarkRepositoryProvider.get());
    return instance;
  }

  private BookmarkStorySynchronizer_Factory(
      Provider<BookmarkSyncRepository> syncRepositoryProvider,
      Provider<BookmarkRepository> bookmarkRepositoryProvider) {
    this.syncRepositoryProvider = syncRepositoryProvider;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
  }

  /**
   * The constructor is private, so this method is the only way to obtain a factory.
   */
  public static BookmarkStorySynchronizer_Factory create(
      Provider<BookmarkSyncRepository> syncRepositoryProvider,
      Provider<BookmarkRepository> bookmarkRepositoryProvider) {
    return new BookmarkStorySynchronizer_Factory(syncRepositoryProvider, bookmarkRepositoryProvider);
  }

  public static BookmarkStorySynchronizer newInstance() {
    return new BookmarkStorySynchronizer();
  }
}
