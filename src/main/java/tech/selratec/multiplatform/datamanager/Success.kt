/*
 * Successful result; unlike Failure, its data isn't declared nullable.
 */
package tech.selratec.multiplatform.datamanager

data class Success<out Model>(
  val data: Model
): DataResult<Model>
