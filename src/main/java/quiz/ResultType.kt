/*
 * Result kinds with labels; Other("points") still never equals the Points object.
 */
package quiz

sealed class ResultType(val label: String) {
    data object Buckets : ResultType("buckets")
    data object Points : ResultType("points")
    data class Other(private val otherLabel: String) : ResultType(otherLabel)
}
