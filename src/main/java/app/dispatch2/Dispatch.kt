package app.dispatch2

interface Dispatch {
    val id: String
    /**
     * Null when no time was recorded; DispatchImpl fills it with the current time.
     */
    val timestamp: Long?

    /**
     * Returns the event payload as a map.
     */
    fun payload(): Map<String, Any>

    /**
     * Returns the value for the given key, if it exists in the event payload.
     *
     * @param key the key to fetch.
     */
    fun get(key: String): Any? = payload()[key]

    /**
     * Adds the key and values to the event payload. For existing keys, the value will be replaced
     * with the one provided in [data]
     */
    fun addAll(data: Map<String, Any>)
}
