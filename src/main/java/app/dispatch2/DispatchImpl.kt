/*
 * Wraps another Dispatch in its own editable snapshot. The id is copied, a missing timestamp is
 * filled with the construction time, and the payload is copied one level deep, so addAll changes
 * only this object's map.
 */
package app.dispatch2

class DispatchImpl(dispatch: Dispatch) : Dispatch {

    override val id: String = dispatch.id
    /**
     * A null source timestamp becomes the current time, so this property is never null here.
     */
    override val timestamp: Long? =
        dispatch.timestamp ?: System.currentTimeMillis()

    private val payload: MutableMap<String, Any> =
        deepCopy(dispatch.payload())

    override fun addAll(data: Map<String, Any>) {
        payload.putAll(data)
    }

    override fun payload(): Map<String, Any> {
        // Later addAll calls are not reflected in a map returned earlier.
        return payload.toMap() // read-only copy
    }

    companion object {

        /**
         * Copies one level only: a nested collection, map or array gets a new container, but its
         * elements stay shared with the source. Any Collection, including a Set, becomes a
         * MutableList.
         */
        fun deepCopy(map: Map<String, Any>): MutableMap<String, Any> {
            val copy = map.toMutableMap()
            for (entry in copy.entries) {
                when (val value = entry.value) {
                    is Collection<*> -> {
                        @Suppress("UNCHECKED_CAST")
                        copy[entry.key] = value.toMutableList()
                    }
                    is Map<*, *> -> {
                        @Suppress("UNCHECKED_CAST")
                        copy[entry.key] = (value as Map<String, Any>).toMutableMap()
                    }
                    is Array<*> -> {
                        copy[entry.key] = value.copyOf()
                    }
                }
            }
            return copy
        }
    }
}
