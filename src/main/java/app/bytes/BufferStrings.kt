/*
 * Decodes a Buffer's backing array into a String with a charset the caller chooses.
 */
package app.bytes

import java.nio.charset.Charset

fun Buffer.decodeToString(charset: Charset): String {
    return String(backingArrayReference, charset)
}
