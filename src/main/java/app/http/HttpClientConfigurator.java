/*
 * Bundles many one-argument callbacks into a single Function1 type, where the int given to the
 * constructor fixes which static target invoke calls. invoke casts its untyped argument to the
 * type that target takes and returns the target's result unchanged. Instances share no state
 * beyond that int, so one object per kind can be reused freely. Callers must pair each kind with a
 * matching argument: an HttpRequestBuilder for kinds 0 to 12, a URLBuilder for 13, 14 and 24, and
 * a ClientPluginBuilder for 23, 25, 26, 28 and the default branch.
 */
package app.http;

import io.ktor.client.HttpClient;
import io.ktor.client.HttpClientConfig;
import io.ktor.client.HttpClientJvmKt;
import io.ktor.client.HttpClientKt;
import io.ktor.client.engine.HttpClientEngineConfig;
import io.ktor.client.engine.HttpClientEngineFactory;
import io.ktor.client.engine.okhttp.OkHttpConfig;
import io.ktor.client.engine.okhttp.OkHttpEngine;
import io.ktor.client.plugins.BodyProgressKt;
import io.ktor.client.plugins.DefaultRequest;
import io.ktor.client.plugins.DoubleReceivePluginKt;
import io.ktor.client.plugins.HttpCallValidatorKt;
import io.ktor.client.plugins.HttpClientPlugin;
import io.ktor.client.plugins.HttpPlainTextKt;
import io.ktor.client.plugins.HttpRedirectKt;
import io.ktor.client.plugins.api.ClientPluginBuilder;
import io.ktor.client.request.BuildersJvmKt;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.client.request.HttpRequestKt;
import io.ktor.http.URLBuilder;

import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;

/**
 * Implements the raw Function1, so invoke takes and returns Object and the only type checking is
 * the cast inside each branch.
 */
public final class HttpClientConfigurator implements Function1 {
    /**
     * Chooses the switch branch. It is final, so the choice cannot change after construction, and
     * public, so any caller can read it.
     */
    public final int kind;

    public HttpClientConfigurator(int kind) {
        this.kind = kind;
    }

    // Each kind forwards the argument to one of the Ktor client's lambda bodies.
    @Override
    public final Object invoke(Object argument) {
        // A wrong argument type fails with ClassCastException at the cast, before the target runs.
        // For example, kind 13 given an HttpRequestBuilder throws instead of reaching its
        // URLBuilder target.
        switch (this.kind) {
            case 0:
                return BuildersJvmKt.a((HttpRequestBuilder) argument);
            case 1:
                return BuildersJvmKt.p((HttpRequestBuilder) argument);
            case 2:
                return BuildersJvmKt.g((HttpRequestBuilder) argument);
            case 3:
                return BuildersJvmKt.i((HttpRequestBuilder) argument);
            case 4:
                return BuildersJvmKt.o((HttpRequestBuilder) argument);
            case 5:
                return BuildersJvmKt.l((HttpRequestBuilder) argument);
            case 6:
                return BuildersJvmKt.h((HttpRequestBuilder) argument);
            case 7:
                return BuildersJvmKt.f((HttpRequestBuilder) argument);
            case 8:
                return BuildersJvmKt.k((HttpRequestBuilder) argument);
            case 9:
                return BuildersJvmKt.c((HttpRequestBuilder) argument);
            case 10:
                return BuildersJvmKt.e((HttpRequestBuilder) argument);
            case 11:
                return BuildersJvmKt.j((HttpRequestBuilder) argument);
            case 12:
                return BuildersJvmKt.b((HttpRequestBuilder) argument);
            case 13:
                return HttpRequestKt.b((URLBuilder) argument);
            case 14:
                return HttpRequestKt.a((URLBuilder) argument);
            case 15:
                return HttpClient.b((HttpClient) argument);
            case 16:
                // Kinds 16 and 27 forward the argument with no cast, so this method accepts any
                // object for them, null included.
                return HttpClientConfig.f(argument);
            case 17:
                return HttpClientConfig.a((HttpClientEngineConfig) argument);
            case 18:
                return HttpClientJvmKt.a((HttpClientConfig) argument);
            case 19:
                return HttpClientKt.b((HttpClientConfig) argument);
            case 20:
                return HttpClientEngineFactory.DefaultImpls.a((HttpClientEngineConfig) argument);
            case 21:
                return OkHttpConfig.c((OkHttpClient.Builder) argument);
            case 22:
                return OkHttpEngine.e((OkHttpClient) argument);
            case 23:
                return BodyProgressKt.a((ClientPluginBuilder) argument);
            case 24:
                return DefaultRequest.DefaultRequestBuilder.a((URLBuilder) argument);
            case 25:
                return DoubleReceivePluginKt.a((ClientPluginBuilder) argument);
            case 26:
                return HttpCallValidatorKt.a((ClientPluginBuilder) argument);
            case 27:
                return HttpClientPlugin.DefaultImpls.a(argument);
            case 28:
                return HttpPlainTextKt.a((ClientPluginBuilder) argument);
            // Every kind not listed above lands here, including negative values and anything above
            // 28, and such a kind must then be given a ClientPluginBuilder.
            default:
                return HttpRedirectKt.a((ClientPluginBuilder) argument);
        }
    }
}
