package pl.lordator.android.appcoral;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import contentserver.ContentServer;
import pl.lordator.android.appcoral.configuration.EncryptedConfig;
import tech.selratec.multiplatform.api.internal.ring.RingAPIFactory;

/**
 * Starts the app under Robolectric: the content API stand-in on 127.0.0.1 with the app's API host
 * setting and the data manager's content host pointed at it, then the manifest's Application, its launcher activity and every activity
 * that those start in turn, until none is started for a while. Writes target/start/screen.png
 * (the last screen opened) and views.txt (what started, and the screen's view tree).
 * Run: mvn -q -Pstart test
 */
@RunWith(AppStarter.Host.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AppStarter {
    private static final long STEP_MS = 50;
    private static final long QUIET_MS = 3_000;
    private static final long LIMIT_MS = 60_000;

    /** Robolectric as the host that installs the manifest's content providers before the Application's onCreate, as Android does. */
    public static class Host extends RobolectricTestRunner {
        public Host(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
            Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
            environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
            super.beforeTest(sandbox, method, bootstrappedMethod);
        }
    }

    /** The activities opened, in order; the last one not finishing is the screen shown. */
    static final class Started {
        final Application application;
        final List<Activity> activities = new ArrayList<>();
        final List<String> notes = new ArrayList<>();

        Started(Application application) {
            this.application = application;
        }

        Activity screen() {
            for (int i = activities.size() - 1; i >= 0; i--) {
                if (!activities.get(i).isFinishing()) {
                    return activities.get(i);
                }
            }
            return null;
        }
    }

    /** Points the app at the server, creates the Application (lazily, so after that) and follows its launcher. */
    static Started start(ContentServer server) throws Exception {
        System.setProperty(EncryptedConfig.PROPERTY_PREFIX + BuildConfigInterface.API_HOST.name(), server.getUrl() + "/");
        RingAPIFactory.Companion.setHost(server.getUrl());
        Started started = new Started(RuntimeEnvironment.getApplication());
        Application app = started.application;
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            started.notes.add("no launcher activity in the manifest");
            return started;
        }
        ActivityController<? extends Activity> shown = null;
        long end = System.currentTimeMillis() + LIMIT_MS;
        long quietSince = System.currentTimeMillis();
        while (intent != null || (System.currentTimeMillis() - quietSince < QUIET_MS && System.currentTimeMillis() < end)) {
            if (intent != null) {
                String name = activityName(app, intent);
                if (name == null) {
                    started.notes.add("no activity for " + intent);
                } else {
                    if (shown != null) {
                        shown.pause().stop();
                    }
                    shown = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup();
                    started.activities.add(shown.get());
                }
                quietSince = System.currentTimeMillis();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
            Thread.sleep(STEP_MS);
            intent = shadowOf(app).getNextStartedActivity();
        }
        if (shown != null && shown.get().isFinishing()) {
            started.notes.add(shown.get().getClass().getName() + " finished");
        }
        return started;
    }

    private static String activityName(Application app, Intent intent) {
        if (intent.getComponent() != null) {
            return intent.getComponent().getClassName();
        }
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        return info == null ? null : info.activityInfo.name;
    }

    @Test
    public void start() throws Exception {
        ContentServer server = new ContentServer(0).start();
        try {
            Started started = start(server);
            Path out = Paths.get(System.getProperty("start.out", "target/start"));
            Files.createDirectories(out);
            StringBuilder text = new StringBuilder()
                    .append("content server=").append(server.getUrl()).append('\n')
                    .append("application=").append(started.application.getClass().getName()).append('\n');
            for (Activity activity : started.activities) {
                text.append("activity=").append(activity.getClass().getName())
                        .append(activity.isFinishing() ? " (finished)" : "").append('\n');
            }
            for (String note : started.notes) {
                text.append("note=").append(note).append('\n');
            }
            Activity screen = started.screen();
            if (screen != null) {
                View root = screen.getWindow().getDecorView();
                Shots.png(root, out.resolve("screen.png").toString());
                text.append("screen=").append(screen.getClass().getName()).append('\n').append(Shots.tree(root));
            }
            Files.writeString(out.resolve("views.txt"), text);
            System.out.print(text.substring(0, text.indexOf("screen=") < 0 ? text.length() : text.indexOf("screen=")));
        } finally {
            server.stop();
        }
    }

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppStarter.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
