/*
 * Lets the user turn pushes on or skip, then closes in both cases. Tapping turn-on asks for the
 * notification permission only on Android 13 and later when it is not yet granted; otherwise it
 * goes straight to the granted path. Both paths end in onPermissionResult, which enables and
 * registers pushes only when granted and always finishes the screen. The skip button just
 * finishes, leaving push settings as they were.
 */
package pl.lordator.android.lib.apptemplate.view.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import javax.inject.Inject;

import pl.lordator.android.lib.apptemplate.R;
import pl.lordator.android.lib.apptemplate.internal.AppSettingsProvider;
import pl.lordator.android.lib.apptemplate.internal.push.PushManager;
import pl.lordator.android.lib.apptemplate.ioc.Injector;

/**
 * Shown once on a fresh install, over the main screen: the user turns pushes on (granting the
 * notification permission where the system asks for it) or skips, and the screen closes.
 */
public class PushOnboardingActivity extends AppCompatActivity {

    @Inject
    AppSettingsProvider appSettingsProvider;

    @Inject
    PushManager pushManager;

    /**
     * Registered as a field initializer because the Activity Result API refuses registration once
     * the activity has reached STARTED; the user's answer is routed to onPermissionResult.
     */
    private final ActivityResultLauncher<String> permissionLauncher =
        registerForActivityResult(new ActivityResultContracts.RequestPermission(), this::onPermissionResult);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        Injector.obtain().component().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding_push);
        findViewById(R.Ids.push_skip_button).setOnClickListener(view -> finish());
        findViewById(R.Ids.push_turn_on_button).setOnClickListener(view -> onTurnOnClicked());
    }

    private void onTurnOnClicked() {
        // Below API 33 (TIRAMISU) POST_NOTIFICATIONS needs no runtime grant, so that case, like an
        // already granted permission, takes the granted path without a dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        } else {
            onPermissionResult(true);
        }
    }

    /**
     * Pushes stay off when the user refused the permission.
     */
    private void onPermissionResult(boolean granted) {
        if (granted) {
            pushManager.setPushEnabled(true);
            pushManager.register();
        }
        finish();
    }
}
