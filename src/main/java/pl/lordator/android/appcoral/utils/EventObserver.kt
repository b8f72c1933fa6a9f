/*
 * Observer that unwraps each Event and calls the handler only the first time that event's content
 * is taken, so a re-delivered event is skipped.
 */
package pl.lordator.android.appcoral.utils

import androidx.lifecycle.Observer

class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<out T>> {

  override fun onChanged(value: Event<out T>) {
    value.getContentIfNotHandled()?.let { onEventUnhandledContent(it) }
  }
}
