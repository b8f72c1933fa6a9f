/*
 * Holds a SpConsentLibImpl and, when invoked with no arguments, returns the result of static
 * method m, p or v when a is 0, 1 or anything else.
 */
package com.lorrefen.cmplibrary;

import kotlin.jvm.functions.Function0;

public final class c_2 implements Function0 {
    public final int a;
    public final SpConsentLibImpl b;

    public c_2(final SpConsentLibImpl impl, final int kind) {
        this.a = kind;
        this.b = impl;
    }

    @Override
    public final Object invoke() {
        switch (a) {
            case 0: {
                return SpConsentLibImpl.m(b);
            }
            case 1: {
                return SpConsentLibImpl.p(b);
            }
            default: {
                return SpConsentLibImpl.v(b);
            }
        }
    }
}
