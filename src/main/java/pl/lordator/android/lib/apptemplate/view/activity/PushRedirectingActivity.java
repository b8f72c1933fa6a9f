/*
 * Builds the intent a push notification starts, and when started logs the push's id, title and
 * link, hands a non-null link to the URL handler to open in a new system window, and finishes at
 * once. The handler is injected before super.onCreate, so it is set by the time the link is read.
 */
package pl.lordator.android.lib.apptemplate.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.evrolio.logger.RingLogger;

import javax.inject.Inject;

import pl.lordator.android.lib.apptemplate.AppTemplateLogCategory;
import pl.lordator.android.lib.apptemplate.internal.MainUrlHandler;
import pl.lordator.android.lib.apptemplate.ioc.Injector;

/**
 * Opens a push's link in the system's browser and closes at once; it shows nothing itself.
 */
public class PushRedirectingActivity extends AppCompatActivity {

    private static final String EXTRA_PUSH_ID = "push_id";
    private static final String EXTRA_TITLE = "push_title";
    private static final String EXTRA_URL = "push_url";

    @Inject
    MainUrlHandler mainUrlHandler;

    @NonNull
    public static Intent createIntentFromPush(@NonNull Context context, @Nullable String pushId, @Nullable String title, @Nullable String url) {
        // FLAG_ACTIVITY_NEW_TASK lets this intent be started from a context that is not an
        // activity; null arguments are stored as null extras and read back as null.
        return new Intent(context, PushRedirectingActivity.class)
            .putExtra(EXTRA_PUSH_ID, pushId)
            .putExtra(EXTRA_TITLE, title)
            .putExtra(EXTRA_URL, url)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        Injector.obtain().component().inject(this);
        super.onCreate(savedInstanceState);
        final String url = getIntent().getStringExtra(EXTRA_URL);
        RingLogger.info("Open push " + getIntent().getStringExtra(EXTRA_PUSH_ID) + " (" + getIntent().getStringExtra(EXTRA_TITLE) + "): " + url, AppTemplateLogCategory.PUSH);
        // A push without a link is only logged, and the screen still closes.
        if (url != null) {
            mainUrlHandler.openUrlInNewSystemWindow(this, url);
        }
        finish();
    }
}
