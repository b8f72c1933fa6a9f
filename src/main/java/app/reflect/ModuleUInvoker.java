/*
 * Holds a ModuleUtils captured at construction and defers ModuleUtils.s on it until invoke,
 * repeating the call each time.
 */
package app.reflect;

import kotlin.jvm.functions.Function0;

public final class ModuleUInvoker implements Function0 {
    public final ModuleUtils target;

    public ModuleUInvoker(ModuleUtils moduleVar) {
        target = moduleVar;
    }

    @Override
    public Object invoke() {
        return ModuleUtils.s(target);
    }
}
