package pl.lordator.android.appcoral.configuration

import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import org.json.JSONArray
import org.json.JSONObject
import pl.lordator.android.appcoral.BuildConfigInterface

/**
 * The build's settings in the form BuildConfigReader reads them: the JSON object of every
 * BuildConfigInterface field, AES-encrypted and hex-encoded, with its key. The settings are the
 * plain values of `appcoral-config.json` on the class path (no keys or secrets); a system property
 * named `appcoral.<FIELD>` replaces one of them, which is how the start and the tests point the
 * server addresses at 127.0.0.1. The key is made once per process.
 */
class EncryptedConfig {

    val key: ByteArray = KEY

    val encryptedPayload: String = encrypt(settings().toString())

    private fun settings(): JSONObject {
        val settings = JSONObject(BASE)
        BuildConfigInterface.values().forEach { field ->
            System.getProperty(PROPERTY_PREFIX + field.name)?.let { settings.put(field.name, parse(field.type, it)) }
        }
        return settings
    }

    private fun parse(type: BuildConfigInterface.Type, value: String): Any = when (type) {
        BuildConfigInterface.Type.STRING -> value
        BuildConfigInterface.Type.INT -> value.toInt()
        BuildConfigInterface.Type.LONG -> value.toLong()
        BuildConfigInterface.Type.DOUBLE -> value.toDouble()
        BuildConfigInterface.Type.BOOLEAN -> value.toBoolean()
        else -> JSONArray(value)
    }

    private fun encrypt(text: String): String {
        val cipher = Cipher.getInstance("AES")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"))
        return cipher.doFinal(text.toByteArray()).joinToString("") { "%02x".format(it) }
    }

    companion object {
        const val PROPERTY_PREFIX = "appcoral."

        private val KEY = ByteArray(16).also { SecureRandom().nextBytes(it) }

        private val BASE: String by lazy {
            EncryptedConfig::class.java.getResourceAsStream("/appcoral-config.json")!!.bufferedReader().use { it.readText() }
        }
    }
}
