/*
 * Supplies one AES key kept in the Android Keystore under ALIAS_TOKEN, generating it on the first
 * request from either getter. getKey returns it as a Key for Encrypt. getSecretKey returns it as a
 * SecretKey for Decrypt, or null when the entry is not a secret key entry. Each call loads the
 * keystore afresh.
 */
package pl.lordator.android.lib.onetkonto.storage

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.Key
import java.security.KeyStore
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

class TokenGenerator {

    private fun generateNewAliasToken() {
        val keyGenerator = KeyGenerator.getInstance(
            KeyProperties.KEY_ALGORITHM_AES,
            KEY_STORE_TYPE
        )

        // The key serves GCM with no padding in both directions. Randomized encryption is not
        // required, so encrypting with a caller-chosen IV is allowed, though Encrypt lets the
        // provider choose.
        val keySpec = KeyGenParameterSpec.Builder(
            ALIAS_TOKEN,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setRandomizedEncryptionRequired(false)
            .build()

        keyGenerator.init(keySpec)
        keyGenerator.generateKey()
    }

    fun getKey(): Key {
        val keyStore = KeyStore.getInstance(KEY_STORE_TYPE)
        // AndroidKeyStore must be loaded, with a null parameter, before aliases can be queried.
        keyStore.load(null)

        if (!keyStore.containsAlias(ALIAS_TOKEN)) {
            generateNewAliasToken()
        }
        return keyStore.getKey(ALIAS_TOKEN, null)
    }

    fun getSecretKey(): SecretKey? {
        val keyStore = KeyStore.getInstance(KEY_STORE_TYPE)
        var secretKey: SecretKey? = null
        keyStore.load(null)

        if (!keyStore.containsAlias(ALIAS_TOKEN)) {
            generateNewAliasToken()
        }
        (keyStore.getEntry(ALIAS_TOKEN, null) as? KeyStore.SecretKeyEntry)?.run {
            secretKey = this.secretKey
        }
        return secretKey
    }

    companion object {
        const val KEY_STORE_TYPE = "AndroidKeyStore"
        const val ALIAS_TOKEN = "Token"
    }
}
