/*
 * Use case that takes no parameters and returns the billing helper's observable map of prices and
 * introductory parameters, passing the thread executor on to the UseCase base class.
 */
package pl.lordator.android.lib.paywall.price.repository

import pl.lordator.android.lib.paywall.common.usecase.UseCase
import pl.lordator.android.lib.paywall.price.BillingClientHelper
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor
import io.reactivex.Observable

class IntroductoryParametersUpdater(
    private val billingClientHelper: BillingClientHelper,
    threadExecutor: ThreadExecutor
) : UseCase<Map<String, String>, Void>(threadExecutor) {

    override fun buildUseCaseObservable(params: Void?): Observable<Map<String, String>> =
        billingClientHelper.getPricesAndIntroductoryParameters()
}
