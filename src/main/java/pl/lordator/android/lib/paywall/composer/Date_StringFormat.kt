package pl.lordator.android.lib.paywall.composer

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * ISO 8601 with the zone offset, e.g. 2024-05-26T10:15:00+02:00, as the composer expects for
 * content dates.
 */
internal fun Date.toStringFormat(): String =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.ROOT).format(this)
