package pl.lordator.android.appcoral;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.AudioTrack;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;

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
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import accountserver.AccountServer;
import adserver.AdServer;
import com.evrolio.player.internal.network.JsonRpcClient;
import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Uninterruptibles;
import contentserver.ContentGraph;
import contentserver.ContentServer;
import io.branch.referral.Branch;
import paywallserver.PaywallServer;
import pl.lordator.android.appcoral.configuration.BuildConfigReader;
import io.piano.android.composer.Composer;
import pushserver.PushLabelServer;
import pl.lordator.android.appcoral.configuration.EncryptedConfig;
import tech.selratec.multiplatform.api.internal.ring.RingAPIFactory;
import videoserver.VideoServer;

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
@Config(qualifiers = "w411dp-h891dp-xxhdpi", application = PoliticoApplication.class)
public class AppStarter {
    private static final long STEP_MS = 50;
    /** Longer than the app's own start-up timeouts (the Branch session's 10 s), which run on the main looper's clock. */
    private static final long QUIET_MS = 12_000;
    private static final long LIMIT_MS = 60_000;
    private static final String BIND_REAL_SERVICES = "robolectric.bindRealServices";

    /**
     * Robolectric as the host that installs the manifest's content providers before the Application's onCreate, as
     * Android does, and whose audio output plays in time (TimedAudioTrack).
     */
    public static class Host extends RobolectricTestRunner {
        public Host(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected Class<?>[] getExtraShadows(FrameworkMethod method) {
            List<Class<?>> shadows = new ArrayList<>(List.of(super.getExtraShadows(method)));
            shadows.add(TimedAudioTrack.class);
            return shadows.toArray(new Class<?>[0]);
        }

        @Override
        protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
            Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
            environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
            super.beforeTest(sandbox, method, bootstrappedMethod);
            Method applicationOnMainThread = bootstrappedMethod.getDeclaringClass().getClassLoader()
                    .loadClass(AppStarter.class.getName()).getDeclaredMethod("applicationOnMainThread");
            applicationOnMainThread.setAccessible(true);
            applicationOnMainThread.invoke(null);
        }
    }

    /** This test's Application, created on the main thread (see applicationOnMainThread). */
    private static Supplier<Application> mainThreadApplication;

    /**
     * Only the main thread creates the Application, as on Android. Robolectric creates it on whichever thread asks
     * first, and sets it before its onCreate: a thread that an earlier test's app left running would hand this test's
     * main thread an Application whose onCreate has not run. Such a thread waits for the main thread's (LIMIT_MS at
     * most, for a test that ends before its start).
     */
    @SuppressWarnings("unchecked")
    private static void applicationOnMainThread() throws ReflectiveOperationException {
        Supplier<Application> robolectric = (Supplier<Application>) field(RuntimeEnvironment.class, "applicationSupplier").get(null);
        CountDownLatch created = new CountDownLatch(1);
        Thread main = Thread.currentThread();
        mainThreadApplication = () -> {
            Application application = robolectric.get();
            created.countDown();
            return application;
        };
        RuntimeEnvironment.setApplicationSupplier(() -> {
            if (Thread.currentThread() != main) {
                Uninterruptibles.awaitUninterruptibly(created, LIMIT_MS, TimeUnit.MILLISECONDS);
                return robolectric.get();
            }
            return mainThreadApplication.get();
        });
    }

    /**
     * An audio output that plays in time, as a device's does. Robolectric's AudioTrack takes every write whole and
     * counts each frame written as played, so a player's 30 s of audio end within one step of its thread. This one
     * takes no more than its buffer has room for and plays it at its sample rate on the main looper's clock: paused,
     * it keeps its place; stopped, it plays out what it holds.
     */
    @Implements(AudioTrack.class)
    public static class TimedAudioTrack extends ShadowAudioTrack {
        @RealObject
        private AudioTrack track;
        /** The frames played before the current run, and when it began (-1 while paused or not yet playing). */
        private long played;
        private long since = -1;

        @Implementation
        @Override
        protected int getPlaybackHeadPosition() {
            long running = since < 0 ? 0 : (SystemClock.uptimeMillis() - since) * track.getSampleRate() / 1000;
            return (int) Math.min(super.getPlaybackHeadPosition(), played + running);
        }

