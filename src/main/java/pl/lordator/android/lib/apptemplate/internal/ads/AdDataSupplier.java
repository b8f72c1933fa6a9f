package pl.lordator.android.lib.apptemplate.internal.ads;

import kotlin.jvm.functions.Function0;

// Supplies the event handler of the ad data type selected by kind
public final class AdDataSupplier implements Function0 {
    /**
     * 0 yields the DFP event handler; any other value yields the Xandr one.
     */
    public final int kind;

    public AdDataSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DfpAdData.createEventHandler();
            default:
                return XandrAdData.createEventHandler();
        }
    }
}
