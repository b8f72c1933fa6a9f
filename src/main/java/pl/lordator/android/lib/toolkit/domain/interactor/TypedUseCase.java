/*
 * Narrows UseCase's raw Observable to Observable<T>, so callers get typed subscriptions.
 * executeTyped and bareObservable only delegate to the untyped execute and to the build step, and
 * add compile-time checks of the item type.
 */
package pl.lordator.android.lib.toolkit.domain.interactor;

import androidx.annotation.NonNull;

import pl.lordator.android.lib.toolkit.domain.executor.PostExecutionThread;
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor;

import rx.Observable;
import rx.Subscriber;

/**
 * A use case whose observable emits items of type T.
 */
public abstract class TypedUseCase<T> extends UseCase {

    protected TypedUseCase(@NonNull ThreadExecutor threadExecutor, @NonNull PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    @NonNull
    @Override
    public abstract Observable<T> buildUseCaseObservable(Object... parameters);

    /**
     * Taking a Subscriber<T> lets the compiler check the item type, which the raw execute cannot.
     */
    public void executeTyped(@NonNull Subscriber<T> subscriber, Object... parameters) {
        execute(subscriber, parameters);
    }

    @NonNull
    @Override
    public Observable<T> bareObservable(Object... parameters) {
        return buildUseCaseObservable(parameters);
    }
}
