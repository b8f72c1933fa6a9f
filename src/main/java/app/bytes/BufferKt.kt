/*
 * Extensions on Buffer that decode its backing array to text and test whether its size is zero.
 */
package app.bytes

fun Buffer.decodeToString(): String {
    return backingArrayReference.decodeToString()
}

fun Buffer.isEmpty(): Boolean {
    return size == 0
}
