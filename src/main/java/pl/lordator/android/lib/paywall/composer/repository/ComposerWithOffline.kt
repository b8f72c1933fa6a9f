package pl.lordator.android.lib.paywall.composer.repository

import pl.lordator.android.lib.paywall.composer.data.ComposerParams
import pl.lordator.android.lib.paywall.composer.data.ComposerResults
import io.reactivex.Observable

/**
 * Runs the composer; each implementation decides what happens when there is no network connection.
 */
interface ComposerWithOffline {

  /**
   * Runs the composer flow with support for missing network connection.
   *
   * @param composerParams composer params
   */
  fun callComposerWithOfflineSupport(composerParams: ComposerParams): Observable<ComposerResults>
}
