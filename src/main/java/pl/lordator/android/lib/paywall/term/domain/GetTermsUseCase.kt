/*
 * Wraps two sequential repository calls into one Observable for the UseCase base class.
 */
package pl.lordator.android.lib.paywall.term.domain

import pl.lordator.android.lib.paywall.common.usecase.UseCase
import pl.lordator.android.lib.paywall.piano.model.BundleResources
import pl.lordator.android.lib.paywall.piano.model.Term
import pl.lordator.android.lib.paywall.term.repository.TermsRepository
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor
import io.reactivex.Observable

/**
 * Loads the terms together with the bundle resources that belong to them.
 */
class GetTermsUseCase(
        private val termsRepository: TermsRepository,
        threadExecutor: ThreadExecutor
) : UseCase<Pair<List<Term>, List<BundleResources>>, Void?>(threadExecutor) {

    public override fun buildUseCaseObservable(params: Void?): Observable<Pair<List<Term>, List<BundleResources>>> {
        // fromCallable runs the work only on subscription, and an exception thrown by either
        // repository call is delivered as onError.
        return Observable.fromCallable {
            val terms = termsRepository.getTermsNames()
            // The bundle lookup needs the fetched terms, so both calls run in order inside one
            // callable.
            terms to termsRepository.getTermsBundle(terms)
        }
    }
}
