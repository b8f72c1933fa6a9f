/*
 * Supplies one of six objects from a PianoApi, chosen by the kind fixed at construction: 0 gives
 * the Retrofit instance, 1 to 4 give individual API services, and any other kind gives the user
 * API.
 */
package app.paywall;

import kotlin.jvm.functions.Function0;

import pl.lordator.android.lib.paywall.piano.api.PianoApi;

public final class PianoApiProvider
implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final pl.lordator.android.lib.paywall.piano.api.PianoApi api;
    @Override
    public final Object invoke() {
        switch (kind) {
            // Listed first, but covers kind 5 and every other unlisted value, including negatives,
            // so it also acts as the fallback.
            default: {
                return PianoApi.createPublisherUserApi(api);
            }
            case 4: {
                return PianoApi.createPublisherTermApi(api);
            }
            case 3: {
                return PianoApi.createPublisherResourceApi(api);
            }
            case 2: {
                return PianoApi.createPublisherConversionApi(api);
            }
            case 1: {
                return PianoApi.createConversionExternalApi(api);
            }
            case 0: {
                return PianoApi.createRetrofit(api);
            }
        }
    }

    public PianoApiProvider(PianoApi pianoApi, int n) {
        this.kind = n;
        this.api = pianoApi;
    }
}
