/*
 * Binds a SpConsentLibImpl, a View and a ConsentActionImpl into a no-argument function. It passes
 * the three, in that order, to static method c, i or d when a is 0, 1 or any other value.
 */
package com.lorrefen.cmplibrary;

import android.view.View;

import com.lorrefen.cmplibrary.model.ConsentActionImpl;

import kotlin.jvm.functions.Function0;

public final class e implements Function0 {
    public final int a;
    public final SpConsentLibImpl b;
    public final View c;
    public final ConsentActionImpl d;

    public e(final SpConsentLibImpl impl, final View view, final ConsentActionImpl action, final int kind) {
        this.a = kind;
        this.b = impl;
        this.c = view;
        this.d = action;
    }

    @Override
    public final Object invoke() {
        switch (a) {
            case 0: {
                return SpConsentLibImpl.c(b, c, d);
            }
            case 1: {
                return SpConsentLibImpl.i(b, c, d);
            }
            default: {
                return SpConsentLibImpl.d(b, c, d);
            }
        }
    }
}
