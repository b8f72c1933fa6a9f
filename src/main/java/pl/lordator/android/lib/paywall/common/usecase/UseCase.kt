/*
 * Base for reactive use cases: subclasses build an Observable from optional params, and execute
 * subscribes it off the main thread, delivers results on the Android main thread and keeps the
 * subscription so dispose can cancel pending work.
 */
package pl.lordator.android.lib.paywall.common.usecase

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor

abstract class UseCase<T, P>(private val threadExecutor: ThreadExecutor? = null) {

    private val disposables: CompositeDisposable = CompositeDisposable()

    abstract fun buildUseCaseObservable(params: P? = null): Observable<T>

    internal fun dispose() {
        // clear disposes tracked subscriptions but leaves the container usable for later execute
        // calls.
        disposables.clear()
    }

    internal fun execute(params: P?, observer: DisposableObserver<T>) {
        // Without an executor, work runs on RxJava's single shared thread, so executions queue
        // behind each other.
        val executionScheduler = threadExecutor?.let { Schedulers.from(it) } ?: Schedulers.single()
        val subscription = buildUseCaseObservable(params = params)
            .subscribeOn(executionScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(observer)

        if (subscription is Disposable) {
            disposables.add(subscription)
        }
    }
}
