/*
 * Packs six unrelated two-argument calls behind one Function2, with b holding a receiver whose
 * type depends on the kind stored in a. Kind 0 targets the consent library, 1 an OkHttp request
 * builder, 2 a ktor URLBuilder, 3 a coroutine SafeCollector and 4 a CompletableDeferred; any other
 * value goes to a magazine fragment's article opener. The constructor does not check that b
 * matches the kind, so a mismatched non-null target fails with a ClassCastException only when
 * invoke runs.
 */
package com.lorrefen.cmplibrary;

import android.view.View;

import io.ktor.client.engine.okhttp.OkHttpEngineKt;
import io.ktor.http.URLBuilder;
import io.ktor.http.URLParserKt;

import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.flow.internal.SafeCollector_commonKt;
import kotlinx.coroutines.future.FutureKt;

import okhttp3.Request;

import pl.lordator.android.lib.apptemplate.view.fragment.magazine.MagazineFragment;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel;

public final class d implements Function2 {
    public final int a;
    public final Object b;

    public d(final Object target, final int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (a) {
            case 0: {
                return SpConsentLibImpl.b(((SpConsentLibImpl) b), (Throwable) o, (boolean) o2);
            }
            case 1: {
                return OkHttpEngineKt.b(((Request.Builder) b), (String) o, (String) o2);
            }
            case 2: {
                return URLParserKt.a(((URLBuilder) b), (String) o, (List) o2);
            }
            case 3: {
                // The first argument is unboxed to int, and the second must be a coroutine context
                // element.
                return SafeCollector_commonKt.a(((SafeCollector) b), (int) o,
                        (CoroutineContext.Element) o2);
            }
            case 4: {
                return FutureKt.c(((CompletableDeferred) b), o, (Throwable) o2);
            }
            default: {
                return MagazineFragment.openArticle(((MagazineFragment) b), (View) o, (BaseSneakPeekModel) o2);
            }
        }
    }
}
