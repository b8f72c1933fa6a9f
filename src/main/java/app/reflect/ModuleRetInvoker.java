/*
 * Holds a ModuleUtils captured at construction and defers ModuleUtils.p on it until invoke,
 * repeating the call each time.
 */
package app.reflect;

import kotlin.jvm.functions.Function0;

public final class ModuleRetInvoker implements Function0 {
    public final ModuleUtils target;

    public ModuleRetInvoker(ModuleUtils moduleVar) {
        target = moduleVar;
    }

    @Override
    public Object invoke() {
        return ModuleUtils.p(target);
    }
}
