/*
 * Holds a ModuleUtils captured at construction and defers ModuleUtils.o on it until invoke,
 * repeating the call each time.
 */
package app.reflect;

import kotlin.jvm.functions.Function0;

public final class ModuleInvoker implements Function0 {
    public final ModuleUtils target;

    public ModuleInvoker(ModuleUtils moduleVar) {
        target = moduleVar;
    }

    @Override
    public Object invoke() {
        return ModuleUtils.o(target);
    }
}
