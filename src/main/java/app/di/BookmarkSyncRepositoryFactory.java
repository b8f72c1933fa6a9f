package app.di;

import pl.lordator.android.appcoral.bookmark.BookmarkSyncRepository;

import static ub.d.checkNotNullFromProvides;

public abstract class BookmarkSyncRepositoryFactory implements ub.b_2 {
  /**
   * The class is abstract and is used only through this static method.
   */
  public static BookmarkSyncRepository provideBookmarkSyncRepository(BookmarkModule instance) {
    return checkNotNullFromProvides(instance.provideBookmarkSyncRepository());
  }
}
