package pl.lordator.android.appcoral.bookmark;

import pl.lordator.android.lib.apptemplate.bookmark.BookmarkRepository;

import di.Factory;
import di.Provider2;

/**
 * Builds a BookmarkStorySynchronizer with its no-argument constructor, then fills its two
 * repository fields through BookmarkStorySynchronizer_MembersInjector.
 */
public final class BookmarkStorySynchronizer_Factory implements Factory<BookmarkStorySynchronizer> {
  private final Provider2<BookmarkSyncRepository> syncRepositoryProvider;

  private final Provider2<BookmarkRepository> bookmarkRepositoryProvider;

  @Override
  public BookmarkStorySynchronizer get() {
    // Fields are set after construction, so the constructor never sees the repositories. Each
    // get() asks both providers again and returns a new instance.
    BookmarkStorySynchronizer instance = newInstance();
    BookmarkStorySynchronizer_MembersInjector.injectSyncRepository(instance, syncRepositoryProvider.get());
    BookmarkStorySynchronizer_MembersInjector.injectBookmarkRepository(instance, bookmarkRepositoryProvider.get());
    return instance;
  }

  private BookmarkStorySynchronizer_Factory(
      Provider2<BookmarkSyncRepository> syncRepositoryProvider,
      Provider2<BookmarkRepository> bookmarkRepositoryProvider) {
    this.syncRepositoryProvider = syncRepositoryProvider;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
  }

  public static BookmarkStorySynchronizer_Factory create(
      Provider2<BookmarkSyncRepository> syncRepositoryProvider,
      Provider2<BookmarkRepository> bookmarkRepositoryProvider) {
    // Provider order must match the constructor: sync repository first, then bookmark repository.
    return new BookmarkStorySynchronizer_Factory(syncRepositoryProvider, bookmarkRepositoryProvider);
  }

  public static BookmarkStorySynchronizer newInstance() {
    return new BookmarkStorySynchronizer();
  }
}
