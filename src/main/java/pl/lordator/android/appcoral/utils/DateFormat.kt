/*
 * Formats a Date with milliseconds and a +HHMM offset in the default time zone.
 */
package pl.lordator.android.appcoral.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

val Date.toISO_8601_WITH_MILLIS_TZ: String
  get() {
    // A new formatter is built on every read. Locale.US keeps the digits ASCII.
    val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)
    return formatter.format(this)
  }
