package pl.lordator.android.appcoral.configuration;

/**
 * Creates the bookmarks with the empty constructor; the component then injects its members.
 */
public final class PoliticoBookmarks_Factory {
  public static PoliticoBookmarks newInstance() {
    return new PoliticoBookmarks();
  }
}
