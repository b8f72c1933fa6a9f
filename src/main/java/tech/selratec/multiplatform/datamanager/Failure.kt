/*
 * Failed result: carries the throwable plus data that may be null.
 */
package tech.selratec.multiplatform.datamanager

data class Failure<out Model>(
  val throwable: Throwable,
  val data: Model?
): DataResult<Model>
