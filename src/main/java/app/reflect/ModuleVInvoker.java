/*
 * Holds a ModuleUtils captured at construction and defers ModuleUtils.t on it until invoke,
 * repeating the call each time.
 */
package app.reflect;

import kotlin.jvm.functions.Function0;

public final class ModuleVInvoker implements Function0 {
    public final ModuleUtils target;

    public ModuleVInvoker(ModuleUtils moduleVar) {
        target = moduleVar;
    }

    @Override
    public Object invoke() {
        return ModuleUtils.t(target);
    }
}
