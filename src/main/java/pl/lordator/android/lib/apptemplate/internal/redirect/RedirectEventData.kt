/*
 * A named event with parameters; serializing it needs every params value to be Serializable too.
 */
package pl.lordator.android.lib.apptemplate.internal.redirect

import java.io.Serializable

data class RedirectEventData(
    val name: String,
    val params: Map<String, Any>
) : Serializable
