/*
 * Reads typed build settings from a JSON object that is stored encrypted and decrypted with
 * AesStringDecryptor. get finds a setting by its enum name and converts it by its declared type,
 * turning JSON arrays into Kotlin lists. Any other type returns whatever JSONObject holds, cast to
 * T.
 */
package pl.lordator.android.appcoral.configuration

import org.json.JSONArray
import org.json.JSONObject
import pl.lordator.android.appcoral.BuildConfigInterface

abstract class BuildConfigReader {
    companion object {
        /**
         * Nothing is cached. Each call builds a new EncryptedConfig, then decrypts and parses it,
         * so one get runs this twice: once for the null check and once for the read.
         */
        private fun getJsonConfig(): JSONObject {
            val encryptedConfig = EncryptedConfig()
            return JSONObject(
                AesStringDecryptor.decrypt(
                    encryptedConfig.encryptedPayload,
                    encryptedConfig.key
                )
            )
        }

        private fun getJsonArray(buildConfig: BuildConfigInterface) = getJsonConfig().getJSONArray(buildConfig.name)

        fun <T> get(buildConfig: BuildConfigInterface): T? {
            // A missing key and a JSON null both return null here, before any conversion.
            return if (getJsonConfig().isNull(buildConfig.name)) null else
                when {
                    // The casts to T are unchecked, so asking for the wrong T fails only where the
                    // caller uses the value.
                    buildConfig.type == BuildConfigInterface.Type.DOUBLE -> getJsonConfig().getDouble(buildConfig.name) as T
                    buildConfig.type == BuildConfigInterface.Type.LONG -> getJsonConfig().getLong(buildConfig.name) as T
                    // Example: ["a","b"] becomes listOf("a","b"). In the list branches, an element
                    // that cannot be coerced makes the getter throw JSONException.
                    buildConfig.type == BuildConfigInterface.Type.LIST_STRING -> { val array = getJsonArray(buildConfig); Array(array.length()) { array.getString(it) }.toList() as T }
                    buildConfig.type == BuildConfigInterface.Type.LIST_INTEGER -> { val array = getJsonArray(buildConfig); Array(array.length()) { array.getInt(it) }.toList() as T }
                    buildConfig.type == BuildConfigInterface.Type.LIST_DOUBLE -> { val array = getJsonArray(buildConfig); Array(array.length()) { array.getDouble(it) }.toList() as T }
                    buildConfig.type == BuildConfigInterface.Type.LIST_LONG -> { val array = getJsonArray(buildConfig); Array(array.length()) { array.getLong(it) }.toList() as T }
                    buildConfig.type == BuildConfigInterface.Type.LIST_BOOLEAN -> { val array = getJsonArray(buildConfig); Array(array.length()) { array.getBoolean(it) }.toList() as T }
                    else -> getJsonConfig().get(buildConfig.name) as T
                }
        }
    }
}
