/*
 * Lets a Kotlin two-argument function act as a java.util.Comparator. compare passes the stored
 * function and both operands to KDeclarationContainerImpl.b and returns that int.
 */
package app.reflect;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.jvm.internal.KDeclarationContainerImpl;

public final class ComparatorAdapter implements Comparator {
    public final Function2 comparator;

    public ComparatorAdapter(Function2 function2) {
        comparator = function2;
    }

    @Override
    public int compare(Object first, Object second) {
        return KDeclarationContainerImpl.b(comparator, first, second);
    }
}
