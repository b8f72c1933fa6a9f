/*
 * Forwards each KParameter to BlockData.c through one shared INSTANCE; an argument of another type
 * fails the cast with ClassCastException.
 */
package app.reflect;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KParameter;

public class ParameterKindMapper implements Function1 {
    public static final ParameterKindMapper INSTANCE = new ParameterKindMapper();

    @Override
    public Object invoke(Object parameter) {
        return BlockData.c((KParameter) parameter);
    }
}
