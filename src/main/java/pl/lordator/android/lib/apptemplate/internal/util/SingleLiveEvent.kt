package pl.lordator.android.lib.apptemplate.internal.util

import androidx.annotation.MainThread
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable that sends only new updates after subscription.
 *
 * This LiveData only calls the observer if there's an explicit call to setValue() or call().
 *
 * Note that only one observer is going to be notified of changes.
 */
@StabilityInferred(parameters = 0)
class SingleLiveEvent<T>: MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // All observers share one flag, so only the first to run gets the value, and a value
        // replayed on resubscribe is dropped.
        super.observe(owner) { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }

    @MainThread
    override fun setValue(value: T?) {
        // The flag is set before super.setValue because observers are dispatched synchronously
        // inside it.
        pending.set(true)
        super.setValue(value)
    }

    // Use this to put null value.
    @MainThread
    fun call() {
        // Goes through setValue, so a null still counts as a new event.
        value = null
    }
}
