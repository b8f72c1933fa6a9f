package app.di;

import pl.lordator.android.appcoral.account.AccountRepository;
import pl.lordator.android.appcoral.bookmark.BookmarkAPI;
import pl.lordator.android.appcoral.bookmark.BookmarkDataSource;

import static ub.d.checkNotNullFromProvides;

public abstract class BookmarkDataSourceFactory implements ub.b_2 {
  /**
   * The bookmark data source also needs the account module's AccountRepository.
   */
  public static BookmarkDataSource provideBookmarkDataSource(BookmarkModule instance,
      BookmarkAPI api, AccountRepository accountRepository) {
    return checkNotNullFromProvides(instance.provideBookmarkDataSource(api, accountRepository));
  }
}
