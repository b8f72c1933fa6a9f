package pl.lordator.android.lib.article.configuration;

/**
 * The user's settings that the article reads.
 */
public interface SettingsProvider {

    /**
     * 0: never, 1: on Wi-Fi, 2: on Wi-Fi and mobile data.
     */
    int getVideoAutoPlay();
}
