/*
 * Adds search-view helpers for trimmed queries, a minimum length check and a debounced query
 * listener. The listener runs the search after a delay in a coroutine once the trimmed text is
 * long enough, and clears at once when it is shorter; a submit cancels the pending job and
 * searches or clears right away.
 */
package pl.lordator.android.lib.apptemplate.search.extensions

import android.os.SystemClock
import androidx.appcompat.widget.SearchView
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal fun SearchView.getTrimmedQuery() = query?.toString()?.trim()

/**
 * Null counts as length zero; with the default of three, "ab" fails and "abc" passes.
 */
internal fun SearchView.hasMinimumTextLength(
    query: String? = getTrimmedQuery(),
    minimumTextLength: Int = 3
) = (query?.length ?: 0) >= minimumTextLength

internal fun SearchView.setDelayedOnQueryTextListener(
    delayTimeMs: Long = 500,
    maxTimeWaitForTextChangeMs: Long = 1000,
    searchFunction: (String?) -> Unit,
    clearFunction: () -> Unit
) = setOnQueryTextListener(object : SearchView.OnQueryTextListener {

    private var lastInvokeTime = 0L
    // Last text handled; set to null on submit, so the next non-null text is never taken as a
    // repeat.
    private var searchFor: String? = ""
    private var currentJob: Job? = null

    override fun onQueryTextSubmit(query: String?): Boolean {
        currentJob?.cancel()

        query?.trim().let { text ->
            if (hasMinimumTextLength(text)) {
                searchFunction(text)
            } else clearFunction.invoke()
        }

        searchFor = null
        return false
    }

    override fun onQueryTextChange(query: String?): Boolean {
        // This counts elapsed real time since boot, so the maximum-wait
        // gap is measured in wall-clock time.
        val invokeTime = SystemClock.elapsedRealtime()
        val text = query?.trim()

        if (text == searchFor)
            return false

        if (hasMinimumTextLength(text)) {
            searchFor = text
            currentJob = GlobalScope.launch {
                // For example, with the defaults, typing "abc" and then "abcd" 300 ms later: the
                // first job wakes, sees the text changed, and skips unless its start came 1000 ms
                // or more after the last search.
                delay(delayTimeMs)
                // Skip if the query changed meanwhile, unless the maximum wait time has passed
                if (
                    text != searchFor && invokeTime - lastInvokeTime < maxTimeWaitForTextChangeMs
                ) {
                    return@launch
                }

                lastInvokeTime = invokeTime
                searchFunction(text)
            }
        } else {
            lastInvokeTime = invokeTime
            currentJob?.cancel()
            clearFunction()
            searchFor = text
        }
        return false
    }
})
