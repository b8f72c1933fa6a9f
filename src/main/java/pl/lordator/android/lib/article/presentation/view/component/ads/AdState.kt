package pl.lordator.android.lib.article.presentation.view.component.ads

/**
 * Stages an ad can report: initial, loading, loaded, failed or no ads.
 */
enum class AdState {
    INIT,
    LOADING,
    LOADED,
    ERROR,
    NO_ADS
}
