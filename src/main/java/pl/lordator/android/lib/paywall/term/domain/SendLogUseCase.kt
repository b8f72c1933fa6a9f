package pl.lordator.android.lib.paywall.term.domain

import pl.lordator.android.lib.paywall.PaywallConfiguration
import pl.lordator.android.lib.paywall.common.usecase.UseCase
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor
import io.reactivex.Observable

/**
 * Params: trackingId, termName, termId, price, currency
 */
class SendLogUseCase(
        private val logRepository: TermLogger,
        threadExecutor: ThreadExecutor,
        private val pianoConfiguration: PaywallConfiguration
) : UseCase<Boolean?, Array<String>>(threadExecutor) {

    public override fun buildUseCaseObservable(params: Array<String>?): Observable<Boolean?> {
        // Fewer than five params gives Observable.error instead of a thrown exception. Elements after the
        // fifth are ignored.
        if (params == null || params.isNullOrEmpty() || params.size < 5) {
            return Observable.error(IllegalArgumentException("Params cannot be null or empty and must contain at least 5 elements."))
        }

        // The tracking id is only sent when tracking is enabled
        val trackingId = if (pianoConfiguration.trackingEnabled) params[0] else ""

        // Positional: 1 termName, 2 termId, 3 price, 4 currency. With tracking off, an empty id is
        // still passed.
        return Observable.fromCallable { logRepository.log(trackingId, params[1], params[2], params[3], params[4]) }
    }
}
