/*
 * Reports uncaught Java exceptions and crashes recorded by the native layer to one CrashListener.
 * The constructor installs or reuses a process-wide CrashHandler, which builds a CrashInfo for
 * each crash, drops ignored and blacklisted ones, and then hands the exception on to the handler
 * that was installed before it. Native crash handling is driven through static native methods, and
 * every native setter is skipped unless FeatureFlags.nativeCrashes is set. Native crashes left
 * behind in the crashes folder are read back later from a pipe-separated marker file. The
 * blacklist is loaded lazily from storage under a private lock and saved back whole on each
 * addition.
 */
package com.jalvibex.library.crashes;

import androidx.annotation.NonNull;

import com.jalvibex.library.AppContext;
import com.jalvibex.library.Blacklist;
import com.jalvibex.library.BackgroundExecutor;
import com.jalvibex.library.FeatureFlags;
import com.jalvibex.library.ListUtils;
import com.jalvibex.library.Logger;
import com.jalvibex.library.data.CrashInfo;
import com.jalvibex.library.util.FastFileUtils;
import com.jalvibex.library.util.StringUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public final class CrashManager {

    private final static String TAG = "CrashManager";
    private String crashesFolder = "";
    private Blacklist blacklist;
    /**
     * Volatile because it is read on whichever thread crashes, not the thread that set it.
     */
    private volatile CrashListener listener;
    private volatile CrashHandler crashHandler;
    /**
     * True only while a CrashHandler is inside reportCrash, so other code can tell that a crash is
     * being reported.
     */
    private volatile boolean handlingCrash = false;
    /**
     * Guards the lazy load and the updates of blacklist.
     */
    private final Object lock = new Object();

    /**
     * A handler is installed only if the current default is not already a CrashHandler, so a
     * second manager does not wrap the first one; it hands exceptions to the installed one.
     */
    public CrashManager() {
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler)){
            // The CrashHandler constructor captures the current default handler, so it must run
            // before the default is replaced on the next line; that is how crashes are passed on.
            crashHandler = new CrashHandler();
            Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        } else {
            crashHandler = (CrashHandler) Thread.getDefaultUncaughtExceptionHandler();
        }
    }

    /**
     * Records the id of the calling thread as the main thread, so it is meant to be called on that
     * thread.
     */
    public static void initialize() {
        registerMainThread();
    }

    public void setListener(CrashListener listener) {
        this.listener = listener;
    }

    /**
     * When ListUtils.isEmpty reports the list empty, storage is neither loaded nor written.
     * Otherwise the signatures are appended and the whole blacklist is saved inside the lock.
     */
    public void addToBlacklist(ArrayList<String> signatures) {
        if (ListUtils.isEmpty(signatures)) {
            return;
        }

        synchronized (lock) {
            ensureBlacklistLoaded();
            blacklist.signatures.addAll(signatures);
            AppContext.getInstance().getStorage().save(this.blacklist);
        }
    }

    public void setCrashesFolder(@NonNull String crashesFolder) {
        // The directory is ensured before the path is stored, because readCrashMarkers resolves
        // the marker file against this folder.
        FastFileUtils.ensureDirectory(crashesFolder, false);
        this.crashesFolder = crashesFolder;

        if (FeatureFlags.nativeCrashes) {
            // set native location for crash marker file and minidumps
            setNativeCrashesFolder(crashesFolder);
        }
    }

    /**
     * Passing false reports the error without forwarding it to the previously installed handler.
     */
    public void handleException(Thread thread, Throwable error, boolean callDefaultOnDone) {
        crashHandler.handleCrash(thread, error, callDefaultOnDone);
    }

    public void setBuildUuid(@NonNull String buildUuid) {
        if (FeatureFlags.nativeCrashes) {
            // set native id for this build
            setNativeCurrentBuildUuid(buildUuid);
        }
    }

    public void setCurrentGeneration(long currentGeneration) {
        if (FeatureFlags.nativeCrashes) {
            // set native current generation number
            setNativeCurrentGeneration(currentGeneration);
        }
    }

    public void setEnabled(boolean enabled, boolean sendOldReports) {
        if (FeatureFlags.nativeCrashes) {
            // enables or disables native handler
            setNativeEnabled(enabled, sendOldReports);
        }
    }

    private Blacklist getBlacklist() {
        synchronized (lock) {
            ensureBlacklistLoaded();
        }

        return blacklist;
    }

    /**
     * Callers must hold lock. Storage is queried only while the field is null, and an empty
     * Blacklist is used when storage has none, so after this call the field is never null.
     */
    private void ensureBlacklistLoaded() {
        if (this.blacklist == null) {
            this.blacklist = AppContext.getInstance().getStorage().load();

            if (this.blacklist == null) {
                this.blacklist = new Blacklist();
            }
        }
    }

    public interface CrashListener {
        void onCrash(CrashInfo crash);
    }

    private static void registerMainThread() {
        long mainThreadId = Thread.currentThread().getId();
        mapMainThreadId(mainThreadId);
    }

    private static native void mapMainThreadId(long mainThreadId);

    private static native void setNativeCrashesFolder(String path);

    private static native void setNativeCurrentBuildUuid(String uuid);

    private static native void setNativeCurrentGeneration(long generation);

    private static native void setNativeEnabled(boolean enabled, boolean sendOldReports);

    private static native boolean initializeNativeHandler();

    private static native boolean hasNativeReports();

    @Nullable
    public List<CrashInfo> readCrashMarkers() {
        // A regex, because String.split takes a pattern and a bare pipe would match the empty
        // string.
        String delim = "\\|";
        String timestampStr, generationStr, buildStr, minidumpFile;
        BufferedReader br;
        File marker = new File(this.crashesFolder, "bgscrash.marker");

        if (!marker.exists()) {
            return null;
        }

        AppContext context = AppContext.getInstance();
        ArrayList<CrashInfo> crashInfos = new ArrayList<>();

        try (FileReader fr = new FileReader(marker)) {
            br = new BufferedReader(fr);

            String line;
            // Each line reads timestamp|generation|build|minidump. For example, "123|4|b1|a.dmp"
            // gives timestamp 123, generation 4, uuid b1 and minidump a.dmp, and any fields after
            // the fourth are ignored.
            while ((line = br.readLine()) != null) {
                String text = line.trim();
                if (StringUtils.isNullOrEmpty(text)) {
                    // A blank line ends parsing, so any lines after it are never read.
                    break;
                }

                final String fields[] = text.split(delim);
                if (fields.length < 4) {
                    continue;
                }

                timestampStr = fields[0].trim();
                generationStr = fields[1].trim();
                buildStr = fields[2].trim();
                minidumpFile = fields[3].trim();

                CrashInfo.ExceptionInfo exceptionInfo = new CrashInfo.ExceptionInfo();
                exceptionInfo.name = "JalvibexCrashNDK";
                exceptionInfo.reason = "";
                exceptionInfo.frames = new ArrayList<>();

                CrashInfo crashInfo = new CrashInfo(Thread.currentThread(), exceptionInfo, false, null);

                crashInfo.isNdkCrash = true;
                crashInfo.minidumpFile = minidumpFile;
                crashInfo.handled = false;
                try {
                    // A generation that fails to parse becomes 0, so the entry is still kept.
                    crashInfo.generation = Long.parseLong(generationStr);
                } catch (Exception e) {
                    Logger.error(TAG, "Failed to parse crash marker file", e);
                    crashInfo.generation = 0;
                }

                if (context != null) {
                    // An empty build field falls back to the current build uuid. With no
                    // AppContext, uuid is left unset.
                    crashInfo.uuid = StringUtils.isNullOrEmpty(buildStr) ? context.getBuildUuid() : buildStr;
                }

                try {
                    //noinspection ConstantConditions
                    crashInfo.timestamp = Long.parseLong(timestampStr);
                } catch (Exception e) {
                    Logger.error(TAG, "Failed to parse crash marker file", e);
                    // An unparsable timestamp becomes the current time.
                    crashInfo.timestamp = System.currentTimeMillis();
                }

                crashInfos.add(crashInfo);
            }
        } catch (Exception | OutOfMemoryError e) {
            // On a read failure the entries parsed so far are still returned. Null is returned
            // only when the marker file is absent.
            Logger.error(TAG, "Failed to read crash marker file", e);
        }

        return crashInfos;
    }

    public boolean checkNativeReports() {
        if (FeatureFlags.nativeCrashes) {
            return hasNativeReports();
        }

        return false;
    }

    public void installNativeHandler() {
        // Locks on the class, so installs from separate CrashManager instances run one at a time.
        synchronized (CrashManager.class) {
            if (FeatureFlags.nativeCrashes) {
                // installs native crash handler
                initializeNativeHandler();

                BackgroundExecutor.execute(() -> {
                });
            }
        }
    }

    public boolean isHandlingCrash() {
        return handlingCrash;
    }

    public final class CrashHandler implements Thread.UncaughtExceptionHandler {
        private final Thread.UncaughtExceptionHandler previousHandler;

        public CrashHandler() {
            previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        }

        public void handleCrash(Thread t, Throwable e, boolean callDefault) {
            // Cleared right after reporting, before the previous handler runs.
            CrashManager.this.handlingCrash = true;

            reportCrash(t, e);

            CrashManager.this.handlingCrash = false;

            // uncaughtException always passes true, so real uncaught crashes reach the handler
            // that was installed before this one.
            if (callDefault && previousHandler != null) {
                previousHandler.uncaughtException(t, e);
            }
        }

        private void reportCrash(Thread t, Throwable e) {
            // With no listener set, no CrashInfo is built at all.
            if (CrashManager.this.listener == null) {
                return;
            }

            try {
                CrashInfo crashInfo = new CrashInfo(t, e, false, null);

                if (!StringUtils.isNullOrEmpty(crashInfo.exception.name)) {
                    if (crashInfo.exception.name.contains("JavaProxyThrowable")) {
                        Logger.debug(TAG, "Got JavaProxyThrowable. Ignoring.", true);
                        return;
                    } else if(crashInfo.exception.name.contains("react.common.JavascriptException")) {
                        Logger.debug(TAG, "Got JavascriptException. Ignoring.", true);
                        return;
                    }
                }

                // A crash is dropped when every one of its signatures is blacklisted. By
                // List.containsAll, this includes a crash whose signature list is empty.
                if (CrashManager.this.getBlacklist().signatures.containsAll(crashInfo.signatures)) {
                    Logger.debug(TAG, "Got crash from black list", true);
                    return;
                }

                // The timestamp is the moment of reporting, not the moment the throwable was
                // created.
                crashInfo.timestamp = System.currentTimeMillis();
                CrashManager.this.listener.onCrash(crashInfo);
            } catch (Exception | OutOfMemoryError err) {
                Logger.error(TAG, "Failed to handle crash", err);
            }
        }

        @Override
        public void uncaughtException(Thread t, Throwable e) {
            handleCrash(t, e, true);
        }
    }
}
