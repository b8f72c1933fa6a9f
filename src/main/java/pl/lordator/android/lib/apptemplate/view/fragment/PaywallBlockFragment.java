/*
 * Hosts a payment block web view inside a fragment, built from a template URL passed in its
 * arguments, and routes what happens inside that block to a delegate or to the subscription
 * presenter. onCreate injects dependencies, reads the URL and attaches itself as the presenter's
 * view; onCreateView inflates the layout and adds a fresh PaymentBlockView; onViewCreated hides
 * its progress bar and renders the URL with the paywall's template headers. Login, register,
 * close, visibility and refresh callbacks go to the delegate, while purchase clicks are logged and
 * passed to the presenter. onDestroy releases the block view and the presenter.
 */
package pl.lordator.android.lib.apptemplate.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import pl.lordator.android.lib.apptemplate.R;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;
import pl.lordator.android.lib.apptemplate.databinding.FragmentPaywallBlockBinding;
import pl.lordator.android.lib.apptemplate.internal.ArticleBridge;
import pl.lordator.android.lib.apptemplate.internal.account.Account;
import pl.lordator.android.lib.apptemplate.internal.analytics.PaywallAnalytics;
import pl.lordator.android.lib.apptemplate.ioc.Injector;
import pl.lordator.android.lib.apptemplate.paywall.subscription.SubscriptionPresenter;
import pl.lordator.android.lib.apptemplate.paywall.subscription.SubscriptionView;
import pl.lordator.android.lib.article.internal.DeepLinkAction;
import pl.lordator.android.lib.article.paywall.PaywallWebViewRouter;
import pl.lordator.android.lib.article.presentation.model.block.PaymentBlockModel;
import pl.lordator.android.lib.article.presentation.view.component.block.PaymentBlockView;
import pl.lordator.android.lib.paywall.Paywall;

public class PaywallBlockFragment extends Fragment implements PaywallWebViewRouter, SubscriptionView {

    /**
     * Argument key under which create stores the template URL and onCreate reads it back.
     */
    private static final String EXTRA_TEMPLATE_URL = "EXTRA_TEMPLATE_URL";

    /**
     * Passes the URL through the fragment arguments rather than a constructor, so it is still
     * available when the system re-creates the fragment from its saved arguments.
     */
    public static PaywallBlockFragment create(@NonNull final String templateUrl) {
        PaywallBlockFragment fragment = new PaywallBlockFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_TEMPLATE_URL, templateUrl);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * These injected fields are package-private so the generated members injector in this package
     * can assign them, and they stay null until onCreate runs the injector.
     */
    @Inject
    SubscriptionPresenter subscriptionPresenter;
    @Inject
    AppTemplateApplicationConfiguration.AppConfiguration appConfiguration;
    @Inject
    Account account;
    @Inject
    Paywall paywall;
    @Inject
    PaywallAnalytics paywallAnalytics;

    @Inject
    ArticleBridge articleBridge;

    /**
     * Stays null when the fragment has no arguments, and onViewCreated then renders with a null
     * payment URL.
     */
    private String templateUrl;

    private PaymentBlockView paymentBlockView;
    private LinearLayoutCompat layoutContainer;

    /**
     * Must be set through setDelegate before the block view raises login, register, close,
     * visibility or refresh events, because those callbacks call it directly.
     */
    private PaywallBlockFragmentDelegate delegate;

    @Nullable
    @Override
    public Object getPaywallViewData() {
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first because the lines below use subscriptionPresenter.
        Injector.obtain().component().inject(this);
        final Bundle args = getArguments();
        if (args != null) {
            templateUrl = args.getString(EXTRA_TEMPLATE_URL);
        }
        subscriptionPresenter.setView(this);
    }

