/*
 * Gson wrapper mapping a JSON object's items array to a list of key-value labels.
 */
package app.labels

import com.google.gson.annotations.SerializedName

 data class JallaVoBulkLabels(
    @SerializedName("items")
    val items: List<JallaVoBulkLabel>
)
