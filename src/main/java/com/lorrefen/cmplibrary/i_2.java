/*
 * Passes a View and a SpConsentLibImpl to one of two static methods of the JSReceiverDelegate
 * nested in SpConsentLibImpl: c when a is 0, or a otherwise.
 */
package com.lorrefen.cmplibrary;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class i_2 implements Function0 {
    public final int a;
    public final View b;
    public final SpConsentLibImpl c;

    /**
     * The kind comes from the argument order rather than from an int: view first sets 1, library
     * first sets 0.
     */
    public i_2(final View view, final SpConsentLibImpl impl) {
        this.a = 1;
        this.b = view;
        this.c = impl;
    }

    public i_2(final SpConsentLibImpl impl, final View view) {
        this.a = 0;
        this.c = impl;
        this.b = view;
    }

    @Override
    public final Object invoke() {
        switch (a) {
            case 0: {
                return SpConsentLibImpl.JSReceiverDelegate.c(b, c);
            }
            default: {
                return SpConsentLibImpl.JSReceiverDelegate.a(b, c);
            }
        }
    }
}
