package tech.selratec.multiplatform.api.internal.ring

import com.apollographql.apollo.exception.ApolloException

/**
 * An exception with an exception details from backend.
 */
public class RingApiException(
    message: String,
    cause: ApolloException?,
) : RuntimeException(message, cause)
