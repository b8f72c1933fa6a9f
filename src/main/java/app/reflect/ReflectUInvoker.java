/*
 * Holds an r_2 captured at construction and defers the static call r_2.K on it until invoke runs,
 * repeating it each time.
 */
package app.reflect;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.r_2;

public final class ReflectUInvoker implements Function0 {
    public final r_2 target;

    public ReflectUInvoker(r_2 property) {
        target = property;
    }

    @Override
    public Object invoke() {
        return r_2.K(target);
    }
}
