/*
 * Holds a ModuleUtils captured at construction and defers ModuleUtils.r on it until invoke,
 * repeating the call each time.
 */
package app.reflect;

import kotlin.jvm.functions.Function0;

public final class ModuleTInvoker implements Function0 {
    public final ModuleUtils target;

    public ModuleTInvoker(ModuleUtils moduleVar) {
        target = moduleVar;
    }

    @Override
    public Object invoke() {
        return ModuleUtils.r(target);
    }
}
