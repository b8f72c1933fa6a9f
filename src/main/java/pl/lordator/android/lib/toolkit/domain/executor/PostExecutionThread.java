package pl.lordator.android.lib.toolkit.domain.executor;

import rx.Scheduler;

/**
 * The thread results are delivered on, usually the UI thread.
 */
public interface PostExecutionThread {

    Scheduler getScheduler();
}
