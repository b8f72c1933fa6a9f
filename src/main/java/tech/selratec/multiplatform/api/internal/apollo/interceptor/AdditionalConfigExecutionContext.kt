package tech.selratec.multiplatform.api.internal.apollo.interceptor

import com.apollographql.apollo.api.ExecutionContext

/**
 * Adds to the Apollo request additional configuration that can be read by interceptors
 *
 * @property additionalConfigCodeNames code names of the additional configuration
 */
data class AdditionalConfigExecutionContext(
    val additionalConfigCodeNames: List<String>,
) : ExecutionContext.Element {
    /**
     * Returning the companion as key lets interceptors look this element up with
     * context[AdditionalConfigExecutionContext].
     */
    override val key: ExecutionContext.Key<*> = KEY

    companion object KEY : ExecutionContext.Key<AdditionalConfigExecutionContext>
}
