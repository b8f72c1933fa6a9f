/*
 * Unchecked RuntimeException subclass that adds no behaviour; its four constructors pass the
 * message and cause straight to RuntimeException.
 */
package pl.lordator.android.lib.apptemplate.internal.util

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
internal class ImpossibruException : RuntimeException {
  constructor() : super()

  constructor(message: String?) : super(message)

  constructor(message: String?, cause: Throwable?) : super(message, cause)

  constructor(cause: Throwable?) : super(cause)
}
