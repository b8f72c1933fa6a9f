/*
 * Serializable layout choice: a type, plus a label used only for OTHER.
 */
package pl.lordator.android.lib.apptemplate.model

import java.io.Serializable

data class ViewLayoutSerializable(
    val layoutType: ViewLayoutTypeSerializable,
    val otherLabel: String? = null
) : Serializable
