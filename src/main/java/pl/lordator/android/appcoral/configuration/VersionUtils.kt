/*
 * Derives a version string for paid content and logs it at debug level.
 */
package pl.lordator.android.appcoral.configuration

import com.evrolio.logger.RingLogger

abstract class VersionUtils {
    companion object {
        fun String.getPaidContentVersion(): String {
            val splitList = split(".")

            val paidContentVersion = when (splitList.size) {
                2 -> "${splitList[0]}.${splitList[1]}"
                3 -> "${splitList[0]}.${splitList[1]}.${splitList[2]}"
                else -> this
            }

            RingLogger.debug("Paid content version: $paidContentVersion")

            return paidContentVersion
        }
    }
}