    @Nullable
    @Override
    public View onCreateView(@androidx.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        FragmentPaywallBlockBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_paywall_block, container, false);
        layoutContainer = binding.paywallFragmentBlockContainer;
        addPaymentBlock(layoutContainer);
        return binding.getRoot();
    }

    /**
     * Destroys any earlier block view before making a new one, so a repeated onCreateView does not
     * leave the old web view alive; the new view fills the container, since -1 for both sizes is
     * MATCH_PARENT.
     */
    private void addPaymentBlock(LinearLayoutCompat layoutContainer) {
        if (paymentBlockView != null) {
            paymentBlockView.destroy();
        }
        paymentBlockView = new PaymentBlockView(layoutContainer.getContext());
        paymentBlockView.setDarkThemeEnabled(appConfiguration.isDarkThemeEnabled());
        paymentBlockView.setPaywallWebViewRouter(this);
        paymentBlockView.matchWebViewWithParent();
        layoutContainer.addView(paymentBlockView, -1, -1);
    }

    @Override
    public void onCustomWebViewEvent(@androidx.annotation.NonNull Map<String, ?> map) {
    }

    @Override
    public void onDestroy() {
        // The view is nulled after destroy so a later addPaymentBlock or onViewCreated does not
        // touch the destroyed instance.
        if (paymentBlockView != null) {
            paymentBlockView.destroy();
            paymentBlockView = null;
        }
        // The presenter is released before super.onDestroy and nulled, so a repeated onDestroy
        // skips it.
        if (subscriptionPresenter != null) {
            subscriptionPresenter.destroy();
            subscriptionPresenter = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDeviceManagementCloseButtonClicked() {
        delegate.onDeviceManagementCloseButtonClicked();
    }

    @Override
    public void onLoadContentError() {
    }

    @Override
    public void onLoginButtonClicked(boolean isNativeEnabled, @androidx.annotation.NonNull String jsonLoginModel, @androidx.annotation.NonNull List<? extends DeepLinkAction> deepLinkActions) {
        delegate.onPaywallLoginButtonClicked();
    }

    @Override
    public void onPageCloseButtonClicked() {
        delegate.onPageCloseButtonClicked();
    }

    @Override
    public void onPaywallVisibleToUser(@androidx.annotation.NonNull String url, int contentHeight) {
        delegate.onPaywallVisibleToUser();
    }

    @Override
    public void onPurchaseButtonClicked(@androidx.annotation.NonNull String productId) {
        // The analytics event is logged even with no attached activity; the purchase needs the
        // activity, so it is skipped when getActivity returns null.
        paywallAnalytics.onPurchaseButtonClicked(productId, "other");
        if (getActivity() != null) {
            subscriptionPresenter.buy(getActivity(), productId, "other");
        }
    }

    @Override
    public void onRefreshPaidContent(boolean updatePaywall) {
    }

    @Override
    public void onRegisterButtonClicked(@androidx.annotation.NonNull String jsonLoginModel, @androidx.annotation.NonNull List<? extends DeepLinkAction> deepLinkActions) {
        delegate.onPaywallRegisterButtonClicked();
    }

    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (paymentBlockView != null) {
            // Hides the block's own progress bar before rendering; the id comes from the article
            // library's resources, where the view's layout lives.
            View loader = paymentBlockView.findViewById(pl.lordator.android.lib.article.R.id.progress_bar);
            if (loader != null) {
                loader.setVisibility(View.INVISIBLE);
            }
            // Built from the URL read in onCreate and the headers the paywall returns at this
            // moment.
            PaymentBlockModel paymentBlockModel =
                    PaymentBlockModel.builder()
                            .paymentUrl(templateUrl)
                            .templateHeaders(paywall.getTemplateHeaders())
                            .build();
            paymentBlockView.render(paymentBlockModel);
        }
    }

    @Override
    public void onWebLinkClicked(final @NonNull String url) {
        // Opens the link as an article only while attached to an activity; otherwise the click is
        // dropped.
        if (getActivity() != null) {
            articleBridge.openArticleFromUrl(getActivity(), url, "");
        }
    }

    @Override
    public void refreshPayableContent() {
        delegate.refreshPayableContent();
    }

    @Override
    public void refreshSuccessPage() {
        delegate.refreshSuccessPage();
    }

    /**
     * Accepts null, but the forwarding callbacks need a non-null delegate at the time they run.
     */
    public void setDelegate(final @Nullable PaywallBlockFragmentDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void showError(@androidx.annotation.NonNull Object error) {
    }

}
