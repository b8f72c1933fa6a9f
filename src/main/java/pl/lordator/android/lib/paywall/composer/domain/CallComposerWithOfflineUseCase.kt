/*
 * Builds its observable by delegating straight to the offline-aware composer, passing the thread
 * executor on to the UseCase base class.
 */
package pl.lordator.android.lib.paywall.composer.domain

import pl.lordator.android.lib.paywall.common.usecase.UseCase
import pl.lordator.android.lib.paywall.composer.data.ComposerParams
import pl.lordator.android.lib.paywall.composer.data.ComposerResults
import pl.lordator.android.lib.paywall.composer.repository.ComposerWithOffline
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor
import io.reactivex.Observable

class CallComposerWithOfflineUseCase(
  private val composerWithOffline: ComposerWithOffline,
  threadExecutor: ThreadExecutor
) : UseCase<ComposerResults, ComposerParams>(threadExecutor) {

  override fun buildUseCaseObservable(params: ComposerParams?): Observable<ComposerResults> {
    // Params are required here, because a null value throws at this point instead of reaching the
    // composer.
    return composerWithOffline.callComposerWithOfflineSupport(params!!)
  }
}
