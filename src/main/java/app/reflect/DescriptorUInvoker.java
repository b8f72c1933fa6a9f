/*
 * Takes the d.b_2 before the d in its constructor and passes them in that same order to d.b_2.u on
 * each invoke.
 */
package app.reflect;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.d;

public final class DescriptorUInvoker implements Function0 {
    public final d container;
    public final d.b_2 descriptor;

    public DescriptorUInvoker(d.b_2 data, d owner) {
        descriptor = data;
        container = owner;
    }

    @Override
    public Object invoke() {
        return d.b_2.u(descriptor, container);
    }
}
