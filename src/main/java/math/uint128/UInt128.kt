package math.uint128

/**
 * A UInt128 represents an unsigned 128-bit integer.
 *
 * @property high The most significant 64 bits of the 128-bit integer.
 * @property low The least significant 64 bits of the 128-bit integer.
 *
 * This class provides operations for addition, multiplication, and parsing from a string.
 */
class UInt128 private constructor(val high: ULong, val low: ULong) : Comparable<UInt128> {

  /**
   * A companion object for UInt128 that provides utility functions and constants.
   */
  companion object {
    /**
     * A constant representing the value zero as a UInt128.
     */
    private val ZERO = UInt128(0u, 0u)

    /**
     * Performs addition of two UInt128 values.
     * @param x The first value to add.
     * @param y The second value to add.
     * @return The sum of the two UInt128 values.
     */
    private fun add(x: UInt128, y: UInt128): UInt128 {
      // The high words add modulo 2^64; a carry out of the low word is added on the next step, and
      // a carry out of bit 127 is dropped.
      val high = x.high + y.high
      val low = x.low + y.low

      // An unsigned sum wrapped exactly when it is smaller than either operand. For example, low
      // words 2^64-1 and 1 give 0, which is below x.low, so 1 carries into high.
      return UInt128(
        if (low.toLong().toULong().compareTo(x.low) < 0) (high + 1u) else high,
        low
      )
    }

    /**
     * Performs multiplication of a UInt128 value with an Int32 value.
     * @param x The UInt128 value to multiply.
     * @param y The Int32 value to multiply with.
     * @return The product of the UInt128 and Int32 values.
     */
    private fun multiply(x: UInt128, y: Int): UInt128 {
      // Each word is split into 32-bit limbs so that limb times yl plus a 32-bit carry fits in 64
      // bits.
      val xHighHi: ULong = x.high shr 32
      val xHighLo: ULong = x.high and 0xFFFFFFFFu
      val xLowHi: ULong = x.low shr 32
      val xLowLo: ULong = x.low and 0xFFFFFFFFu

      // Only the low 32 bits of y are used, read as unsigned.
      val yl: ULong = y.toULong() and 0xFFFFFFFFu

      val tmp0: ULong = xLowLo * yl
      val tmp1: ULong = xLowHi * yl + (tmp0 shr 32)
      val result2: ULong = xHighLo * yl + (tmp1 shr 32)
      // Bits of result3 above 32 fall past bit 127 and are lost when shifted left.
      val result3: ULong = xHighHi * yl + (result2 shr 32)

      val result0: ULong = (tmp1 shl 32) + (tmp0 and 0xFFFFFFFFu)
      val result1: ULong = (result3 shl 32) + (result2 and 0xFFFFFFFFu)

      return UInt128(result1, result0)
    }

    /**
     * Parses a string into a UInt128 value.
     *
     * @param startString The string to parse.
     * @throws IllegalArgumentException if the string is empty, not a number, or too large.
     * @return The parsed UInt128 value
     */
    fun parse(startString: String): UInt128 {
      // An empty string is rejected with IllegalArgumentException.
      require(startString.isNotEmpty())

      // Leading zeros are stripped before parsing. "0" and "000" both give ZERO.
      if (startString[0] == '0') {
        if (startString.length == 1) {
          return ZERO
        }

        startString.replaceFirst(Regex("^0+"), "").let {
          if (it.isEmpty()) {
            return ZERO
          }
          var string = it
          var result = ZERO

          while (string.isNotEmpty()) {
            val length = string.length
            // The first chunk takes length % 9 digits so that every later chunk has exactly 9. For
            // example, 20 digits are read as 2, 9 and 9.
            val prefixLength = (length % 9).takeIf { it != 0 } ?: 9
            // Nine digits are at most 999,999,999, which fits in UInt. Non-digit text throws
            // NumberFormatException, which is an IllegalArgumentException.
            val prefix = string.substring(0, prefixLength).toUInt().toInt()

            // result * 10^9 + chunk. For example, "1234567890" gives 1 and then 1*10^9 +
            // 234567890.
            val newResult = add(multiply(result, 1000000000), UInt128(0u, prefix.toULong() and 0xFFFFFFFFu))
            // Rejects a step whose result does not divide back to the previous one, as happens when
            // the 128-bit arithmetic wraps.
            require(divideWithRemainder(newResult, 1000000000u).quotient == result)
            result = newResult
            string = string.substring(prefixLength)
          }
          return result
        }
      }

      var string = startString
      var result = ZERO

      while (string.isNotEmpty()) {
        val length = string.length
        val prefixLength = (length % 9).takeIf { it != 0 } ?: 9
        val prefix = string.substring(0, prefixLength).toUInt().toInt()

        val newResult = add(multiply(result, 1000000000), UInt128(0u, prefix.toULong() and 0xFFFFFFFFu))
        require(divideWithRemainder(newResult, 1000000000u).quotient == result)
        result = newResult
        string = string.substring(prefixLength)
      }
      return result
    }

    /**
     * Divides and returns both a quotient and remainder of a UInt128 value.
     */
    private fun divideWithRemainder(x: UInt128, divisor: UInt): DivisionResult {
      // Returns early for zero, before any division by d.
      if (x == ZERO) {
        return DivisionResult(ZERO, 0u)
      }

      // Long division over 32-bit limbs, high to low. Each remainder is below d < 2^32, so
      // remainder shl 32 + limb fits in a ULong.
      val highHi = x.high shr 32
      val highLo = x.high and 0xFFFFFFFFu
      val lowHi = x.low shr 32
      val lowLo = x.low and 0xFFFFFFFFu

      val d: ULong = divisor.toULong()
      val tmp3: ULong = highHi / d and 0xFFFFFFFFu
      val tmp2: ULong = ((highHi % d) shl 32) + highLo
      val tmp1: ULong = tmp2 / d and 0xFFFFFFFFu
      val tmp0: ULong = ((tmp2 % d) shl 32) + lowHi
      val result1: ULong = tmp0 / d and 0xFFFFFFFFu
      val result0: ULong = ((tmp0 % d) shl 32) + lowLo
      val quotient0: ULong = result0 / d and 0xFFFFFFFFu
      val result2: ULong = (tmp3 shl 32) + tmp1
      val result3: ULong = (result1 shl 32) + quotient0

      // The last partial remainder is the remainder of the whole value.
      return DivisionResult(UInt128(result2, result3), (result0 % d).toUInt())
    }

    data class DivisionResult(
      val quotient: UInt128,
      val remainder: UInt,
    )
  }

