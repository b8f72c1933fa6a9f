/*
 * Binds a string key and a Function1 block to one of six single-argument targets. Kind 0 sends
 * them with a List to onQueueUpdated in the repository. Kinds 1 and 2 send them with an
 * HttpRequestBuilder to the SSE plugin builders, and kinds 3 to 5 send them to the websocket
 * plugin builders.
 */
package com.evrolio.audioplayer.internal.data;

import io.ktor.client.plugins.sse.BuildersKt;
import io.ktor.client.request.HttpRequestBuilder;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Callback capturing a string and a block; kind selects the target.
public final class RequestConfigurer implements Function1 {
    public final int kind;
    public final String key;
    public final Function1 block;

    public RequestConfigurer(int i, String str, Function1 function1) {
        this.kind = i;
        this.key = str;
        this.block = function1;
    }

    /**
     * Fixes kind 0 and takes the block before the key, unlike the general constructor, which takes
     * kind, then key, then block.
     */
    public RequestConfigurer(Function1 function1, String str) {
        this.kind = 0;
        this.block = function1;
        this.key = str;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Only this target receives the block before the key, and any kind above 4 or
                // below 0 lands on the last websocket branch.
                return AudioPlayerRepository.onQueueUpdated(this.block, this.key, (List) obj);
            case 1:
                return BuildersKt.a(this.key, this.block, (HttpRequestBuilder) obj);
            case 2:
                return BuildersKt.k(this.key, this.block, (HttpRequestBuilder) obj);
            case 3:
                return io.ktor.client.plugins.websocket.BuildersKt.i(this.key, this.block, (HttpRequestBuilder) obj);
            case 4:
                return io.ktor.client.plugins.websocket.BuildersKt.c(this.key, this.block, (HttpRequestBuilder) obj);
            default:
                return io.ktor.client.plugins.websocket.BuildersKt.n(this.key, this.block, (HttpRequestBuilder) obj);
        }
    }
}
