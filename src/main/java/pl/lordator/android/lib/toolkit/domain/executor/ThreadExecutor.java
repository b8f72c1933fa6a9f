package pl.lordator.android.lib.toolkit.domain.executor;

import java.util.concurrent.Executor;

/**
 * Executor for background work: use cases subscribe on it and presenters map results on it.
 */
public interface ThreadExecutor extends Executor {
}