        @Implementation
        @Override
        protected void play() {
            super.play();
            if (since < 0) {
                since = SystemClock.uptimeMillis();
            }
        }

        @Implementation
        protected void native_pause() {
            played = getPlaybackHeadPosition();
            since = -1;
        }

        @Implementation
        @Override
        protected void flush() {
            super.flush();
            played = 0;
            if (since >= 0) {
                since = SystemClock.uptimeMillis();
            }
        }

        @Implementation
        @Override
        protected int native_write_native_bytes(ByteBuffer data, int position, int size, int format, boolean blocking) {
            return super.native_write_native_bytes(data, position, room(size), format, blocking);
        }

        /** The bytes of size that the buffer has room for: its frames less those written and not yet played. */
        private int room(int size) {
            int queued = super.getPlaybackHeadPosition() - getPlaybackHeadPosition();
            return Math.min(size, Math.max(0, track.getBufferSizeInFrames() - queued) * track.getFormat().getFrameSizeInBytes());
        }
    }

    /** The activities opened, in order; the last one not finishing is the screen shown. */
    static final class Started {
        final Application application;
        final List<Activity> activities = new ArrayList<>();
        final List<String> notes = new ArrayList<>();
        /** The controller of the activity opened last. */
        ActivityController<? extends Activity> shown;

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

    /**
     * The servers the app talks to at its start, on 127.0.0.1: the content API, the account service, the push
     * provider's label API, the paywall service and the ad server; and the video API, which also serves the
     * content's media (silent audio: an article's audio, the video 7103). start() points the app's settings at them.
     */
    static final class StandIns implements AutoCloseable {
        static final String PUSH_TOKEN = "start-token";
        /** The service the video player names in its video API calls (its PLAYER_DESCRIPTION_URL setting). */
        static final String VIDEO_SERVICE = "appcoral_app";

        final ContentServer content;
        final AccountServer account = new AccountServer().start();
        final PushLabelServer push = new PushLabelServer(0, Map.of(BuildConfigReader.Companion.<String>get(BuildConfigInterface.PUSH_PUSH_GO_PROJECT_ID), PUSH_TOKEN)).start();
        final PaywallServer paywall = new PaywallServer().start();
        final AdServer ads = new AdServer(0, true).start();
        final File media = Files.createTempDirectory("media").toFile();
        final VideoServer video;
        private final String videoApi = JsonRpcClient.Companion.getBaseUrl();
        /** The settings set, cleared again on close. */
        private final List<String> properties = new ArrayList<>();

        StandIns() throws Exception {
            this(ContentGraph.Companion.load());
        }

        /** The servers, the content API answering from the given content. */
        StandIns(ContentGraph graph) throws Exception {
            content = new ContentServer(0, graph).start();
            Files.write(media.toPath().resolve("p05k7x.wav"), VideoServer.silence(30));
            Files.write(media.toPath().resolve("7103.mp4"), VideoServer.silence(10));
            video = new VideoServer(0, media).start();
        }

