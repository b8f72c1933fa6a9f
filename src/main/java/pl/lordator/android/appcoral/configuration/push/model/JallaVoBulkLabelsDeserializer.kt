/*
 * Turns a JSON object with a "labels" array into JallaVoBulkLabels, mapping each array element, in
 * order, to one JallaVoBulkLabel built from its "key" and "value" strings.
 */
package pl.lordator.android.appcoral.configuration.push.model

import app.labels.JallaVoBulkLabel
import app.labels.JallaVoBulkLabels
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class JallaVoBulkLabelsDeserializer : JsonDeserializer<JallaVoBulkLabels> {
  override fun deserialize(
    json: JsonElement,
    typeOfT: Type,
    context: JsonDeserializationContext,
  ): JallaVoBulkLabels {
    val obj = json.asJsonObject
    // Each element must be an object whose key and value read as strings; any other shape makes
    // the as* accessors throw rather than skip the entry.
    val labels = obj["labels"].asJsonArray.map {
      val labelObj = it.asJsonObject
      JallaVoBulkLabel(
        key = labelObj["key"].asString,
        value = labelObj["value"].asString,
      )
    }

    return JallaVoBulkLabels(items = labels)
  }
}
