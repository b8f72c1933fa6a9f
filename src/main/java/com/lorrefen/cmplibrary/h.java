/*
 * Wraps a SpConsentLibImpl as a one-argument function whose argument type depends on a. When a is
 * 0 the argument is cast to SPConsents and passed to e; for any other value it is cast to
 * Throwable and passed to s.
 */
package com.lorrefen.cmplibrary;

import com.lorrefen.cmplibrary.model.exposed.SPConsents;

import kotlin.jvm.functions.Function1;

public final class h implements Function1 {
    public final int a;
    public final SpConsentLibImpl b;

    public h(final SpConsentLibImpl impl, final int kind) {
        this.a = kind;
        this.b = impl;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (a) {
            case 0: {
                return SpConsentLibImpl.e(b, (SPConsents) o);
            }
            default: {
                return SpConsentLibImpl.s(b, (Throwable) o);
            }
        }
    }
}
