/*
 * Supplies RxAndroid's main-thread scheduler as the post-execution thread, so use cases deliver
 * their events on the Android main thread. It holds no state.
 */
package pl.lordator.android.lib.toolkit.domain.executor.implicitly;

import javax.inject.Inject;
import javax.inject.Singleton;

import pl.lordator.android.lib.toolkit.domain.executor.PostExecutionThread;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Delivers results on the Android main thread.
 */
@Singleton
public class UiExecutor implements PostExecutionThread {

    @Inject
    public UiExecutor() {
    }

    @Override
    public Scheduler getScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
