package pl.lordator.android.appcoral.configuration

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * This build's local settings, which [BuildConfigReader] reads, in the form of the class the
 * build generates: [encryptedPayload] is a JSON object keyed by `BuildConfigInterface` names,
 * AES-encrypted with [key] and hex-encoded, as [AesStringDecryptor] reads it. The settings name the
 * content API space and configuration node of the content stand-in (stubs/contentserver); the
 * content host is set by whoever starts the app.
 */
class EncryptedConfig {
    val key: ByteArray = "appcoral.config!".toByteArray()

    val encryptedPayload: String = Cipher.getInstance("AES").run {
        init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"))
        doFinal(SETTINGS.toByteArray()).joinToString("") { "%02x".format(it) }
    }

    private companion object {
        const val SETTINGS = """{
            "API_APP_NAME": "appcoral",
            "API_HEADER_X_ONET_APP": "appcoral",
            "API_CONFIG_CACHE_TIME_MILLIS": 3600000,
            "API_ACCESS_KEY": "",
            "API_SECRET_KEY": "",
            "API_WEBSITE_SPACE_ID": "6f1d3c2a-8b4e-4f70-9a2d-3e5c7b9d1f20",
            "API_WEBSITE_SPACE_CONFIGURATION_NODE_ID": "0c5a7e91-3d2b-4c8f-a6e4-1b9d7f3c5a01",
            "API_SERVICE_NAMESPACE_IDS": ["newsroom"],
            "API_SERVICE_DOMAINS": ["news.example.test"],
            "API_SERVICE_WEBSITE_SPACE_IDS": ["6f1d3c2a-8b4e-4f70-9a2d-3e5c7b9d1f20"],
            "API_PUBLICATION_ID_MAP_NAMESPACE_IDS": [],
            "API_PUBLICATION_ID_MAP_PUBLICATION_IDS": [],
            "API_SELRITIA_BASE_URL": "",
            "ANALYTICS_ENABLED": false
        }"""
    }
}