  /**
   * Compares this [UInt128] with the specified [UInt128] for order.
   * Returns zero if this [UInt128] is equal to the specified [other]
   * value, a negative number if it's less than [other], or a positive number
   * if it's greater than [other].
   */
  override fun compareTo(other: UInt128): Int =
    this.high.compareTo(other.high).takeIf { it != 0 } ?: this.low.compareTo(other.low)

  /**
   * Indicates whether some other object is "equal to" this one. Implementations must fulfil the following
   * requirements:
   *
   *  * Reflexive: for any non-null value x, x.equals(x) should return true.
   *  * Symmetric: for any non-null values x and y, x.equals(y) should return true
   * if and only if y.equals(x) returns true.
   *  * Transitive: for any non-null values x, y, and z, if x.equals(y) returns true
   * and y.equals(z) returns true, then x.equals(z) should return true.
   *  * Consistent: for any non-null values x and y, multiple invocations of x.equals(y)
   * consistently return true or consistently return false, provided that no information
   * used in equals comparisons on the objects is modified.
   *  * Never equal to null: for any non-null value x, x.equals(null) should return false.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is UInt128) {
      return false
    }
    if (this.high != other.high) {
      return false
    }
    return this.low == other.low
  }

  /**
   * Returns a hash code value for the object. The general contract of hashCode is:
   *
   *  * Whenever it is invoked on the same object more than once, the hashCode method
   * must consistently return the same integer, provided no information used in equals
   * comparisons on the object is modified.
   *  * If two objects are equal according to the equals() method, then calling
   * the hashCode method on each of the two objects must produce the same integer result.
   */
  override fun hashCode(): Int = this.high.hashCode() * 31 + this.low.hashCode()

  /**
   * Returns a string representation of the object.
   */
  override fun toString(): String {
    var result: UInt128 = this
    var builder: StringBuilder? = null

    while (true) {
      // Each pass peels off the lowest nine decimal digits.
      val (quotient, remainder) = divideWithRemainder(result, 1000000000u)
      result = quotient
      val buffer = remainder.toString()

      if (result == ZERO) {
        // A value below 10^9 is returned as one unpadded group.
        return if (builder == null) {
          buffer
        } else {
          builder.insert(0, buffer)
          builder.toString()
        }
      } else {
        builder = builder ?: StringBuilder(38)
        builder.insert(0, buffer)
        // Inner groups are zero-padded to nine digits. A remainder of 5 becomes "000000005". The
        // leading group is never padded.
        builder.insert(0, "0".repeat(9 - buffer.length))
      }
    }
  }
}
