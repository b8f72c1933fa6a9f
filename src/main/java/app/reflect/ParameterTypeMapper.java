/*
 * Forwards each KParameter to BlockData.b through one shared INSTANCE; an argument of another type
 * fails the cast with ClassCastException.
 */
package app.reflect;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KParameter;

public class ParameterTypeMapper implements Function1 {
    public static final ParameterTypeMapper INSTANCE = new ParameterTypeMapper();

    @Override
    public Object invoke(Object parameter) {
        return BlockData.b((KParameter) parameter);
    }
}
