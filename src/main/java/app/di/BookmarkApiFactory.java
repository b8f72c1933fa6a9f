package app.di;

import pl.lordator.android.appcoral.bookmark.BookmarkAPI;

import retrofit2.Retrofit;

import static ub.d.checkNotNullFromProvides;

public abstract class BookmarkApiFactory implements ub.b_2 {
  /**
   * The class is abstract and is used only through this static method.
   */
  public static BookmarkAPI provideBookmarkAPI(BookmarkModule instance, Retrofit retrofit) {
    return checkNotNullFromProvides(instance.provideBookmarkAPI(retrofit));
  }
}
