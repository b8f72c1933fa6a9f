/*
 * Holds an s_2 captured at construction and defers the static call s_2.G on it until invoke runs,
 * repeating it each time.
 */
package app.reflect;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.s_2;

public final class ReflectVInvoker implements Function0 {
    public final s_2 target;

    public ReflectVInvoker(s_2 property) {
        target = property;
    }

    @Override
    public Object invoke() {
        return s_2.G(target);
    }
}
