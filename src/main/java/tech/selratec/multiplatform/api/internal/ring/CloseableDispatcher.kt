package tech.selratec.multiplatform.api.internal.ring

import java.io.Closeable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.newSingleThreadContext

/**
 * Wraps a single-thread coroutine dispatcher so that [close] releases the underlying thread.
 */
public class CloseableDispatcher : Closeable {
    /**
     * The thread starts at construction and stays alive until [close].
     */
    private val executor: ExecutorCoroutineDispatcher = newSingleThreadContext("CloseableSingleThreadDispatcher")
    /**
     * Exposed as a plain dispatcher so holders cannot close the thread themselves.
     */
    public val coroutineDispatcher: CoroutineDispatcher = executor

    override fun close() {
        executor.close()
    }
}
