/*
 * Holds a name and defers BlockData.f on it until invoke runs, repeating the call on every invoke.
 */
package app.reflect;

import kotlin.jvm.functions.Function0;

public final class StringLookupInvoker implements Function0 {
    public final String name;

    public StringLookupInvoker(String lookupName) {
        name = lookupName;
    }

    @Override
    public Object invoke() {
        return BlockData.f(name);
    }
}
