/*
 * Defers ModuleUtils.u on a ReflectDescriptor captured at construction, so the call happens only
 * when invoke runs, and runs again on each invoke.
 */
package app.reflect;

import app.descriptors.ReflectDescriptor;
import kotlin.jvm.functions.Function0;

public final class ModuleWInvoker implements Function0 {
    public final ReflectDescriptor target;

    public ModuleWInvoker(ReflectDescriptor descriptorVar) {
        target = descriptorVar;
    }

    @Override
    public Object invoke() {
        return ModuleUtils.u(target);
    }
}
