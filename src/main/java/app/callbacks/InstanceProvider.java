/*
 * Serves as a no-argument function whose result depends on a selector fixed when it is created.
 * Each invoke call dispatches on that selector to one static factory or accessor and returns its
 * result, so one class can act as many separate lazy providers. invoke stores nothing between
 * calls, so each call runs the chosen factory again.
 */
package app.callbacks;

import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;
import com.evrolio.audioplayer.internal.data.AudioPlayerRepository;
import com.evrolio.audioplayer.internal.ui.common.c0_2;
import com.evrolio.audioplayer.internal.ui.common.j_2;
import com.evrolio.audioplayer.internal.ui.common.z_2;
import com.evrolio.player.d;
import com.lorrefen.cmplibrary.data.network.converter.JsonConverterImplKt;
import com.lorrefen.cmplibrary.model.exposed.MessageCategory;
import com.lorrefen.cmplibrary.model.exposed.MessageSubCategory;
import com.lorrefen.mobile_core.models.SPCampaignEnv;
import com.lorrefen.mobile_core.models.SPCampaignType;
import com.lorrefen.mobile_core.models.consents.CCPAConsent;
import com.lorrefen.mobile_core.network.requests.IncludeData;

import io.ktor.client.HttpClientConfig;
import io.ktor.client.engine.okhttp.OkHttpEngine;
import io.ktor.client.plugins.api.ClientPluginBuilder;
import io.ktor.client.plugins.api.ClientPluginInstance;
import io.ktor.client.request.ClientUpgradeContent;
import io.ktor.client.request.HttpRequestBuilder;

import kotlin.jvm.functions.Function0;

import pl.lordator.android.lib.onetkonto.oauth.OAuth;
import pl.lordator.android.lib.onetkonto.storage.AlternativeCrypt;
import pl.lordator.android.lib.onetkonto.storage.Encrypt;

public final class InstanceProvider implements Function0 {
    /**
     * Chooses the factory in invoke. Values 0 to 28 have their own case.
     */
    public final int selector;

    /**
     * The selector is not range-checked here. An out-of-range value is only noticed through the
     * default branch of invoke.
     */
    public InstanceProvider(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        // Every value outside 0 to 28, including 29 and any negative number, reaches the default
        // branch and returns ClientPluginInstance.a(). Adding a new case therefore changes what
        // that value returned before.
        switch (this.selector) {
            case 0:
                return OAuth.getSsoLogCategory();
            case 1:
                return b5.a_2.a();
            case 2:
                return AlternativeCrypt.getSharedLogCategory();
            case 3:
                return Encrypt.createCipher();
            case 4:
                return coil.e.a_2.a();
            case 5:
                return CrashlyticsWorkers.Companion.c();
            case 6:
                return CrashlyticsWorkers.Companion.a();
            case 7:
                return CrashlyticsWorkers.Companion.b();
            case 8:
                return AudioPlayerRepository.c();
            case 9:
                return j_2.d();
            case 10:
                return z_2.a();
            case 11:
                return c0_2.c();
            case 12:
                return d.a();
            case 13:
                return JsonConverterImplKt.a();
            case 14:
                return MessageCategory.a();
            case 15:
                return MessageSubCategory.a();
            case 16:
                return e4.d.a();
            case 17:
                return em.b_2.b();
            case 18:
                return SPCampaignEnv.a();
            case 19:
                return SPCampaignType.a();
            case 20:
                return CCPAConsent.CCPAConsentStatus.a();
            case 21:
                return i0.c_2.a();
            case 22:
                return IncludeData.MspaBinaryFlag.a();
            case 23:
                return IncludeData.MspaTernaryFlag.a();
            case 24:
                return ClientUpgradeContent.a();
            case 25:
                return HttpRequestBuilder.a();
            case 26:
                return HttpClientConfig.d();
            case 27:
                return OkHttpEngine.c();
            case 28:
                return ClientPluginBuilder.a();
            default:
                return ClientPluginInstance.a();
        }
    }
}
