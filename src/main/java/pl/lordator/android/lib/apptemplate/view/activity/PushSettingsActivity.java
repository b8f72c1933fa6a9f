/*
 * Sets up a toolbar with a back icon as the support action bar and hides its title. Both the
 * toolbar's up button and a system back press end in onBackButtonClicked, which records an
 * analytics event and closes the screen. The analytics field is injected before super.onCreate, so
 * it is set before any back press can arrive.
 */
package pl.lordator.android.lib.apptemplate.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import javax.inject.Inject;

import pl.lordator.android.lib.analytics.onet.OnetAnalytics;
import pl.lordator.android.lib.analytics.onet.event.Event;
import pl.lordator.android.lib.apptemplate.R;
import pl.lordator.android.lib.apptemplate.internal.util.BackPressedDispatcherKt;
import pl.lordator.android.lib.apptemplate.ioc.Injector;

/**
 * The push settings screen, opened from the burger menu; its layout holds the settings fragment.
 */
public class PushSettingsActivity extends AppCompatActivity {

    @Inject
    OnetAnalytics onetAnalytics;

    @NonNull
    public static Intent createIntent(@NonNull Context context) {
        return new Intent(context, PushSettingsActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        Injector.obtain().component().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_push);
        final Toolbar toolbar = findViewById(R.Ids.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_action_back);
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, so the up arrow and hidden title apply only when it
        // is present.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // onBackButtonClicked is registered for system back presses, so they send the same event
        // as the up arrow before finishing.
        BackPressedDispatcherKt.registerBackPressedListener(this, this::onBackButtonClicked);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Every menu item is reported as handled by returning true, but only home acts.
        if (item.getItemId() == android.R.id.home) {
            onBackButtonClicked();
        }
        return true;
    }

    public void onBackButtonClicked() {
        onetAnalytics.trackEvent(Event.builder().name("OTHER_ACTIVITY_BACK").build());
        finish();
    }
}
