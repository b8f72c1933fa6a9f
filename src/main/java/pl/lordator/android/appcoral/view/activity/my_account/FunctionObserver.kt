/*
 * Turns a Kotlin function into a LiveData Observer, so a method reference can be passed to
 * observe. Two wrappers around equal function references compare and hash equal wherever observers
 * are matched by equals.
 */
package pl.lordator.android.appcoral.view.activity.my_account

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards each value to a function; equality follows the wrapped function.
internal class FunctionObserver<T>(
    private val function: Function1<T, Unit>,
) : Observer<T>, FunctionAdapter {

    override fun onChanged(param: T) {
        function(param)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Any observer that is also a FunctionAdapter qualifies, not only this class, so the
        // comparison rests on the delegates alone.
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
