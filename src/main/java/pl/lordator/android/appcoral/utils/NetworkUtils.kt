package pl.lordator.android.appcoral.utils

import android.content.Context
import pl.lordator.android.lib.paywall.extensions.isOffline

/**
 * True when the active network has an internet connection.
 */
fun Context.isConnectedToInternet(): Boolean = !isOffline()
