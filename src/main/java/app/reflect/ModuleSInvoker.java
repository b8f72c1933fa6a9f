/*
 * Holds a ModuleUtils captured at construction and defers ModuleUtils.q on it until invoke,
 * repeating the call each time.
 */
package app.reflect;

import kotlin.jvm.functions.Function0;

public final class ModuleSInvoker implements Function0 {
    public final ModuleUtils target;

    public ModuleSInvoker(ModuleUtils moduleVar) {
        target = moduleVar;
    }

    @Override
    public Object invoke() {
        return ModuleUtils.q(target);
    }
}
