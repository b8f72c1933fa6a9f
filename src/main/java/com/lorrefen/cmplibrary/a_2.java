/*
 * Captures a SpConsentLibImpl, three lists, an ExecutorManager and a one-argument callback. On
 * invoke it passes all six, in that order, to one of two static SpConsentLibImpl methods picked by
 * the int stored in a.
 */
package com.lorrefen.cmplibrary;

import com.lorrefen.cmplibrary.core.ExecutorManager;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class a_2 implements Function0 {
    public final int a;
    public final SpConsentLibImpl b;
    public final List c;
    public final List d;
    public final List e;
    public final ExecutorManager f;
    public final Function1 g;

    public a_2(final SpConsentLibImpl impl, final List firstList, final List secondList, final List thirdList, final ExecutorManager executor, final Function1 callback, final int kind) {
        this.a = kind;
        this.b = impl;
        this.c = firstList;
        this.d = secondList;
        this.e = thirdList;
        this.f = executor;
        this.g = callback;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects w; every other value, including negatives, falls through to l.
        switch (a) {
            case 0: {
                return SpConsentLibImpl.w(b, c, d, e, f, g);
            }
            default: {
                return SpConsentLibImpl.l(b, c, d, e, f, g);
            }
        }
    }
}
