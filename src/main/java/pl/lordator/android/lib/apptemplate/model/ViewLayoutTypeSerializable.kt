/*
 * Layout kinds held in a serialized layout choice; OTHER is paired with a label.
 */
package pl.lordator.android.lib.apptemplate.model

import java.io.Serializable

enum class ViewLayoutTypeSerializable : Serializable {
    STANDARD_NEWS,
    LIFESTYLE_NEWS,
    OTHER
}
