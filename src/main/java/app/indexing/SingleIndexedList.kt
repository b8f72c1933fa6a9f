/*
 * Holds one value at one fixed index: lookup matches only that index, iteration yields the value
 * once, size is always one, and writes are rejected.
 */
package app.indexing

class SingleIndexedList<E : Any>(val value: E, val index: Int) : ExtraTitle<E>() {


    override fun get(index: Int): E? {
        if (index == this.index) return value
        return null
    }

    override fun iterator(): Iterator<E> {
        return object : AbstractIterator<E>() {
            var i = 0
            override fun computeNext() {
                // Ends iteration once the single value has been yielded.
                if (i > 0) return done()
                i++
                setNext(value)
            }

        }
    }

    override fun set(index: Int, value: E) {
        throw IllegalStateException()
    }

    override val size: Int
        get() = 1

}
