/*
 * Holds a d captured at construction and defers d.b_2.o on it until invoke, repeating the call on
 * every invoke.
 */
package app.reflect;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.d;

public final class ContainerInvoker implements Function0 {
    public final d target;

    public ContainerInvoker(d owner) {
        target = owner;
    }

    @Override
    public Object invoke() {
        return d.b_2.o(target);
    }
}
