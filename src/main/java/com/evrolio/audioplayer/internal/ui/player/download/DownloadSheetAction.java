/*
 * A Function0 callback that takes no arguments and calls one of five functions with five captured
 * objects, chosen by mode. Two typed constructors fix mode 0, the download button click, and mode
 * 1, confirming a sleep timer selection. The general constructor takes an explicit mode for the
 * remaining ConsentWebView and ServiceImpl targets. invoke reads each object back from the field
 * it was stored in, so the order of the target's parameters depends on which constructor placed
 * what where.
 */
package com.evrolio.audioplayer.internal.ui.player.download;

import android.content.Context;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.evrolio.audioplayer.internal.ui.AudioPlayerViewModel;
import com.evrolio.audioplayer.internal.ui.common.PickerState;
import com.evrolio.audioplayer.internal.ui.timer.SleepTimerBottomSheetKt;
import com.lorrefen.cmplibrary.core.web.ConsentWebView;
import com.lorrefen.cmplibrary.data.ServiceImpl;
import com.lorrefen.cmplibrary.data.network.model.optimized.MessagesParamReq;
import com.lorrefen.cmplibrary.exception.CampaignType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.HttpUrl;

import org.json.JSONObject;

public final class DownloadSheetAction implements Function0 {
    /**
     * The field names do not describe what they hold. For example, sheetState holds the view model
     * in modes 0 and 1, and scope holds a State in mode 0 but a SheetState in mode 1.
     */
    public final Object second;
    public final Object state;
    public final Object scope;
    public final Object sheetState;
    public final Object context;
    public final int mode;

    /**
     * Stores its arguments as state, second, scope, sheetState and context, in that order, with
     * the mode last. Its callers must order the objects to fit the casts of the mode they pass.
     */
    public DownloadSheetAction(Object object, Object object2, Object object3, Object object4, Object object5, int n) {
        this.mode = n;
        this.state = object;
        this.second = object2;
        this.scope = object3;
        this.sheetState = object4;
        this.context = object5;
    }

    /**
     * The view model goes into sheetState, and the second and third State into second and scope.
     * invoke reads them back so the download click receives state, view model, context, state2 and
     * state3.
     */
    public DownloadSheetAction(State state, AudioPlayerViewModel audioPlayerViewModel, Context context, State state2, State state3) {
        this.mode = 0;
        this.state = state;
        this.sheetState = audioPlayerViewModel;
        this.context = context;
        this.second = state2;
        this.scope = state3;
    }

    /**
     * The coroutine scope goes into second, the view model into sheetState, the SheetState into
     * scope, and the MutableState into context. This keeps the target's order: picker, coroutine
     * scope, view model, sheet state, mutable state.
     */
    public DownloadSheetAction(PickerState pickerState, CoroutineScope coroutineScope, AudioPlayerViewModel audioPlayerViewModel, SheetState sheetState, MutableState mutableState) {
        this.mode = 1;
        this.state = pickerState;
        this.second = coroutineScope;
        this.sheetState = audioPlayerViewModel;
        this.scope = sheetState;
        this.context = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                return DownloadButtonKt.downloadClickAction((State)this.state, (AudioPlayerViewModel)this.sheetState, (Context)this.context, (State)this.second, (State)this.scope);
            }
            case 1: {
                return SleepTimerBottomSheetKt.confirmSelection((PickerState)this.state, (CoroutineScope)this.second, (AudioPlayerViewModel)this.sheetState, (SheetState)this.scope, (MutableState)this.context);
            }
            case 2: {
                // Mode 2: state is the ConsentWebView, second and context are Strings, scope is an
                // HttpUrl, and sheetState is a CampaignType.
                return ConsentWebView.c((ConsentWebView)this.state, (String)this.second, (HttpUrl)this.scope, (CampaignType)this.sheetState, (String)this.context);
            }
            case 3: {
                // Mode 3 uses the same five fields with different types than mode 2: second is the
                // CampaignType, sheetState a String, and context a JSONObject.
                return ConsentWebView.b((ConsentWebView)this.state, (CampaignType)this.second, (HttpUrl)this.scope, (String)this.sheetState, (JSONObject)this.context);
            }
        }
        // Reached by mode 4 and any other value outside 0 to 3. Here second and context are
        // functions and scope is the request parameters.
        return ServiceImpl.a((ServiceImpl)this.state, (Function2)this.second, (MessagesParamReq)this.scope, (Function1)this.sheetState, (Function0)this.context);
    }
}
