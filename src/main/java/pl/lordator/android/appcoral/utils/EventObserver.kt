package pl.lordator.android.appcoral.utils

import androidx.lifecycle.Observer

class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event2<out T>> {

  /**
   * Only the first observer to see an event gets it. Null content never reaches the callback.
   */
  override fun onChanged(value: Event2<out T>) {
    value.getContentIfNotHandled()?.let { onEventUnhandledContent(it) }
  }
}
