/*
 * Holds a name and defers BlockData.e on it until invoke, repeating the call each time.
 */
package app.reflect;

import kotlin.jvm.functions.Function0;

public final class StringNameInvoker implements Function0 {
    public final String name;

    public StringNameInvoker(String namePart) {
        name = namePart;
    }

    @Override
    public Object invoke() {
        return BlockData.e(name);
    }
}
