/*
 * Decodes a byte range as UTF-8 into a String, writing U+FFFD for each truncated, malformed,
 * overlong, surrogate or out-of-range sequence instead of throwing. Each loop step classifies the
 * lead byte by its high bits, consumes one to four bytes and writes one or two UTF-16 chars. On a
 * bad continuation byte it consumes only the bytes before it, so that byte is read again as a
 * lead.
 */
package app.text2

/**
 * Throws on negative or reversed bounds, or an end past the array; equal bounds return an empty
 * string.
 */
fun ByteArray.commonToUtf8String(beginIndex: Int = 0, endIndex: Int = this.size): String {
  if (beginIndex < 0 || endIndex > this.size || beginIndex > endIndex) {
    throw IndexOutOfBoundsException("size=${this.size} beginIndex=$beginIndex endIndex=$endIndex")
  }
  // One char per input byte is always enough: ASCII, two-byte and three-byte sequences give one
  // char each, four-byte ones give two, and every replacement consumes at least one byte.
  val chars = CharArray(endIndex - beginIndex)
  var i = beginIndex
  var j = 0

  while (i < endIndex) {
    // `toInt` sign-extends, so bytes 0x80..0xFF become negative and only ASCII lands in the `b0 >=
    // 0` branch.
    val b0 = this[i].toInt()
    when {
      b0 >= 0 -> {
        // Single-byte (ASCII) run: copy bytes until the next non-ASCII one.
        chars[j++] = b0.toChar()
        i++
        while (i < endIndex) {
          val b = this[i].toInt()
          if (b < 0) break
          i++
          chars[j++] = b.toChar()
        }
      }
      // Arithmetic shift of the sign-extended lead: 0xC0..0xDF give -2, e.g. 0xC3 is -61 and -61
      // shr 5 = -2, while 0xE0 (-32) gives -1.
      b0 shr 5 == -2 -> {
        // Two-byte sequence: 110xxxxx 10xxxxxx
        val utf8Bytes: Int
        // Only the lead byte remains, so it alone is consumed.
        if (endIndex <= i + 1) {
          chars[j++] = 0xfffd.toChar()
          utf8Bytes = 1
        } else {
          val b1 = this[i + 1].toInt()
          if ((b1 and 0xc0) == 0x80) {
            // The XOR constant cancels both the sign-extension bits and the continuation marker.
            // For example, C3 A9 gives 0xE9.
            val codepoint = (b0 shl 6) xor (b1 xor 0x0f80)
            // Values below 0x80 need only one byte, e.g. C0 80.
            if (codepoint < 0x80) {
              // Overlong encoding.
              chars[j++] = 0xfffd.toChar()
            } else {
              chars[j++] = codepoint.toChar()
            }
            utf8Bytes = 2
          } else {
            // Only the lead is consumed, so the non-continuation byte is decoded next as its own
            // lead.
            chars[j++] = 0xfffd.toChar()
            utf8Bytes = 1
          }
        }
        i += utf8Bytes
      }
      // Matches leads 0xE0..0xEF.
      b0 shr 4 == -2 -> {
        // Three-byte sequence: 1110xxxx 10xxxxxx 10xxxxxx
        val utf8Bytes: Int
        if (endIndex <= i + 2) {
          chars[j++] = 0xfffd.toChar()
          // A truncated sequence emits a single U+FFFD and consumes the lead plus the following
          // byte only if it is a continuation.
          utf8Bytes = if (endIndex > i + 1 && (this[i + 1].toInt() and 0xc0) == 0x80) 2 else 1
        } else {
          val b1 = this[i + 1].toInt()
          if ((b1 and 0xc0) == 0x80) {
            val b2 = this[i + 2].toInt()
            if ((b2 and 0xc0) == 0x80) {
              // The same cancellation as the two-byte case. For example, E2 82 AC gives 0x20AC.
              val codepoint = b2 xor 0xfffe1f80.toInt() xor (b1 shl 6) xor (b0 shl 12)
              when {
                codepoint < 0x800 -> {
                  // Overlong encoding.
                  chars[j++] = 0xfffd.toChar()
                }
                // UTF-16 surrogate values may not appear as encoded UTF-8 scalars.
                codepoint in 0xd800..0xdfff -> {
                  // Encoded surrogate code point.
                  chars[j++] = 0xfffd.toChar()
                }
                else -> {
                  chars[j++] = codepoint.toChar()
                }
              }
              utf8Bytes = 3
            } else {
              chars[j++] = 0xfffd.toChar()
              // Consumes the lead and the valid second byte; the bad third byte is decoded next.
              utf8Bytes = 2
            }
          } else {
            chars[j++] = 0xfffd.toChar()
            utf8Bytes = 1
          }
        }
        i += utf8Bytes
      }
      // Matches leads 0xF0..0xF7; 0xF8..0xFF give -1 and fall to the invalid-byte branch.
      b0 shr 3 == -2 -> {
        // Four-byte sequence: 11110xxx 10xxxxxx 10xxxxxx 10xxxxxx
        val utf8Bytes: Int
        if (endIndex <= i + 3) {
          chars[j++] = 0xfffd.toChar()
          utf8Bytes = when {
            // Consumes the lead plus each continuation byte present before the end, up to two, for
            // one U+FFFD.
            endIndex <= i + 1 || (this[i + 1].toInt() and 0xc0) != 0x80 -> 1
            endIndex > i + 2 && (this[i + 2].toInt() and 0xc0) == 0x80 -> 3
            else -> 2
          }
        } else {
          val b1 = this[i + 1].toInt()
          if ((b1 and 0xc0) != 0x80) {
            chars[j++] = 0xfffd.toChar()
            utf8Bytes = 1
          } else {
            val b2 = this[i + 2].toInt()
            if ((b2 and 0xc0) != 0x80) {
              chars[j++] = 0xfffd.toChar()
              utf8Bytes = 2
            } else {
              val b3 = this[i + 3].toInt()
              if ((b3 and 0xc0) == 0x80) {
                // For example, F0 9F 98 80 gives 0x1F600.
                val codepoint = b3 xor 0x381f80 xor (b2 shl 6) xor (b1 shl 12) xor (b0 shl 18)
                when {
                  // Above the Unicode range, e.g. F4 90 80 80.
                  codepoint > 0x10ffff -> {
                    chars[j++] = 0xfffd.toChar()
                  }
                  codepoint in 0xd800..0xdfff -> {
                    chars[j++] = 0xfffd.toChar()
                  }
                  // Splits into a high and low surrogate pair; for example, 0x1F600 becomes D83D
                  // DE00.
                  codepoint >= 0x10000 -> {
                    if (codepoint != 0xfffd) {
                      // This is a non-BMP code point that fits in four UTF-8 bytes.
                      chars[j++] = ((codepoint ushr 10) + (0xd800 - (0x10000 ushr 10))).toChar()
                      chars[j++] = ((codepoint and 0x3ff) + 0xdc00).toChar()
                    } else {
                      chars[j++] = 0xfffd.toChar()
                    }
                  }
                  else -> {
                    // Overlong encoding.
                    chars[j++] = 0xfffd.toChar()
                  }
                }
                utf8Bytes = 4
              } else {
                chars[j++] = 0xfffd.toChar()
                // Consumes three bytes; the bad fourth byte is decoded next.
                utf8Bytes = 3
              }
            }
          }
        }
        i += utf8Bytes
      }
      else -> {
        // Stray continuation byte or invalid lead byte.
        chars[j++] = 0xfffd.toChar()
        i++
      }
    }
  }

  // Only the first `j` chars were written, so the rest of the array is dropped.
  return chars.concatToString(startIndex = 0, endIndex = j)
}
