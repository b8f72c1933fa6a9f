/*
 * Captures a list and an index and defers ModuleUtils.v on that pair until invoke. The index is
 * stored as given, with no range check in this class.
 */
package app.reflect;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ModuleListIndexInvoker implements Function0 {
    public final List items;
    public final int index;

    public ModuleListIndexInvoker(List list, int itemIndex) {
        items = list;
        index = itemIndex;
    }

    @Override
    public Object invoke() {
        return ModuleUtils.v(items, index);
    }
}
