/*
 * Holds a ModuleUtils captured at construction and defers ModuleUtils.m on it until invoke,
 * repeating the call each time.
 */
package app.reflect;

import kotlin.jvm.functions.Function0;

public final class ModuleListInvoker implements Function0 {
    public final ModuleUtils target;

    public ModuleListInvoker(ModuleUtils moduleVar) {
        target = moduleVar;
    }

    @Override
    public Object invoke() {
        return ModuleUtils.m(target);
    }
}
