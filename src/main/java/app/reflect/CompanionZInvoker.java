/*
 * Holds an s_2.d and defers the static call s_2.d.E on it until invoke runs; each invoke makes the
 * call again.
 */
package app.reflect;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.s_2;

public final class CompanionZInvoker implements Function0 {
    public final s_2.d target;

    public CompanionZInvoker(s_2.d member) {
        target = member;
    }

    @Override
    public Object invoke() {
        return s_2.d.E(target);
    }
}
