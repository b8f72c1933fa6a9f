/*
 * Keeps one shared Gson instance that maps camelCase properties to lower_case_with_underscores
 * JSON names and uses custom adapters for NetworkModel and AnalyticsEvent. Every read and write
 * helper goes through that instance, so all callers get the same naming and adapter rules.
 */
package app.json

import com.ixrilio.android.player.internal.network.gson.JsonAdapter
import com.ixrilio.android.player.internal.network.gson.NetworkModelTypeAdapter
import com.ixrilio.android.player.internal.network.model.NetworkModel
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import f6.AnalyticsEvent
import kotlin.reflect.KClass

object GsonHelper {
    private val gson = GsonBuilder()
        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        .registerTypeAdapter(
            NetworkModel::class.java,
            NetworkModelTypeAdapter()
        )
        .registerTypeAdapter(
            AnalyticsEvent::class.java, JsonAdapter()
        )
        .create()

    fun <T : Any> readJson(json: JsonReader, clazz: Class<T>): T {
        return gson.fromJson(json, clazz)
    }

    fun <T : Any> readJsonType(input: JsonReader, type: TypeToken<T>): T =
        gson.fromJson(input, type)

    fun <T : Any> readJsonList(json: String?, clazz: Class<T>): ArrayList<T> {
        // Builds the runtime type ArrayList<clazz> so Gson reads each element as clazz rather than
        // as a generic map.
        val type = TypeToken.getParameterized(ArrayList::class.java, clazz).type
        return gson.fromJson(json, type)
    }

    fun toJson(element: Any): String {
        return gson.toJson(element)
    }

    fun writeJson(element: Any, kClass: KClass<*>, out: JsonWriter) {
        // Passing kClass.java instead of the runtime class lets an element be written as a
        // supertype such as NetworkModel, with that type's adapter.
        gson.toJson(element, kClass.java, out)
    }

    fun <T : Any> fromJson(json: String?, clazz: Class<T>): T {
        return gson.fromJson(json, clazz)
    }
}
