/*
 * Builds a BookmarkDataSource from BookmarkModule, passing both the BookmarkAPI and the
 * AccountRepository, so bookmark data access is wired to the account repository as well as the
 * API; a null result throws NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import pl.lordator.android.appcoral.account.AccountRepository;
import pl.lordator.android.appcoral.bookmark.BookmarkAPI;
import pl.lordator.android.appcoral.bookmark.BookmarkDataSource;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

public abstract class BookmarkDataSourceFactory implements Factory {
  public static BookmarkDataSource provideBookmarkDataSource(BookmarkModule instance,
      BookmarkAPI api, AccountRepository accountRepository) {
    return checkNotNullFromProvides(instance.provideBookmarkDataSource(api, accountRepository));
  }
}
