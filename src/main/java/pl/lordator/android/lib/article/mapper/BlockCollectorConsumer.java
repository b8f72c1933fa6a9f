/*
 * Routes one Consumer2 callback to one of two actions chosen by kind. Kind 0 passes a PaymentPair
 * to the BlockModelDataMapper held in target, and any other kind adds a BlockModel to the List
 * held in target.
 */
package pl.lordator.android.lib.article.mapper;

import java.util.List;

import pl.lordator.android.lib.article.presentation.model.block.BlockModel;

import function.Consumer2;

import payment.PaymentPair;

public final class BlockCollectorConsumer implements Consumer2 {
    // selects which action the switch in accept() runs
    public final int kind;
    public final Object target;

    public BlockCollectorConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                BlockModelDataMapper.applyPaywallPair((BlockModelDataMapper) this.target, (PaymentPair) obj);
                return;
            // Every kind except 0 falls through to here, so target must then be a List, or the
            // cast throws ClassCastException.
            default:
                ((List) this.target).add((BlockModel) obj);
                return;
        }
    }
}
