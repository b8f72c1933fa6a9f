/*
 * Bundles one of five zero-argument callbacks into a single Function0. The constructor stores four
 * captured values and an integer mode. invoke switches on that mode, casts the four values to the
 * types its target expects, calls one static function with them and returns its result. The mode
 * decides both the target and how each stored Object is read, so a caller must pair the mode with
 * arguments in the matching order.
 */
package com.evrolio.audioplayer.internal.ui.context_menu;

import android.content.Context;

import androidx.compose.material3.SheetState;

import com.evrolio.audioplayer.internal.ui.AudioPlayerViewModel;
import com.lorrefen.cmplibrary.SpConsentLibImpl;
import com.lorrefen.cmplibrary.core.web.CampaignModel;
import com.lorrefen.cmplibrary.core.web.ConsentWebView;
import com.lorrefen.cmplibrary.core.web.IConsentWebView;
import com.lorrefen.cmplibrary.data.local.DataStorageCcpa;
import com.lorrefen.cmplibrary.data.local.DataStorageGdpr;
import com.lorrefen.cmplibrary.data.local.DataStorageUSNat;
import com.lorrefen.cmplibrary.exception.CampaignType;
import com.lorrefen.cmplibrary.util.SpUtils;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.HttpUrl;

public final class ContextMenuAction implements Function0 {
    /**
     * Mode selector fixed at construction. Values 0 to 3 pick a numbered case, and every other
     * value, negative ones included, falls through to the default SpUtils.b call.
     */
    public final int n;
    public final Object ignored2;
    public final Object ignored3;
    public final Object ignored4;
    public final Object ignored5;

    public ContextMenuAction(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.n = i;
        this.ignored2 = obj;
        this.ignored3 = obj2;
        this.ignored4 = obj3;
        this.ignored5 = obj4;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The casts run only when invoke is called, so a value of the wrong type for the chosen
        // mode is not caught at construction and raises ClassCastException here. The same field
        // changes meaning with the mode: ignored2 is read as an IConsentWebView in mode 1 but as a
        // CampaignModel in mode 3.
        switch (this.n) {
            case 0:
                return ContextMenuBottomSheetKt.onMenuItemClick((CoroutineScope) this.ignored2, (SheetState) this.ignored3, (AudioPlayerViewModel) this.ignored4, (ContextMenuItem) this.ignored5);
            case 1:
                return SpConsentLibImpl.JSReceiverDelegate.b((IConsentWebView) this.ignored2, (CampaignModel) this.ignored3, (HttpUrl) this.ignored4, (CampaignType) this.ignored5);
            case 2:
                return SpConsentLibImpl.JSReceiverDelegate.d((SpConsentLibImpl) this.ignored2, (IConsentWebView) this.ignored3, (CampaignModel) this.ignored4, (CampaignType) this.ignored5);
            case 3:
                return ConsentWebView.d((CampaignModel) this.ignored2, (ConsentWebView) this.ignored3, (CampaignType) this.ignored4, (HttpUrl) this.ignored5);
            default:
                return SpUtils.b((Context) this.ignored2, (DataStorageGdpr) this.ignored3, (DataStorageCcpa) this.ignored4, (DataStorageUSNat) this.ignored5);
        }
    }
}
