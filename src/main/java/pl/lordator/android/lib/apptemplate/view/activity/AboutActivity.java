/*
 * Shows the about screen: app name, version text, two logos that open web pages, and text supplied
 * by AboutTextViewPresenter. onCreate inflates the data-binding layout and has the component
 * inject the analytics, configuration and presenter fields. It then wires the views and, last,
 * registers the back-press listener. Both the system back action and the toolbar home item log an
 * OTHER_ACTIVITY_BACK event before finishing.
 */
package pl.lordator.android.lib.apptemplate.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import javax.inject.Inject;

import pl.lordator.android.lib.analytics.onet.OnetAnalytics;
import pl.lordator.android.lib.analytics.onet.event.Event;
import pl.lordator.android.lib.apptemplate.R;
import pl.lordator.android.lib.apptemplate.configuration.AppTemplateApplicationConfiguration;
import pl.lordator.android.lib.apptemplate.databinding.ActivityAboutBinding;
import pl.lordator.android.lib.apptemplate.internal.util.BackPressedDispatcherKt;
import pl.lordator.android.lib.apptemplate.ioc.Injector;
import pl.lordator.android.lib.apptemplate.view.AboutView;
import pl.lordator.android.lib.apptemplate.view.activity.main.ApplicationNameContainer;
import pl.lordator.android.lib.apptemplate.view.presenter.AboutTextViewPresenter;
import pl.lordator.android.lib.article.util.InsetUtilsKt;

import rx.functions.Action1;

public class AboutActivity extends AppCompatActivity implements ApplicationNameContainer.OnAppNameActionListener, AboutView {

    @Inject
    OnetAnalytics onetAnalytics;
    @Inject
    AppTemplateApplicationConfiguration.AppConfiguration appConfiguration;
    @Inject
    AboutTextViewPresenter aboutTextViewPresenter;
    /**
     * Null until onCreate inflates the layout; every view access goes through it, so nothing may
     * touch it earlier.
     */
    private ActivityAboutBinding binding = null;

    public static Intent createIntent(@NonNull Activity activity) {
        return new Intent(activity, AboutActivity.class);
    }

    private void initialize() {
        initializeToolbar(binding.toolbar);
        binding.aboutAppName.setText(getResources().getString(R.string.app_name));
            // Version name and code are joined as name (code); for example, 3.2 and 57 give 3.2
            // (57).
            binding.aboutAppVersion.setText(appConfiguration.getApplicationVersion() + " (" + appConfiguration.getApplicationVersionCode() + ")");
        binding.aboutApp.setOnToolbarActionListener(this);
        binding.raspTechLogo.setOnClickListener(view -> openInBrowser("https://labs.example"));
        binding.ringLogo.setOnClickListener(view -> openInBrowser("https://studio.example/"));
        // The view is set before initialize() so the presenter already has its target when it
        // starts.
        aboutTextViewPresenter.setView(this);
        aboutTextViewPresenter.initialize();
        applyInsets();
    }

    private void initializeComponent() {
        Injector.obtain().component().inject(this);
    }

    /**
     * The navigation icon is set before the toolbar becomes the support action bar. The action bar
     * may be null, so the up arrow and hidden title are applied only when it is present.
     */
    private void initializeToolbar(@NonNull Toolbar toolbar) {
        toolbar.setNavigationIcon(R.drawable.ic_action_back);
        setSupportActionBar(toolbar);

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    public View getToolbarView() {
        return binding.mainLayout;
    }

    /**
     * Runs the supplied action with this activity as its argument.
     */
    @Override
    public void onAppNameActionInvoked(@NonNull Action1<Activity> invoker) {
        invoker.call(this);
    }

    public void onBackButtonClicked() {
        trackBack();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflation must come first and injection second, because initialize() reads both the
        // views and the injected fields.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about);
        initializeComponent();
        initialize();
        BackPressedDispatcherKt.registerBackPressedListener(this, this::onBackButtonClicked);
    }

    /**
     * Only the home item logs and finishes, yet true is returned for every item, so none is passed
     * on as unhandled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            trackBack();
            finish();
        }
        return true;
    }

    @Override
    public void showError(@NonNull Object throwable) {
    }

    /**
     * If no installed activity can handle ACTION_VIEW for the URL, resolveActivity returns null
     * and nothing happens, so startActivity is never called without a handler.
     */
    public void openInBrowser(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    private void trackBack() {
        onetAnalytics.trackEvent(Event.builder()
                .name("OTHER_ACTIVITY_BACK")
                .build()
        );
    }

    private void applyInsets() {
        InsetUtilsKt.applyTopInsetPadding(binding.appBarLayout);
        InsetUtilsKt.applyBottomInsetPadding(binding.rootLayout, false);
    }
}
