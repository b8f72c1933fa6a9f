/*
 * Reads deep-link parameters from a JSON payload or a Uri into nullable fields, picks the
 * navigation Action they call for, and starts the matching screen. init or getActionForPartialUri
 * fill the fields, then getAction checks them in a fixed priority: article uuid, tab, category,
 * view, a subscription URL while the subscription status is active, and test ad. Callers read the
 * getters, build detail or selected-article models from the uuid, and clear consumed fields with
 * the clean methods. onActionClick launches activities for SHOW_VIEW and OPEN_CATEGORY and shows
 * the subscription dialog for SHOW_SUBSCRIPTION.
 */
package pl.lordator.android.lib.apptemplate.view.navigation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrolio.logger.RingLogger;

import javax.inject.Inject;

import lombok.Getter;
import lombok.ToString;

import org.json.JSONObject;

import pl.lordator.android.lib.apptemplate.AppTemplateLogCategory;
import pl.lordator.android.lib.apptemplate.model.DetailModel;
import pl.lordator.android.lib.apptemplate.paywall.PaywallManager;
import pl.lordator.android.lib.apptemplate.view.activity.SplashActivity;
import pl.lordator.android.lib.apptemplate.view.activity.main.MainActivity;
import pl.lordator.android.lib.article.internal.ads.DeepLinkTestApp;
import pl.lordator.android.lib.paywall.subscription.status.PaywallSubscriptionDialog;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.navigation.SelectedArticle;

@ToString
public class DeepLinkNavigator {
    private static final String UTM_CAMPAIGN = "utm_campaign";
    /**
     * JSON key whose value is a link string, parsed only when the JSON itself carries no
     * navigation field.
     */
    public static final String URI_LINK = "+non_branch_link";
    private static final String TPCC = "tpcc";
    private static final String CAMPAIGN = "~campaign";

    @Getter private @Nullable String extraCategoryCodename = null;
    @Getter private @Nullable String extraViewCodename = null;
    @Getter private @Nullable String extraTabCodename = null;
    /**
     * No getter; the uuid is only read through haveDetailUuids, createDetailModel and
     * createSelectedArticle.
     */
    private @Nullable String extraUuid = null;
    @Getter private @Nullable String variant = null;
    @Getter private @Nullable String targetPromotionCampaignCode = null;
    @Getter private @Nullable String utmCampaign = null;
    @Getter private @Nullable String testAd = null;
    private PaywallManager paywallManager;

    private static final String TEST_ID_PREFIX = "?id";

    public static final String SHOW_CATEGORY = "show_category";
    public static final String SHOW_TAB = "show_tab";
    public static final String SHOW_VIEW = "show_view";
    public static final String UUID = "uuid";
    public static final String VARIANT = "variant";
    public static final String TEST_AD = "testAd";
    public static final String VALUE_OFFER_LANDING_PAGE = "offerLandingPage";

    /**
     * EMPTY comes only from getActionForPartialUri for blank input; OTHER is returned when no
     * field or rule matches.
     */
    public enum Action {
        OPEN_DETAIL,
        OPEN_TAB,
        OPEN_CATEGORY,
        SHOW_VIEW,
        SHOW_SUBSCRIPTION,
        OTHER,
        EMPTY
    }

    @Inject
    public DeepLinkNavigator(PaywallManager paywallManager) {
        RingLogger.info("DeepLinkNavigator created", AppTemplateLogCategory.DEEP_LINK);
        this.paywallManager = paywallManager;
    }

    /**
     * A null payload returns at once and leaves every field unchanged.
     */
    public void init(@Nullable JSONObject deepLinkData) {
        RingLogger.info("Init deep link navigator with params: " + deepLinkData, AppTemplateLogCategory.DEEP_LINK);
        if (deepLinkData == null) {
            return;
        }

        parseDeepLinkJson(deepLinkData);

        // When the fallback runs, parseUri overwrites variant, campaign code and utm values taken
        // from the JSON, setting them to null if the link lacks them. A missing link key gives
        // optString's empty string, which parses to a Uri with no parameters.
        if (!hasExtraNavigationToCategory()) {
            parseUri(getNormalizedUri(deepLinkData.optString(URI_LINK)));
        }

        toString();
        deepLinkData.toString();
    }

