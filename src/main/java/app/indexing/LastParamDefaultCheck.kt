/*
 * Validates a function descriptor's last value parameter, returning null when it passes or an
 * error message otherwise.
 */
package app.indexing

import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.declaresOrInheritsDefaultValue

object LastParamDefaultCheck : (FunctionDescriptor) -> String? {
    override fun invoke(functionDescriptor: FunctionDescriptor): String? {
        // With no parameters, lastOrNull gives null, so the comparison with true fails and the
        // message is returned.
        return if (functionDescriptor.valueParameters.lastOrNull()?.let { !it.declaresOrInheritsDefaultValue() && it.varargElementType == null } == true)
            null
        else "last parameter should not have a default value or be a vararg"
    }
}
