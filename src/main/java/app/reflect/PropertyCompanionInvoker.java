/*
 * Holds a q_2 captured at construction and defers the static call q_2.J on it until invoke runs,
 * repeating it on every invoke.
 */
package app.reflect;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.q_2;

public final class PropertyCompanionInvoker implements Function0 {
    public final q_2 target;

    public PropertyCompanionInvoker(q_2 propertyVar) {
        target = propertyVar;
    }

    @Override
    public Object invoke() {
        return q_2.J(target);
    }
}
