package pl.lordator.android.lib.toolkit.domain.interactor;

import androidx.annotation.NonNull;

import pl.lordator.android.lib.toolkit.domain.executor.PostExecutionThread;
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * One unit of work. execute builds the work's observable, runs it on the thread executor and
 * delivers its events to the subscriber on the post-execution thread.
 */
public abstract class UseCase {

    @NonNull
    private final ThreadExecutor threadExecutor;
    @NonNull
    private final PostExecutionThread postExecutionThread;

    protected UseCase(@NonNull ThreadExecutor threadExecutor, @NonNull PostExecutionThread postExecutionThread) {
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    @NonNull
    public abstract Observable buildUseCaseObservable(Object... args);

    @SuppressWarnings("unchecked")
    public void execute(@NonNull Subscriber subscriber, Object... args) {
        buildUseCaseObservable(args)
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler())
                .subscribe(subscriber);
    }

    /**
     * The work's observable without any scheduler, for callers that choose their own threads.
     */
    @NonNull
    public Observable bareObservable(Object... args) {
        return buildUseCaseObservable(args);
    }
}
