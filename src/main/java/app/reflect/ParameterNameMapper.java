/*
 * Forwards each KParameter to BlockData.a through one shared INSTANCE; an argument of another type
 * fails the cast with ClassCastException.
 */
package app.reflect;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KParameter;

public class ParameterNameMapper implements Function1 {
    public static final ParameterNameMapper INSTANCE = new ParameterNameMapper();

    @Override
    public Object invoke(Object parameter) {
        return BlockData.a((KParameter) parameter);
    }
}
