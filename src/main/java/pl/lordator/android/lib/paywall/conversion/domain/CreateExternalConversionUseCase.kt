/*
 * Turns a nullable logged-in flag into the repository call that attempts an external conversion.
 * It passes the flag when given and false when params is null, and returns the repository's
 * Observable unchanged.
 */
package pl.lordator.android.lib.paywall.conversion.domain

import pl.lordator.android.lib.paywall.common.usecase.UseCase
import pl.lordator.android.lib.paywall.conversion.repository.ConversionRepository
import io.reactivex.Observable

class CreateExternalConversionUseCase(private val conversionRepository: ConversionRepository) :
    UseCase<Boolean, Boolean>() {

    public override fun buildUseCaseObservable(params: Boolean?): Observable<Boolean> = if (params != null) {
        conversionRepository.tryCreateExternalConversion(params) ?: conversionRepository.tryCreateExternalConversion(false)
    } else {
        conversionRepository.tryCreateExternalConversion(false)
    }
}
