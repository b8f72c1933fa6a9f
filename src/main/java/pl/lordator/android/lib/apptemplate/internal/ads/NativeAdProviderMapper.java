/*
 * Wraps NativeAdProvider's static helpers for stream mapping and filtering. Kind 0 applies viewOf
 * to a NativeAdData, and any other kind applies viewFromEntry to a map entry.
 */
package pl.lordator.android.lib.apptemplate.internal.ads;

import androidx.core.util.Pair;

import java.util.Map;

import function.MapFunction;
import function.ItemPredicate;

// Maps and filters values through the NativeAdProvider helpers selected by kind
public final class NativeAdProviderMapper implements MapFunction, ItemPredicate {
    public final int kind;

    public NativeAdProviderMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return NativeAdProvider.viewOf((NativeAdData) obj);
            default:
                return NativeAdProvider.viewFromEntry((Map.Entry) obj);
        }
    }

    @Override
    public final boolean test(Object obj) {
        // Ignores kind: every instance filters Pairs with hasRenderableView.
        return NativeAdProvider.hasRenderableView((Pair) obj);
    }
}
