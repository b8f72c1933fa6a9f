/*
 * Gets a BookmarkSyncRepository from BookmarkModule with no other inputs, and throws
 * NullPointerException if the module returns null.
 */
package app.di;

import dagger.internal.Factory;
import pl.lordator.android.appcoral.bookmark.BookmarkSyncRepository;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

public abstract class BookmarkSyncRepositoryFactory implements Factory {
  public static BookmarkSyncRepository provideBookmarkSyncRepository(BookmarkModule instance) {
    return checkNotNullFromProvides(instance.provideBookmarkSyncRepository());
  }
}
