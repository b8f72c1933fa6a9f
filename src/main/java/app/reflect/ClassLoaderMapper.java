/*
 * Exposes ClassUtils.b as a Kotlin Function1 through one shared INSTANCE; an argument that is not
 * a Class fails the cast with ClassCastException.
 */
package app.reflect;

import kotlin.jvm.functions.Function1;

public class ClassLoaderMapper implements Function1 {
    public static final ClassLoaderMapper INSTANCE = new ClassLoaderMapper();

    @Override
    public Object invoke(Object javaClass) {
        return ClassUtils.b((Class) javaClass);
    }
}
