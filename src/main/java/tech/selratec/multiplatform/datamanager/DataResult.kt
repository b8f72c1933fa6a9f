/*
 * Sealed result type that Success and Failure implement; covariant in T.
 */
package tech.selratec.multiplatform.datamanager

sealed interface DataResult<out T>
