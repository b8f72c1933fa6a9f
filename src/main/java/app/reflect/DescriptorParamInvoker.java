/*
 * Captures a d and a d.b_2 and, on each invoke, passes them to d.b_2.q with the d first and the
 * d.b_2 second.
 */
package app.reflect;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.d;

public final class DescriptorParamInvoker implements Function0 {
    public final d container;
    public final d.b_2 descriptor;

    public DescriptorParamInvoker(d owner, d.b_2 data) {
        container = owner;
        descriptor = data;
    }

    @Override
    public Object invoke() {
        return d.b_2.q(container, descriptor);
    }
}
