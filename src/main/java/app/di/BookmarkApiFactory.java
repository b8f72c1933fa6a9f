/*
 * Creates the BookmarkAPI from a Retrofit instance through BookmarkModule; a null from the module
 * raises NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import pl.lordator.android.appcoral.bookmark.BookmarkAPI;

import retrofit2.Retrofit;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

public abstract class BookmarkApiFactory implements Factory {
  public static BookmarkAPI provideBookmarkAPI(BookmarkModule instance, Retrofit retrofit) {
    return checkNotNullFromProvides(instance.provideBookmarkAPI(retrofit));
  }
}
