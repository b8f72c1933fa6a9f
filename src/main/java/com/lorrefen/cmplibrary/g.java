/*
 * Holds only an SPConsents value, and on invoke returns static method f applied to it when a is 0,
 * or method a for any other value.
 */
package com.lorrefen.cmplibrary;

import com.lorrefen.cmplibrary.model.exposed.SPConsents;

import kotlin.jvm.functions.Function0;

public final class g implements Function0 {
    public final int a;
    public final SPConsents b;

    public g(final SPConsents consents, final int kind) {
        this.a = kind;
        this.b = consents;
    }

    @Override
    public final Object invoke() {
        switch (a) {
            case 0: {
                return SpConsentLibImpl.f(b);
            }
            default: {
                return SpConsentLibImpl.a(b);
            }
        }
    }
}
