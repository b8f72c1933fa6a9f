/*
 * One adapter type serves many unrelated callback interfaces, from RxJava functions to Firebase
 * In-App Messaging listeners, an ad-state listener and a retry-button callback. It stores one
 * untyped target and a kind, and each method casts target to the type its interface needs, so an
 * instance works only for the methods that match what it was built with. apply_2 and call_2 choose
 * their meaning by kind, while the other methods ignore kind.
 */
package pl.lordator.android.lib.apptemplate.view.fragment.magazine;

import android.util.Pair;

import com.google.firebase.inappmessaging.internal.MetricsLoggerClient;
import com.google.firebase.inappmessaging.internal.ProgramaticContextualTriggers;
import com.google.firebase.inappmessaging.internal.injection.modules.ProgrammaticContextualTriggerFlowableModule;
import com.google.firebase.inappmessaging.internal.injection.modules.TransportClientModule;

import java.util.List;

import org.acra.config.CoreConfiguration;

import pl.lordator.android.lib.apptemplate.configuration.SneakPeekListDecorator;
import pl.lordator.android.lib.apptemplate.view.fragment.news.ads.AdModel;
import pl.lordator.android.lib.apptemplate.view.fragment.news.ads.AdView;
import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.article.interactor.GetEmbededHtmlUseCase;
import pl.lordator.android.lib.article.presentation.model.ArticleModel;
import pl.lordator.android.lib.article.presentation.view.component.inflater.StaticViewsFactory;
import pl.lordator.android.lib.errorview.RetryButtonCallback;
import pl.lordator.android.lib.onetkonto.account.AccountDashboardActivity;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel;
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.controller.ImageUrlController;

import rx.functions.Func1;

import ui.a_2;

public final class MagazineListenerAdapter implements Func1, x.g, AdModel.AdStateListener, RetryButtonCallback, aj.i_2, sc.g,
        ProgramaticContextualTriggers.Listener, MetricsLoggerClient.EngagementMetricsLoggerInterface {
    /**
     * Its runtime type must match the method that will be called; a mismatch shows up as a
     * ClassCastException at call time, not at construction.
     */
    public final Object target;
    public final int kind;

    public MagazineListenerAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void logEvent(byte[] bArr) {
        TransportClientModule.a((c7.h) this.target, bArr);
    }

    @Override
    public void onAdStateChanged(AdModel.AdState adState) {
        AdView.relayAdStateChanged((AdView) this.target, adState);
    }

    /**
     * Here target is the configuration and the argument performs the check, the reverse of most
     * methods in this class.
     */
    @Override
    public boolean apply(Object obj) {
        return ((a_2) obj).enabled((CoreConfiguration) this.target);
    }

    @Override
    public Object apply_2(Object obj) {
        switch (this.kind) {
            case 1:
                return ((ImageUrlController) this.target).changeImageUrlToOcdnSize((BaseSneakPeekModel) obj);
            // Every kind other than 1 reaches this branch, which needs a StaticViewsFactory target
            // and a Pair argument.
            default:
                return StaticViewsFactory.createSectionViewFrom((StaticViewsFactory) this.target, (Pair) obj);
        }
    }

    @Override
    public Object call_2(Object obj) {
        switch (this.kind) {
            case 0:
                return ((SneakPeekListDecorator) this.target).onBaseSneakPeekListReceived((List) obj);
            case 3:
                return ((ArticleConfiguration.ArticleMapper) this.target).map((ArticleModel) obj);
            // Every kind except 0 and 3, for example 1 or 2, lands here: target is then the
            // Object[] of values used to fill the placeholders in the String argument.
            default:
                return GetEmbededHtmlUseCase.fillPlaceholders((String) obj, (Object[]) this.target);
        }
    }

    /**
     * The Rx call is routed through call_2, so its result also depends on kind.
     */
    @Override
    public Object call(Object obj) {
        return call_2(obj);
    }

    @Override
    public void subscribe(sc.f emitter) {
        ProgrammaticContextualTriggerFlowableModule.b((ProgrammaticContextualTriggerFlowableModule) this.target, emitter);
    }

    /**
     * Here target is the emitter itself, while subscribe casts target to the module, so one
     * instance can fill only one of these two roles.
     */
    @Override
    public void onEventTrigger(String str) {
        ProgrammaticContextualTriggerFlowableModule.a((sc.f) this.target, str);
    }

    @Override
    public void onRetryButtonClicked() {
        AccountDashboardActivity.retryFetch((AccountDashboardActivity) this.target);
    }
}
