/*
 * Carries a batch group name, its size and an execution index as an Apollo execution-context
 * element, looked up by the companion key.
 */
package tech.selratec.multiplatform.api.internal.apollo.interceptor

import com.apollographql.apollo.api.ExecutionContext

data class BatchGroup(
    val batchGroupName: String,
    val size: Int,
    val executionIndex: Int,
) : ExecutionContext.Element {
    companion object : ExecutionContext.Key<BatchGroup>
    override val key: ExecutionContext.Key<*>
        get() = BatchGroup
}
