/*
 * Holds an s_2.c_2 and defers the static call s_2.c_2.E on it until invoke runs; each invoke makes
 * the call again.
 */
package app.reflect;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.s_2;

public final class CompanionXInvoker implements Function0 {
    public final s_2.c_2 target;

    public CompanionXInvoker(s_2.c_2 member) {
        target = member;
    }

    @Override
    public Object invoke() {
        return s_2.c_2.E(target);
    }
}
