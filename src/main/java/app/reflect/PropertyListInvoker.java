/*
 * Holds a p_2 captured at construction and defers the static call p_2.K on it until invoke runs,
 * repeating it each time.
 */
package app.reflect;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.p_2;

public final class PropertyListInvoker implements Function0 {
    public final p_2 target;

    public PropertyListInvoker(p_2 propertyVar) {
        target = propertyVar;
    }

    @Override
    public Object invoke() {
        return p_2.K(target);
    }
}
