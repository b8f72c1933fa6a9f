/*
 * Turns a hex-encoded AES ciphertext back into text with a key supplied by the caller. The input
 * is hex-decoded two characters per byte and decrypted with the provider's default AES
 * transformation. The plaintext bytes become a String in the platform default charset. Empty or
 * null input, and any GeneralSecurityException, both yield an empty string.
 */
package pl.lordator.android.appcoral.configuration;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesStringDecryptor {
    @NonNull
    public static String decrypt(final String encrypted, final byte[] key) {
        if (TextUtils.isEmpty(encrypted)) {
            return "";
        }
        try {
            // The key length selects the AES variant, for example 16 bytes for AES-128.
            final byte[] keyByteArray = new SecretKeySpec(key, "AES").getEncoded();
            // Decode the hex input into raw cipher bytes
            byte[] data = new byte[encrypted.length() / 2];
            for (int i = 0; i < encrypted.length(); i += 2) {
                // Each pair gives high nibble then low nibble: for "4f", digit 4 shifted left by 4
                // is 64, plus 15 for 'f', gives 79.
                data[i / 2] = (byte) ((Character.digit(encrypted.charAt(i), 16) << 4)
                        + Character.digit(encrypted.charAt(i+1), 16));
            }
            final SecretKeySpec secretKey = new SecretKeySpec(keyByteArray, "AES");
            Cipher c = Cipher.getInstance("AES");
            c.init(Cipher.DECRYPT_MODE, secretKey);
            return new String(c.doFinal(data));
        } catch (GeneralSecurityException e) {
            // Only security exceptions are caught here; other runtime exceptions propagate to the
            // caller.
            System.err.println("Decryption error: " + e.getMessage());
        }
        return "";
    }
}
