package app.di;

import retrofit2.Retrofit;

import static ub.d.checkNotNullFromProvides;

public abstract class BookmarkRetrofitFactory implements ub.b_2 {
  /**
   * The class is abstract and is used only through this static method.
   */
  public static Retrofit provideBookmarkRetrofit(BookmarkModule instance) {
    return checkNotNullFromProvides(instance.provideBookmarkRetrofit());
  }
}
