/*
 * Turns a SpConsentLibImpl and a CustomConsentClient into a one-argument function that takes an
 * SPConsents and hands all three to static method t when a is 0, or to j otherwise.
 */
package com.lorrefen.cmplibrary;

import com.lorrefen.cmplibrary.consent.CustomConsentClient;
import com.lorrefen.cmplibrary.model.exposed.SPConsents;

import kotlin.jvm.functions.Function1;

public final class b_2 implements Function1 {
    public final int a;
    public final SpConsentLibImpl b;
    public final CustomConsentClient c;

    public b_2(final SpConsentLibImpl impl, final CustomConsentClient client, final int kind) {
        this.a = kind;
        this.b = impl;
        this.c = client;
    }

    @Override
    public final Object invoke(final Object o) {
        // The cast happens before the switch, so an argument of the wrong type fails for either
        // kind.
        final SPConsents spConsents = (SPConsents)o;
        switch (a) {
            case 0: {
                return SpConsentLibImpl.t(b, c, spConsents);
            }
            default: {
                return SpConsentLibImpl.j(b, c, spConsents);
            }
        }
    }
}