    /**
     * Parses deep link query parameters from the given uri.
     */
    public void init(@Nullable Uri uri) {
        if (uri == null) {
            return;
        }

        // Unlike the JSON path, every field except testAd is replaced unconditionally.
        parseUri(getNormalizedUri(uri.toString()));

        toString();
    }

    @NonNull
    private Uri getNormalizedUri(@NonNull String deepLinkData) {
        Uri uri = Uri.parse(deepLinkData);
        String host = uri.getHost();

        if (TextUtils.isEmpty(host)) {
            return uri;
        }

        String normalizedString = deepLinkData.replace(TEST_ID_PREFIX, "");

        return Uri.parse(normalizedString.replace(host + "/", "?"));
    }

    private void logDeepLinkData() {
        RingLogger.info("Parse deep link params - extraCategoryCodename: " + extraCategoryCodename
                + ", extraTabCodename: " + extraTabCodename
                + ", extraViewCodename: " + extraViewCodename
                + ", extraUuid: " + extraUuid
                + ", variant: " + variant
                + ", testAd:" + testAd
                + ", targetPromotionCampaignCode:" + targetPromotionCampaignCode
                + ", utm_campaign:" + utmCampaign,
            AppTemplateLogCategory.DEEP_LINK);
    }

    /**
     * The extra is the given url itself prefixed with "?show_category=".
     */
    private void openCategory(Context context, String url) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("EXTRA_DEEPLINK", "?show_category=" + url);
        context.startActivity(intent);
    }

    private void parseDeepLinkJson(@NonNull JSONObject deepLinkData) {
        // The two-argument optString returns null for a missing key, so absent keys clear their
        // fields.
        extraCategoryCodename = deepLinkData.optString(SHOW_CATEGORY, null);
        extraTabCodename = deepLinkData.optString(SHOW_TAB, null);
        extraViewCodename = deepLinkData.optString(SHOW_VIEW, null);
        extraUuid = deepLinkData.optString(UUID, null);
        variant = deepLinkData.optString(VARIANT, null);
        targetPromotionCampaignCode = deepLinkData.optString(TPCC, null);

        // "utm_campaign" wins; "~campaign" is read only when it is missing.
        utmCampaign = deepLinkData.optString(UTM_CAMPAIGN, null);
        if (utmCampaign == null) {
            utmCampaign = deepLinkData.optString(CAMPAIGN, null);
        }

        setTestAd(deepLinkData.optString(TEST_AD, null));

        logDeepLinkData();
    }

    /**
     * A missing query parameter yields null and clears that field; testAd is the exception, since
     * setTestAd ignores null.
     */
    private void parseUri(@NonNull Uri uri) {
        extraCategoryCodename = uri.getQueryParameter(SHOW_CATEGORY);
        extraTabCodename = uri.getQueryParameter(SHOW_TAB);
        extraViewCodename = uri.getQueryParameter(SHOW_VIEW);
        extraUuid = uri.getQueryParameter(UUID);
        variant = uri.getQueryParameter(VARIANT);
        targetPromotionCampaignCode = uri.getQueryParameter(TPCC);
        utmCampaign = uri.getQueryParameter(UTM_CAMPAIGN);
        setTestAd(uri.getQueryParameter(TEST_AD));

        if (hasExtraNavigationToCategory()) {
            uri.toString();
        }
    }

    /**
     * Restarts through SplashActivity with the url as intent data, so the link goes through
     * startup handling again.
     */
    private void showView(Context context, String deepLinkUrl) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.setData(Uri.parse(deepLinkUrl));
        context.startActivity(intent);
    }

    /**
     * Clearing a consumed field lets the next getAction call fall through to the next rule in its
     * priority.
     */
    public void cleanExtraCategoryCodename() {
        extraCategoryCodename = null;
    }

    public void cleanExtraTabCodename() {
        extraTabCodename = null;
    }

    public void cleanExtraViewCodename() {
        extraViewCodename = null;
    }

    public void cleanSelectedArticle() {
        extraUuid = null;
    }

    /**
     * The article id is null when no uuid was parsed; the model is always marked as coming from a
     * deep link.
     */
    public DetailModel createDetailModel() {
        return new DetailModel.Builder()
                .articleId(extraUuid)
                .isFromDeepLink(true)
                .build();
    }

    public SelectedArticle createSelectedArticle() {
        SelectedArticle article = new SelectedArticle();
        article.setArticleId(extraUuid);
        return article;
    }

    /**
     * First match wins: with both uuid and tab set the result is OPEN_DETAIL, and a test ad maps
     * to SHOW_VIEW only when no earlier rule matched. The subscription rule needs a non-null url
     * that the paywall manager recognises and an active subscription status.
     */
    public Action getAction(String deepLinkUrl) {
        if (haveDetailUuids()) {
            return Action.OPEN_DETAIL;
        } else if (!TextUtils.isEmpty(extraTabCodename)) {
            return Action.OPEN_TAB;
        } else if (!TextUtils.isEmpty(extraCategoryCodename)) {
            return Action.OPEN_CATEGORY;
        } else if (!TextUtils.isEmpty(extraViewCodename)) {
            return Action.SHOW_VIEW;
        } else if (deepLinkUrl != null && paywallManager.isSubscriptionUrl(deepLinkUrl)
            && paywallManager.getSubscriptionStatus().getValue().isActive()) {
            return Action.SHOW_SUBSCRIPTION;
        } else if (!TextUtils.isEmpty(testAd)) {
            return Action.SHOW_VIEW;
        }
        return Action.OTHER;
    }

    /**
     * Null or empty input returns EMPTY without touching any field.
     */
    public Action getActionForPartialUri(@Nullable String deepLinkUrl) {
        if (TextUtils.isEmpty(deepLinkUrl)) {
            return Action.EMPTY;
        }
        Uri uri = Uri.parse(deepLinkUrl);
        // A bare string such as "show_tab=home" has no query, so it is reparsed as
        // "?show_tab=home"; the tab becomes "home" and getAction returns OPEN_TAB.
        if (uri.getQuery() == null) {
            uri = Uri.parse("?" + deepLinkUrl);
        }
        parseUri(uri);
        toString();
        return getAction(deepLinkUrl);
    }

    /**
     * Variant, campaign code and utm values do not count here, so a link carrying only those is
     * not treated as navigation.
     */
    public boolean hasExtraNavigationToCategory() {
        return !TextUtils.isEmpty(extraCategoryCodename) ||
                !TextUtils.isEmpty(extraTabCodename) ||
                !TextUtils.isEmpty(extraViewCodename) ||
                !TextUtils.isEmpty(testAd) ||
                haveDetailUuids();
    }

    public boolean haveDetailUuids() {
        return !TextUtils.isEmpty(extraUuid);
    }

    /**
     * Actions other than these three do nothing here, and SHOW_SUBSCRIPTION needs a non-null
     * dialog.
     */
    public void onActionClick(@NonNull Context context, @NonNull DeepLinkNavigator.Action action, @NonNull String url, @Nullable PaywallSubscriptionDialog paywallSubscriptionDialog) {
        switch (action) {
            case SHOW_VIEW:
                showView(context, url);
                break;
            case OPEN_CATEGORY:
                openCategory(context, url);
                break;
            case SHOW_SUBSCRIPTION:
                paywallSubscriptionDialog.showDialog();
                break;
        }
    }

    /**
     * A null value is ignored, so a test ad stays set until a non-null one replaces it; each new
     * value is also passed to DeepLinkTestApp.INSTANCE.
     */
    public void setTestAd(@Nullable String testAd) {
        if (testAd != null) {
            this.testAd = testAd;
            DeepLinkTestApp.INSTANCE.setTestApp(testAd);
        }
    }

    public void setExtraTabCodename(@Nullable String extraTabCodename) {
        this.extraTabCodename = extraTabCodename;
    }
}
