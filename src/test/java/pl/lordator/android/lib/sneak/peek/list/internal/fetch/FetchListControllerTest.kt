package pl.lordator.android.lib.sneak.peek.list.internal.fetch

import javax.inject.Provider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor

/** A list's fetch, shared by the callers that ask for the list while it runs (its log goes to android.util.Log). */
@RunWith(RobolectricTestRunner::class)
class FetchListControllerTest {

    @Test
    fun aCallerThatJoinedAFetchGetsItsEndWhenTheFetchIsLeft() {
        // an executor that runs nothing: the fetch stays in flight
        val controller = FetchListController(ThreadExecutor { }, Provider { error("no fetch runs") })
        val left = controller.fetchList("main", null, true).subscribe()
        val joined = controller.fetchList("main", null, false).test()
        left.unsubscribe()
        joined.assertCompleted()
    }
}
