package pl.lordator.android.lib.sneak.peek.list.internal;

import androidx.annotation.NonNull;

import java.util.Arrays;

import javax.inject.Inject;

import pl.lordator.android.lib.toolkit.domain.executor.PostExecutionThread;
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor;
import pl.lordator.android.lib.toolkit.domain.interactor.UseCase;

import rx.Observable;

/**
 * Runs observables that presenters build themselves: execute(subscriber, observables...) subscribes
 * on the thread executor and delivers on the post-execution thread. Several observables are merged.
 */
public class ObservableUseCase extends UseCase {

    @Inject
    public ObservableUseCase(@NonNull ThreadExecutor threadExecutor, @NonNull PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    @NonNull
    @Override
    public Observable buildUseCaseObservable(Object... args) {
        if (args.length == 1) {
            return (Observable) args[0];
        }
        return Observable.merge(Arrays.copyOf(args, args.length, Observable[].class));
    }
}
