/*
 * Narrows a nullable Boolean to true or null, dropping false.
 */
package pl.lordator.android.lib.apptemplate.internal.extensions

internal fun Boolean?.takeIfTrue(): Boolean? {
    return if (this == true) this else null
}