        /** The app's settings for these servers (system properties appcoral.FIELD, read when the settings are read). */
        void pointApp() throws java.io.IOException {
            setting(BuildConfigInterface.API_HOST, content.getUrl() + "/");
            setting(BuildConfigInterface.API_WEBSITE_SPACE_ID, content.getContent().getWebsiteSpaceId());
            setting(BuildConfigInterface.API_WEBSITE_SPACE_CONFIGURATION_NODE_ID, content.getContent().getConfigNodeId());
            // the stand-in's one service (JSON arrays of one JSON string each)
            setting(BuildConfigInterface.API_SERVICE_NAMESPACE_IDS, "[" + content.getContent().getService().get("namespaceId") + "]");
            setting(BuildConfigInterface.API_SERVICE_DOMAINS, "[" + content.getContent().getService().get("domain") + "]");
            setting(BuildConfigInterface.API_SERVICE_WEBSITE_SPACE_IDS, "[\"" + content.getContent().getWebsiteSpaceId() + "\"]");
            setting(BuildConfigInterface.API_PUBLICATION_ID_MAP_PUBLICATION_IDS, "[" + content.getContent().getService().get("publicationCode") + "]");
            setting(BuildConfigInterface.API_PUBLICATION_ID_MAP_NAMESPACE_IDS, "[" + content.getContent().getService().get("namespaceId") + "]");
            RingAPIFactory.Companion.setHost(content.getUrl());
            // the image CDN's transform suffix and signing key (placeholders: the images' hosts aren't reached here)
            setting(BuildConfigInterface.OCDN_BUCKET, "start");
            setting(BuildConfigInterface.OCDN_KEY, "start-key");
            setting(BuildConfigInterface.ACCOUNT_BASE_URL, account.getBaseUrl());
            setting(BuildConfigInterface.NOTIFICATION_CATEGORIES_API_URL, push.getBaseUrl());
            setting(BuildConfigInterface.PUSH_PUSH_GO_API_KEY, PUSH_TOKEN);
            setting(BuildConfigInterface.PIANO_API_HOST, paywall.getBaseUrl());
            setting(BuildConfigInterface.DEVICE_LIMIT_HOST, paywall.getBaseUrl());
            // the paywall stand-in's application (paywall.json)
            setting(BuildConfigInterface.PIANO_APPLICATION_ID, paywall.getAid());
            setting(BuildConfigInterface.PIANO_AUTH_VALUE, paywall.getApiToken());
            setting(BuildConfigInterface.PIANO_PRIVATE_KEY, paywall.getPrivateKey());
            com.jallavo.sdk.JallaVo.setProviderHost(push.getBaseUrl());
            Composer.Endpoint.PRODUCTION_EUROPE.setComposerHost(paywall.getBaseUrl());
            pl.lordator.lib.splash.ad.internal.network.AdUrlBuilder.setServerUrl(ads.getAdUrl());
            pl.lordator.lib.sponsoring.internal.network.AdUrlBuilder.setServerUrl(ads.getAdUrl());
            setting(BuildConfigInterface.PLAYER_DESCRIPTION_URL, VIDEO_SERVICE);
            JsonRpcClient.Companion.setBaseUrl(video.getUrl());
            content.setMediaUrl(video.getUrl());
            // the link service's API (Branch's own host otherwise; Branch takes only https) at a port of this machine where
            // nothing listens: each session fails at once, as offline, whatever network the machine has
            try (java.net.ServerSocket free = new java.net.ServerSocket(0)) {
                Branch.setAPIUrl("https://127.0.0.1:" + free.getLocalPort() + "/");
            }
        }

        /** Sets one of the app's settings for this start (before start()); close() clears it. */
        void setting(BuildConfigInterface field, String value) {
            properties.add(EncryptedConfig.PROPERTY_PREFIX + field.name());
            System.setProperty(EncryptedConfig.PROPERTY_PREFIX + field.name(), value);
        }

        /**
         * The started app's process ends with its servers: no later test gets its process-wide observers. The main
         * looper first runs what is due: Robolectric drops its queue after the test, and a dispatch of Compose's
         * process-wide main-thread dispatcher dropped there leaves it waiting for it, so that no later test's
         * Compose ever gets idle.
         */
        @Override
        public void close() throws ReflectiveOperationException {
            shadowOf(Looper.getMainLooper()).idle();
            newProcess();
            properties.forEach(System::clearProperty);
            System.clearProperty(BIND_REAL_SERVICES);
            Composer.Endpoint.PRODUCTION_EUROPE.setComposerHost("");
            com.jallavo.sdk.JallaVo.setProviderHost("");
            JsonRpcClient.Companion.setBaseUrl(videoApi);
            video.stop();
            ads.stop();
            paywall.stop();
            push.stop();
            account.stop();
            content.stop();
        }
    }

    /** Points the app at the servers, creates the Application (lazily, so after that) and follows its launcher. */
    static Started start(StandIns servers) throws Exception {
        newProcess();
        servers.pointApp();
        // not through RuntimeEnvironment, whose lock a thread waiting for this Application holds
        Started started = new Started(mainThreadApplication.get());
        Application app = started.application;
        // a device on a network reaching the internet (Robolectric's default one lacks that capability, and the
        // paywall then gives its offline answers without asking its service)
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        shadowOf(connectivity.getNetworkCapabilities(connectivity.getActiveNetwork())).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // a display that draws a frame each frame interval as the clock runs (Robolectric's own moves the clock a
        // frame ahead for each frame asked for, so an endless animation keeps the main looper from ever idling)
        ShadowChoreographer.setPaused(true);
        // Android binds the app's own services (the audio player's session service) in the app's process; Robolectric does so when asked
        System.setProperty(BIND_REAL_SERVICES, "true");
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            started.notes.add("no launcher activity in the manifest");
            return started;
        }
        follow(started, intent, QUIET_MS);
        return started;
    }

