/*
 * Configures HmacMac for HmacSHA256 with the caller's key and a new CryptoProvider.
 */
package app.security

import app.crypto.CryptoProvider
import app.hmac.HmacMac

class HmacSha256Signer(key: ByteArray) : HmacMac(key, "HmacSHA256", CryptoProvider())
