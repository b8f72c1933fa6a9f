/*
 * Fills the two repository fields of an already constructed BookmarkStorySynchronizer.
 * injectMembers() pulls one value from each provider and hands it to the static setters. The
 * factory calls those same setters directly, so both paths set the fields the same way. The
 * setters write straight to the fields, so those fields must stay reachable from this package.
 */
package pl.lordator.android.appcoral.bookmark;

import dagger.MembersInjector;

import pl.lordator.android.lib.apptemplate.bookmark.BookmarkRepository;

import dagger.internal.Provider;

public final class BookmarkStorySynchronizer_MembersInjector implements MembersInjector<BookmarkStorySynchronizer> {
  private final Provider<BookmarkSyncRepository> syncRepositoryProvider;

  private final Provider<BookmarkRepository> bookmarkRepositoryProvider;

  @Override
  public void injectMembers(BookmarkStorySynchronizer instance) {
    // The sync repository is set before the bookmark repository, and each provider is asked anew
    // on every call.
    injectSyncRepository(instance, syncRepositoryProvider.get());
    injectBookmarkRepository(instance, bookmarkRepositoryProvider.get());
  }

  private BookmarkStorySynchronizer_MembersInjector(
      Provider<BookmarkSyncRepository> syncRepositoryProvider,
      Provider<BookmarkRepository> bookmarkRepositoryProvider) {
    this.syncRepositoryProvider = syncRepositoryProvider;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
  }

  public static MembersInjector<BookmarkStorySynchronizer> create(
      Provider<BookmarkSyncRepository> syncRepositoryProvider,
      Provider<BookmarkRepository> bookmarkRepositoryProvider) {
    return new BookmarkStorySynchronizer_MembersInjector(syncRepositoryProvider, bookmarkRepositoryProvider);
  }

  /**
   * Overwrites any value already present without checks; passing null leaves the field null.
   */
  public static void injectBookmarkRepository(BookmarkStorySynchronizer instance,
      BookmarkRepository bookmarkRepository) {
    instance.bookmarkRepository = bookmarkRepository;
  }

  public static void injectSyncRepository(BookmarkStorySynchronizer instance,
      BookmarkSyncRepository syncRepository) {
    instance.syncRepository = syncRepository;
  }
}
