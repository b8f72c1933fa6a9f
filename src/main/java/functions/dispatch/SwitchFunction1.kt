/*
 * Packs many unrelated two-argument static calls behind one single-argument function type. A
 * SwitchFunction1 holds a bound target and an integer kind, and invoke picks the call for that
 * kind, casting target and the argument to the types that call expects. The kind is fixed at
 * construction, so one instance always routes to the same call, and any kind outside 0 to 28,
 * including negatives, falls to FutureKt.a with a CompletableFuture target. The result is returned
 * untyped as Any?.
 */
package functions.dispatch

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import coil.disk.DiskLruCache
import com.android.billingclient.api.BillingClient
import com.apollographql.apollo.network.ws.DefaultWebSocketEngine
import com.google.firebase.datastorage.JavaDataStorage
import com.evrolio.audioplayer.external.model.EvroLioAudioPlayerItem
import com.evrolio.audioplayer.internal.data.AudioPlayerRepository
import com.evrolio.audioplayer.internal.service.AudioPlayerService
import com.evrolio.audioplayer.internal.ui.AudioPlayerViewModel
import com.evrolio.audioplayer.internal.ui.playback_speed.PlaybackSpeedBottomSheetKt
import com.evrolio.audioplayer.internal.ui.playback_speed.PlaybackSpeedDrawing
import com.lorrefen.cmplibrary.data.network.model.optimized.MessagesApiModelExtKt
import com.lorrefen.cmplibrary.data.network.model.optimized.messages.OperatingSystemInfoParam
import com.lorrefen.cmplibrary.model.exposed.CCPAConsent
import com.lorrefen.cmplibrary.model.exposed.GDPRConsent
import com.lorrefen.cmplibrary.model.exposed.SPConsentsKt
import com.lorrefen.cmplibrary.model.exposed.UsNatConsent
import files.FileLister
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.HttpClientKt
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttpEngine
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.http.CodecsKt
import io.ktor.websocket.PingPongKt
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.CompletableFuture
import composables.ComposableHolder
import streams.StreamSink
import kotlin.jvm.internal.g0_2
import kotlin.text.i_2
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.future.FutureKt
import okhttp3.ResponseBody
import okhttp3.WebSocket
import okio.f
import pl.lordator.android.appcoral.account.AccountResponseStatus
import pl.lordator.android.appcoral.view.activity.my_account.login.LoginActivity
import pl.lordator.android.appcoral.view.activity.my_account.reset_password.ResetPasswordActivity
import pl.lordator.android.lib.paywall.bundle.BundleApiClient
import pl.lordator.android.lib.paywall.price.billingclient.BillingClientHelper
import pl.lordator.android.lib.paywall.subscription.play.PlaySubscriptionBuyer
import pl.lordator.android.lib.paywall.subscription.play.PlaySubscriptionInfo
import pl.lordator.android.lib.paywall.subscription.play.data.SubscriptionResult
import results.ResultHolder
import consent.ConsentParams2

// Calls one of several functions selected by [kind], passing [target] and the argument
public class SwitchFunction1(val target: Any?, val kind: Int) : (Any?) -> Any? {
  /**
   * Casts are checked at call time: with kind 5 and p1 = 0.5 the call is
   * AudioPlayerService.setCastVolume(target, 0.5), but p1 = 1 (an Int) throws ClassCastException,
   * and a null target or p1 fails every cast because no case accepts null.
   */
  override fun invoke(p1: Any?): Any? = when (kind) {
    
        0 -> BundleApiClient.fetchBundleMembers(target as BundleApiClient, p1 as String)
        1 -> DiskLruCache.a(target as DiskLruCache, p1 as IOException)
        // Kinds 2, 15, 17, 18, 20 and the fallback all take a Throwable as the argument.
        2 -> DefaultWebSocketEngine.a(target as WebSocket, p1 as Throwable)
        3 -> JavaDataStorage.a(target as JavaDataStorage, p1 as Context)
        // Here target is an EvroLioAudioPlayerItem rather than an instance of the class whose
        // function is called.
        4 -> AudioPlayerRepository.removeItemFromQueue(target as EvroLioAudioPlayerItem, p1 as List<*>)
        5 -> AudioPlayerService.setCastVolume(target as AudioPlayerService, p1 as Double)
        6 -> PlaybackSpeedBottomSheetKt.submitPlaybackSpeedInput(target as AudioPlayerViewModel, p1 as String)
        // Casts to generic types such as MutableState<*> and List<*> check only the outer type;
        // element types are not verified.
        7 -> PlaybackSpeedDrawing.drawWhenVisible(target as MutableState<*>, p1 as ContentDrawScope)
        // Kinds 8 to 11 take the same ConsentParams2 argument and differ only in the type bound as
        // target.
        8 -> SPConsentsKt.c(target as CCPAConsent, p1 as ConsentParams2)
        9 -> SPConsentsKt.b(target as GDPRConsent, p1 as ConsentParams2)
        10 -> SPConsentsKt.a(target as UsNatConsent, p1 as ConsentParams2)
        11 -> MessagesApiModelExtKt.a(target as OperatingSystemInfoParam, p1 as ConsentParams2)
        12 -> FileLister.addFileName(target as ArrayList<*>, p1 as String)
        13 -> i_2.b.d(target as i_2.b, p1 as Int)
        // Kinds 14 and 27 both take a BillingClient argument but bind different targets.
        14 -> BillingClientHelper.fetchPricesForClient(target as BillingClientHelper, p1 as BillingClient)
        15 -> HttpClient.a(target as HttpClient, p1 as Throwable)
        16 -> HttpClientConfig.b(target as HttpClientPlugin<*, *>, p1 as HttpClient)
        17 -> HttpClientKt.a(target as HttpClientEngine, p1 as Throwable)
        18 -> OkHttpEngine.d(target as ResponseBody, p1 as Throwable)
        // The argument must be a boxed Byte; an Int holding the same number fails the cast.
        19 -> CodecsKt.d(target as StringBuilder, p1 as Byte)
        20 -> PingPongKt.a(target as CompletableJob, p1 as Throwable)
        // The argument only has to implement a zero-parameter function type; its return type is
        // not checked by the cast.
        21 -> ComposableHolder.invokeAction(target as ComposableHolder, p1 as () -> Unit)
        22 -> StreamSink.writeTo(target as StreamSink, p1 as f)
        23 -> LoginActivity.handleLoginStatus(target as LoginActivity, p1 as AccountResponseStatus)
        24 -> ResetPasswordActivity.onResetStatusChanged(target as ResetPasswordActivity, p1 as AccountResponseStatus)
        // Target is the SubscriptionResult, not the PlaySubscriptionBuyer that kind 26 binds.
        25 -> PlaySubscriptionBuyer.returnResult(target as SubscriptionResult, p1 as List<*>)
        26 -> PlaySubscriptionBuyer.onPurchaseCompleted(target as PlaySubscriptionBuyer, p1 as SubscriptionResult)
        27 -> PlaySubscriptionInfo.createSubscriptionInfo(target as PlaySubscriptionInfo, p1 as BillingClient)
        28 -> g0_2.a(target as g0_2, p1 as ResultHolder)
        else -> FutureKt.a(target as CompletableFuture<*>, p1 as Throwable)
    }
}
