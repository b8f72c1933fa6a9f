package app.digest

/**
 * Declared apart from ByteUpdatable, so each capability is implemented separately.
 */
internal interface Resettable {
    /**
     * Reset makes this digest start over again by:
     *  - Resetting the digest's internal state
     *  - Clearing the data being digest
     */
    fun reset()
}
