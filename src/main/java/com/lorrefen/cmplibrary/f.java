/*
 * Stores an Either, a one-argument callback and a SpConsentLibImpl. On invoke it forwards them in
 * that order to static method h when a is 0, and to g otherwise.
 */
package com.lorrefen.cmplibrary;

import com.lorrefen.cmplibrary.core.Either;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class f implements Function0 {
    public final int a;
    public final Either b;
    public final Function1 c;
    public final SpConsentLibImpl d;

    /**
     * The library instance comes last here, both in the constructor and in the calls.
     */
    public f(final Either either, final Function1 callback, final SpConsentLibImpl impl, final int kind) {
        this.a = kind;
        this.b = either;
        this.c = callback;
        this.d = impl;
    }

    @Override
    public final Object invoke() {
        switch (a) {
            case 0: {
                return SpConsentLibImpl.h(b, c, d);
            }
            default: {
                return SpConsentLibImpl.g(b, c, d);
            }
        }
    }
}