    /**
     * A start is a new process: androidx's process-wide lifecycle owner starts afresh, without the observers that
     * earlier tests' objects added to it (a paywall registered there refreshes against its own, stopped server when
     * this app comes to the foreground) and without their activity counts, and androidx startup, which keeps the
     * components it initialized once per process, initializes them again for this start's Application.
     */
    private static void newProcess() throws ReflectiveOperationException {
        ProcessLifecycleOwner owner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
        field(ProcessLifecycleOwner.class, "registry").set(owner, new LifecycleRegistry(owner));
        field(ProcessLifecycleOwner.class, "startedCounter").setInt(owner, 0);
        field(ProcessLifecycleOwner.class, "resumedCounter").setInt(owner, 0);
        field(ProcessLifecycleOwner.class, "pauseSent").setBoolean(owner, true);
        field(ProcessLifecycleOwner.class, "stopSent").setBoolean(owner, true);
        field(AppInitializer.class, "sInstance").set(null, null);
        // the content API's requests in flight, shared by every client of the process: an earlier app's request
        // (to its own, stopped server) is no one that this app's identical request may wait for
        Object deduplication = field(RingAPIFactory.class, "deduplicationInterceptor").get(null);
        ((Map<?, ?>) field(deduplication.getClass(), "inFlightRequests").get(deduplication)).clear();
    }

    /**
     * Branch (the link service's SDK) keeps its session once per process: after an earlier start, the launcher is told
     * at once that it started and goes on. This makes the next start's launcher begin a new session, as a new process's
     * does, and wait for it (call before start).
     */
    static void newLinkSession() throws ReflectiveOperationException {
        Method shutDown = Branch.class.getDeclaredMethod("shutDown");
        shutDown.setAccessible(true);
        shutDown.invoke(null);
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /**
     * Opens each activity that the app starts from the screen shown (after a click, say), in turn, until none is
     * started for quietMs, on the main looper's clock and in real time (the app's network calls run on their own threads).
     */
    static void follow(Started started, long quietMs) throws Exception {
        follow(started, shadowOf(started.application).getNextStartedActivity(), quietMs);
    }

    private static void follow(Started started, Intent intent, long quietMs) throws Exception {
        Application app = started.application;
        long end = System.currentTimeMillis() + LIMIT_MS;
        long quietSince = System.currentTimeMillis();
        long quietSinceOnClock = SystemClock.uptimeMillis();
        while (intent != null || ((System.currentTimeMillis() - quietSince < quietMs || SystemClock.uptimeMillis() - quietSinceOnClock < quietMs)
                && System.currentTimeMillis() < end)) {
            if (intent != null) {
                String name = activityName(app, intent);
                if (name == null) {
                    started.notes.add("no activity for " + intent);
                } else {
                    if (started.shown != null) {
                        started.shown.pause().stop();
                    }
                    started.shown = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup();
                    started.activities.add(started.shown.get());
                }
                quietSince = System.currentTimeMillis();
                quietSinceOnClock = SystemClock.uptimeMillis();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
            Thread.sleep(STEP_MS);
            intent = shadowOf(app).getNextStartedActivity();
        }
        if (started.shown != null && started.shown.get().isFinishing()) {
            started.notes.add(started.shown.get().getClass().getName() + " finished");
        }
    }

    /**
     * Runs the main looper (and real time, for the app's network threads) until the condition holds or LIMIT_MS
     * passes; returns whether it holds. For what the screen shown loads after its start (a list's stories, say).
     */
    static boolean until(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + LIMIT_MS;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
            Thread.sleep(STEP_MS);
        }
        return true;
    }

    /** The texts of the visible text views under view, in layout order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        texts(view, out);
        return out;
    }

    private static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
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
        try (StandIns servers = new StandIns()) {
            Started started = start(servers);
            Path out = Paths.get(System.getProperty("start.out", "target/start"));
            Files.createDirectories(out);
            StringBuilder text = new StringBuilder()
                    .append("content server=").append(servers.content.getUrl()).append('\n')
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
        }
    }

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppStarter.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
