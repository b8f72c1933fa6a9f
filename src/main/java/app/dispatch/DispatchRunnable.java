/*
 * Packs one of twenty-seven unrelated deferred calls into a single Runnable. The constructor
 * stores two untyped operands and a kind number. Later, run switches on that kind, casts the
 * operands to the types the chosen case needs and forwards them to one method. Kinds 0 to 25 each
 * have their own case, and every other value, negative ones included, falls to the default branch.
 * Nothing checks that the operands match the kind, so a mismatch only shows up when run executes,
 * as a ClassCastException.
 */
package app.dispatch;

import aj.m_2;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.facebook.GraphRequest;
import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEvent;
import com.facebook.e;
import com.facebook.g;
import com.facebook.internal.f;
import com.facebook.login.widget.LoginButton;
import com.ixrilio.android.player.internal.control.PlayerControlView;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.common.util.concurrent.v_2;

import io.piano.android.cxense.CxenseSdk;
import io.piano.android.cxense.model.Event;

import java.util.ArrayList;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.android.HandlerContext;

import n4.s_2;

import pl.lordator.android.appcoral.view.BottomTabController;
import pl.lordator.android.appcoral.view.MenuIconLoadListener;
import pl.lordator.android.lib.apptemplate.search.SearchActivity;
import pl.lordator.android.lib.apptemplate.search.extensions.SearchActivity_AnalitycsKt;
import pl.lordator.android.lib.apptemplate.view.activity.SplashActivity;
import pl.lordator.android.lib.apptemplate.view.navigation.NavigationPresenter;
import pl.lordator.android.lib.sneak.peek.list.presentation.view.fragment.SneakPeekListFragment;
import pl.lordator.lib.sponsoring.internal.network.Downloader;
import pl.lordator.lib.sponsoring.internal.widget.AdItemLoader;

import x1.e$c;

public final class DispatchRunnable
implements Runnable {

    /**
     * Selects the branch in run; it is fixed at construction, so one instance always performs the
     * same call.
     */
    public final int kind;
    /**
     * First operand; most cases cast it to the object the call acts on, but case 24 passes it as
     * the second argument.
     */
    public final Object first;
    /**
     * Second operand; case 15 passes it on uncast, and every other case casts it first.
     */
    public final Object second;

    @Override
    public final void run() {
        Object first = this.first;
        Object second = this.second;
        // Each case returns straight away, so no branch ever falls into the next one.
        switch (this.kind) {
            case 0: {
                ConstraintTrackingWorker.c((ConstraintTrackingWorker) first, (v_2) second);
                return;
            }
            case 1: {
                CxenseSdk.a((CxenseSdk) first, (Event[]) second);
                return;
            }
            case 2: {
                PlayerControlView.a((com.ixrilio.android.player.internal.control.a_2.a_3) first, (PlayerControlView) second);
                return;
            }
            case 3: {
                HandlerContext handlerContext = (HandlerContext) second;
                HandlerContext.a((CancellableContinuation) first, handlerContext);
                return;
            }
            // Reports the job as finished with wantsReschedule set to false, so the system does
            // not schedule it again.
            case 4: {
                // the static field is read but its value is not used
                int unusedValue = JobInfoSchedulerService.a;
                ((JobInfoSchedulerService) first).jobFinished((JobParameters) second, false);
                return;
            }
            case 5: {
                s_2.a((s_2) first, (Runnable) second);
                return;
            }
            case 6: {
                LoginButton loginButton = (LoginButton) second;
                LoginButton.i((String) first, loginButton);
                return;
            }
            case 7: {
                LoginButton.h((LoginButton) first, (f) second);
                return;
            }
            case 8: {
                m_2.sendToast(((org.acra.sender.f) first).a, (String) second, 1);
                return;
            }
            // Wraps the bitmap from the second operand in a drawable built with the activity's
            // resources and sets it as the icon of the third menu item, at index 2.
            case 9: {
                BottomTabController controller = ((MenuIconLoadListener) first).controller;
                controller.bottomNavigation.getMenu().getItem(2).setIcon(new BitmapDrawable(controller.activity.getResources(), (Bitmap) second));
                return;
            }
            case 10: {
                SearchActivity_AnalitycsKt.sendSearchResultEvent((SearchActivity) first,
                        (pl.lordator.android.lib.analytics.onet.event.Event.EventBuilder) second);
                return;
            }
            case 11: {
                SplashActivity.launchIntent((SplashActivity) first, (Intent) second);
                return;
            }
            case 12: {
                NavigationPresenter.navigateTo((NavigationPresenter) first, (String) second);
                return;
            }
            case 13: {
                SneakPeekListFragment.finishRefresh((SneakPeekListFragment) first, (SwipeRefreshLayout) second);
                return;
            }
            case 14: {
                Downloader.invokeOnFail((Downloader) first, (Exception) second);
                return;
            }
            // Cases 14 and 15 split one Downloader outcome: 14 takes the failure as an Exception,
            // while 15 hands the result on without a cast, so any object type is accepted.
            case 15: {
                Downloader.invokeOnSuccess((Downloader) first, second);
                return;
            }
            case 16: {
                AdItemLoader.invokeNotifyFailListener((AdItemLoader) first, (Exception) second);
                return;
            }
            case 17: {
                AdItemLoader.invokeLoadCachedVersion((AdItemLoader) first, (String) second);
                return;
            }
            case 18: {
                e.c((Context) first, (String) second);
                return;
            }
            case 19: {
                GraphRequest.c_2.a((ArrayList) first, (g) second);
                return;
            }
            case 20: {
                com.facebook.appevents.d.d((AccessTokenAppIdPair) first, (AppEvent) second);
                return;
            }
            case 21: {
                v1.e event = (v1.e) second;
                com.facebook.appevents.d.a((AccessTokenAppIdPair) first, event);
                return;
            }
            case 22: {
                com.facebook.appevents.e logger = (com.facebook.appevents.e) second;
                com.facebook.appevents.e.a_2.b((Context) first, logger);
                return;
            }
            case 23: {
                w1.d listener = (w1.d) second;
                w1.d.a((View) first, listener);
                return;
            }
            // Argument order is reversed here: the Bundle held in second goes first and the String
            // held in first goes second, so this kind must be built with the text as the first
            // operand.
            case 24: {
                String text = (String) first;
                x1.a_2.a((Bundle) second, text);
                return;
            }
            case 25: {
                x1.e.b((x1.e) first, (e$c) second);
                return;
            }
            // Catches kind 26 and every value not listed above, so an out-of-range kind still runs
            // this call and fails on the casts unless the operands are a String and an x1.e.
            default: {
                x1.e target = (x1.e) second;
                x1.e.a((String) first, target);
                return;
            }
        }
    }

    /**
     * Operands come before the kind in the parameter list; for example new
     * DispatchRunnable(fragment, layout, 13) later calls finishRefresh(fragment, layout).
     */
    public DispatchRunnable(Object object, Object object2, int n) {
        this.kind = n;
        this.first = object;
        this.second = object2;
    }
}
