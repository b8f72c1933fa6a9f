/*
 * Holds an s_2 captured at construction and defers the static call s_2.H on it until invoke runs,
 * repeating it each time.
 */
package app.reflect;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.s_2;

public final class ReflectWInvoker implements Function0 {
    public final s_2 target;

    public ReflectWInvoker(s_2 property) {
        target = property;
    }

    @Override
    public Object invoke() {
        return s_2.H(target);
    }
}
