/*
 * Puts 24 value-producing calls behind the parameterless Function0 interface, so code written
 * against a Kotlin function type can defer a lookup until invoke is called. The only state is the
 * index set in the constructor. invoke switches on it each time and makes the chosen call again,
 * caching nothing.
 */
package pl.lordator.android.lib.apptemplate;

import kotlin.jvm.functions.Function0;

import pl.lordator.android.appcoral.configuration.push.bulk_label.JallaVoBulkLabelsRepository;
import pl.lordator.android.lib.apptemplate.internal.account.AccountMediator;
import pl.lordator.android.lib.apptemplate.internal.push.PushLibrary;
import pl.lordator.android.lib.apptemplate.list.BaseArticleListActivity;
import pl.lordator.android.lib.article.internal.ads.DfpAdData;
import pl.lordator.android.lib.article.internal.ads.XandrAdData;
import pl.lordator.android.lib.onetkonto.OnetKonto;
import pl.lordator.android.lib.onetkonto.network.api.CoroutineScope_ApiCallKt;
import pl.lordator.android.lib.paywall.PaywallKt;

import provider.ValueProvider;

import app.theme.ExtendedColorsKt;
import app.theme.DarkThemeColors;
import app.theme.LightThemeColors;

import app.gradient.DarkGradientsProvider;
import app.gradient.LightGradientsProvider;

import values.ValueFactory;

import defaults.DefaultValues;

// Supplies the value selected by the index given at construction.
public final class IndexedSupplier implements Function0 {
    /**
     * Set once at construction: 0 to 22 select named calls, and any other value, negatives
     * included, takes the default branch.
     */
    public final int index;

    /**
     * Implementing the raw Function0 makes the return type Object, so callers must cast the result
     * to the type of the selected call, and a wrong cast fails only at the caller.
     */
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return AppVersion.currentVersionCode();
            case 1:
                return AccountMediator.provideDefault();
            case 2:
                return PushLibrary.registerCompleted();
            case 3:
                return PushLibrary.unregisterCompleted();
            case 4:
                return DfpAdData.createEventHandler();
            case 5:
                return XandrAdData.createEventHandler();
            case 6:
                return OnetKonto.provideLogCategory();
            case 7:
                return CoroutineScope_ApiCallKt.unit();
            case 8:
                return PaywallKt.getLogCategoryInstance();
            case 9:
                return ValueProvider.provide();
            case 10:
                return ExtendedColorsKt.defaultColors();
            case 11:
                return DarkThemeColors.darkThemeColors();
            case 12:
                return LightThemeColors.lightThemeColors();
            case 13:
                return BaseArticleListActivity.createEventHandler();
            case 14:
                return DarkGradientsProvider.getGradients();
            case 15:
                return LightGradientsProvider.getGradients();
            case 16:
                return com.facebook.fresco.animation.bitmap.preparation.ondemandanimation.a_2.b();
            case 17:
                return ValueFactory.create();
            case 18:
                return JallaVoBulkLabelsRepository.createDefault();
            case 19:
                return DefaultValues.firstValue();
            case 20:
                return DefaultValues.secondValue();
            case 21:
                return DefaultValues.thirdValue();
            case 22:
                return DefaultValues.fourthValue();
            // Index 23, 100 or -1 all land here, so an out-of-range index yields fifthValue
            // instead of an error.
            default:
                return DefaultValues.fifthValue();
        }
    }

    public IndexedSupplier(int index) {
        this.index = index;
    }
}
