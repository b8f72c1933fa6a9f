package app.digest

/**
 * A valid range needs offset >= 0, len >= 0 and offset + len <= input.size.
 */
internal interface ByteUpdatable {
    /**
     * Update the digest using the specified byte.
     */
    fun update(input: Byte)

    /**
     * Update the digest using the bytes in range [[offset]; [offset] + [len])
     * of the specified byte array.
     */
    @Throws(IllegalArgumentException::class, IndexOutOfBoundsException::class)
    fun update(input: ByteArray, offset: Int, len: Int)
}
