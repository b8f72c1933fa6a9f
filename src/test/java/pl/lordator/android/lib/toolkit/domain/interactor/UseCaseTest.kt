/*
 * Checks that a use case builds its observable on the thread its ThreadExecutor runs and hands
 * results to the scheduler of its PostExecutionThread. Two single-thread executors with named
 * threads fill both roles, so the thread names recorded in the result and in onNext show where
 * each step ran.
 */
package pl.lordator.android.lib.toolkit.domain.interactor

import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.lordator.android.lib.toolkit.domain.executor.DefaultSubscriber
import pl.lordator.android.lib.toolkit.domain.executor.PostExecutionThread
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor
import rx.Observable
import rx.schedulers.Schedulers

@RunWith(RobolectricTestRunner::class)
class UseCaseTest {

    /**
     * Each executor has one thread named by the factory, so Thread.currentThread().name tells
     * which executor ran the code.
     */
    private fun namedExecutor(name: String) = Executors.newSingleThreadExecutor { Thread(it, name) }

    @Test
    fun buildsOnTheThreadExecutorAndDeliversOnThePostExecutionThread() {
        val worker = namedExecutor("worker")
        val ui = namedExecutor("ui")
        val threadExecutor = object : ThreadExecutor {
            override fun execute(command: Runnable) = worker.execute(command)
        }
        val postExecutionThread = object : PostExecutionThread {
            override fun getScheduler() = Schedulers.from(ui)
        }
        val useCase = object : TypedUseCase<String>(threadExecutor, postExecutionThread) {
            override fun buildUseCaseObservable(vararg parameters: Any?): Observable<String> =
                Observable.fromCallable { "${parameters[0]} on ${Thread.currentThread().name}" }
        }

        val done = CountDownLatch(1)
        var result = ""
        var deliveredOn = ""
        // The callable runs on worker, so parameters[0] = "built" yields "built on worker"; onNext
        // and onCompleted then run on ui.
        useCase.executeTyped(object : DefaultSubscriber<String>() {
            override fun onNext(t: String) {
                result = t
                deliveredOn = Thread.currentThread().name
            }

            override fun onCompleted() = done.countDown()
        }, "built")

        // A countDown happens before a successful await returns, so result and deliveredOn,
        // written on ui before onCompleted, are visible here; a false await means nothing
        // completed within five seconds.
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertEquals("built on worker", result)
        assertEquals("ui", deliveredOn)
        worker.shutdown()
        ui.shutdown()
    }
}
