/*
 * Converts both kinds of Apollo failure into one exception type.
 */
package tech.selratec.multiplatform.api.internal.ring

import com.apollographql.apollo.api.Error
import com.apollographql.apollo.exception.ApolloException

public fun ApolloException.toRingApiException(): RingApiException = RingApiException(
    message = this.message ?: "Unknown error",
    cause = this,
)

/**
 * Two errors with messages a and b give the message "Error 1: a" and "Error 2: b" on separate
 * lines, with no cause.
 */
public fun List<Error>.toRingApiException(): RingApiException =
    RingApiException(
        message = this.mapIndexed { index, it -> "Error ${index + 1}: ${it.message}" }.joinToString(separator = "\n"),
        cause = null,
    )
