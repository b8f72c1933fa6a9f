/*
 * Holds one issue report (crash, handled error, bug or extended report), keyed by a random UUID
 * that also names its own data folder. Factory methods fill a SendBundleInfo. A caller must supply
 * video info with setGenerationVideoInfo before open() can succeed. open() creates the folder,
 * copies the video files and any NDK minidump into it, and registers the request with
 * IssueReportingRequestManager. getSendBundleInfo() points the video info at the copied files, and
 * complete() unregisters the request and may delete the folder. Requests survive restarts through
 * toJsonObject/fromJsonObject, and the copy constructor lets several instances with one UUID share
 * a folder.
 */
package com.jalvibex.library.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvibex.library.AppContext;
import com.jalvibex.library.ExceptionLoggingOptions;
import com.jalvibex.library.JsonCreator;
import com.jalvibex.library.JsonSerializable;
import com.jalvibex.library.Logger;
import com.jalvibex.library.attachment.ExtendedReport;
import com.jalvibex.library.serverapi.data.CreateIssueRequest;
import com.jalvibex.library.serverapi.data.CreateIssueResponse;
import com.jalvibex.library.util.FastFileUtils;
import com.jalvibex.library.util.StringUtils;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

import org.apache.commonscopy.io.FileUtils;
import org.apache.commonscopy.io.FilenameUtils;
import org.json.JSONObject;

public class IssueReportingRequest implements Serializable, JsonSerializable {

    private static final String sLogTag = IssueReportingRequest.class.getSimpleName();
    /**
     * Delegates to fromJsonObject, so it yields null when the JSON is null, has no UUID or fails
     * to parse.
     */
    public static final JsonCreator<IssueReportingRequest> FROM_JSON_CREATOR = new JsonCreator<IssueReportingRequest>() {
        @Override
        public IssueReportingRequest create(JSONObject json) {
            return IssueReportingRequest.fromJsonObject(json);
        }
    };

    /**
     * Derived from the UUID by the data storage in every constructor except the copy constructor,
     * which takes it from the source; complete() sets it to null.
     */
    private String mDataPath;
    /**
     * Once mIsComplete is set, open() keeps returning false and complete() does nothing, so a
     * request cannot be reopened.
     */
    private boolean mIsOpened = false;
    private boolean mIsComplete = false;
    /**
     * Keys are file paths of the recorded video; open() copies those files into mDataPath and
     * fails while this is null.
     */
    private CompositeVideoInfo mTempVideoInfo;
    /**
     * Storage generation captured at the moment open() copied the video files.
     */
    private int mAssociatedGeneration;
    @Nullable
    private IssueReportingRequest mSourceIssueReportingRequest;
    /**
     * Guards the bodies of open() and complete(); their first state checks run before the lock is
     * taken.
     */
    private final Object mReportingRequestActionsObject = new Object();

    /**
     * Random for new requests, read back from JSON on restore and copied as-is by the copy
     * constructor, so one UUID can be shared by several instances.
     */
    public final String UUID;
    public BundleGenerationStage BundleState;
    public CreateIssueResponse createIssueResponse;
    public SendBundleInfo SendBundleInfo;
    public int SendErrorCount;
    public int FormBundleErrorCount;

    /**
     * Each public constructor generates a UUID, stamps it into its SendBundleInfo and derives the
     * data folder from it.
     */
    public IssueReportingRequest() {
        UUID = java.util.UUID.randomUUID().toString();
        SendBundleInfo = new SendBundleInfo(AppContext.getInstance().getContext());
        SendBundleInfo.setUUID(UUID);
        mDataPath = AppContext.getInstance().getDataStorage().getIssueDataPath(UUID);
    }

    /**
     * The passed SendBundleInfo is used directly and has its UUID overwritten.
     */
    public IssueReportingRequest(SendBundleInfo sendBundleInfo) {
        UUID = java.util.UUID.randomUUID().toString();
        this.SendBundleInfo = sendBundleInfo;
        sendBundleInfo.setUUID(UUID);
        mDataPath = AppContext.getInstance().getDataStorage().getIssueDataPath(UUID);
    }

    public IssueReportingRequest(@NonNull String title, @NonNull String description,
                                 @NonNull IssueSeverity severity, @Nullable ArrayList<String> labels) {
        UUID = java.util.UUID.randomUUID().toString();
        SendBundleInfo = new SendBundleInfo(AppContext.getInstance().getContext(), title, description, severity, labels);
        SendBundleInfo.setUUID(UUID);
        mDataPath = AppContext.getInstance().getDataStorage().getIssueDataPath(UUID);
    }

    public IssueReportingRequest(ExtendedReport extendedReport) {
        UUID = java.util.UUID.randomUUID().toString();
        SendBundleInfo = new SendBundleInfo(AppContext.getInstance().getContext(), extendedReport);
        SendBundleInfo.setUUID(UUID);
        mDataPath = AppContext.getInstance().getDataStorage().getIssueDataPath(UUID);
    }

    /**
     * Used only by fromJsonObject; SendBundleInfo stays null here because the JSON form does not
     * store it.
     */
    private IssueReportingRequest(String uuid) {
        UUID = uuid;
        mDataPath = AppContext.getInstance().getDataStorage().getIssueDataPath(UUID);
    }

    /**
     * Completing here lets an opened request that is garbage collected unregister and possibly
     * delete its folder; any error is logged so super.finalize() still runs.
     */
    @Override
    public void finalize() throws Throwable {
        try {
            complete();
        } catch (Throwable t) {
            Logger.error(sLogTag, "exception during finalize()", t);
        } finally {
            super.finalize();
        }
    }

    /**
     * Example: an exception named "IOException" gives the title "Handled IOException" with Medium
     * severity when isError is true, or "IOException" with the configured default severity when it
     * is false.
     */
    private static IssueReportingRequest createCrashErrorReportInternal(CrashInfo crashInfo, ArrayList<String> labels, boolean isError) {
        String title = isError ? ("Handled " + crashInfo.exception.name) : crashInfo.exception.name;
        String description = crashInfo.exception.reason;
        IssueSeverity severity = isError ? IssueSeverity.Medium : AppContext.getInstance().getOptions().getDefaultSeverity();
        IssueReportingRequest errorReport = new IssueReportingRequest(title, description, severity, labels);
        errorReport.SendBundleInfo.Type = isError ? IssueType.Error : IssueType.Crash;
        errorReport.SendBundleInfo.crashInfo = crashInfo;
        errorReport.SendBundleInfo.Email = AppContext.getInstance().getEmail();

        return errorReport;
    }

    public static IssueReportingRequest createFromCrashReport(CrashInfo crashInfo) {
        return createCrashErrorReportInternal(crashInfo, null, false);
    }

    public static IssueReportingRequest createFromErrorReport(CrashInfo crashInfo,
                                                              ExceptionLoggingOptions loggingOptions) {
        ArrayList<String> labels = loggingOptions != null ? loggingOptions.getLabels() : null;
        IssueReportingRequest errorReport = createCrashErrorReportInternal(crashInfo, labels, true);

        boolean includeVideo = loggingOptions == null || loggingOptions.getIncludeVideo();
        errorReport.SendBundleInfo.IncludeVideo = includeVideo;

        return errorReport;
    }

    public static IssueReportingRequest createFromErrorReport(CrashInfo crashInfo,
                                                              ArrayList<String> labels,
                                                              boolean includeVideo) {
        IssueReportingRequest errorReport = createCrashErrorReportInternal(crashInfo, labels, true);
        errorReport.SendBundleInfo.IncludeVideo = includeVideo;
        return errorReport;
    }

    public static IssueReportingRequest createFromBugReport(String title, String description, IssueSeverity severity,
                                                            ArrayList<String> labels, String sourceOrigin, boolean includeVideo) {

        // A null severity falls back to the configured default.
        severity = severity == null ? AppContext.getInstance().getOptions().getDefaultSeverity() : severity;
        IssueReportingRequest bugReport = new IssueReportingRequest(title, description, severity, labels);
        bugReport.SendBundleInfo.Type = IssueType.Bug;
        bugReport.SendBundleInfo.Email = AppContext.getInstance().getEmail();
        bugReport.SendBundleInfo.IssueSource = new CreateIssueRequest.Source(ReportingTriggerType.Upload.toString());
        bugReport.SendBundleInfo.IssueSource.origin = sourceOrigin;
        bugReport.SendBundleInfo.IncludeVideo = includeVideo;

        return bugReport;
    }

    public static IssueReportingRequest createFromExtendedReport(ExtendedReport extendedReport, String sourceOrigin) {

        IssueReportingRequest extendedReportRequest = new IssueReportingRequest(extendedReport);
        extendedReportRequest.SendBundleInfo.IssueSource = new CreateIssueRequest.Source(ReportingTriggerType.Upload.toString());
        extendedReportRequest.SendBundleInfo.IssueSource.origin = sourceOrigin;
        extendedReportRequest.SendBundleInfo.Email = AppContext.getInstance().getEmail();

        return extendedReportRequest;
    }

    /**
     * Runs on the caller's thread, and only when open() succeeds; a failed open skips the runnable
     * silently.
     */
    private void runIfOpened(Runnable runnable) {
        if (open() && runnable != null) {
            runnable.run();
        }
    }

    public void open(@Nullable Runnable runnable) {
        // Opening touches the file system, so it is moved onto the shared executor; the runnable
        // then runs on that executor thread.
        AppContext.getInstance().getExecutor().submit(() -> runIfOpened(runnable));
    }

    public boolean open() {
        // Fast path: an already opened request returns true, and a completed one returns false,
        // without taking the lock.
        if (mIsOpened || mIsComplete) {
            return mIsOpened && !mIsComplete;
        }

        synchronized (mReportingRequestActionsObject) {
            if (mTempVideoInfo == null) {
                // Without video info the request is marked for Cleanup and is not registered.
                BundleState = BundleGenerationStage.Cleanup;
                Logger.error(sLogTag, "Missing VideoInfo for IssueReportingRequest: [" + UUID + "]", null);
                return false;
            }

            FastFileUtils.DirectoryStatus directoryStatus = FastFileUtils.createDirectory(mDataPath, false);
            // An existing folder counts as success, so a folder left by an earlier run is reused.
            mIsOpened = directoryStatus == FastFileUtils.DirectoryStatus.Success ||
                    directoryStatus == FastFileUtils.DirectoryStatus.FileExists;

            if (!mIsOpened) {
                Logger.error(sLogTag, "Failed to create folders for IssueReportingRequest: [" + UUID + "]", null);
                return mIsOpened;
            }

            AppContext.getInstance().getDataStorage().copyFilesTo(mTempVideoInfo.getKeys(), mDataPath, false);
            mAssociatedGeneration = AppContext.getInstance().getDataStorage().getGeneration();

            // For NDK crashes, move the minidump and its java threads file into the request's data folder
            if (SendBundleInfo != null && SendBundleInfo.crashInfo != null) {
                if (SendBundleInfo.crashInfo.isNdkCrash) {
                    String crashMinidumpFile = SendBundleInfo.crashInfo.minidumpFile;
                    // Cleared first so it ends up holding a name relative to the data folder only
                    // if a copy succeeds or the file is already there; otherwise it stays null.
                    SendBundleInfo.crashInfo.minidumpFile = null;

                    if (!StringUtils.isNullOrEmpty(crashMinidumpFile)) {
                        File minidumpFile = new File(crashMinidumpFile);
                        if (minidumpFile.exists()) {
                            String fileName = minidumpFile.getName();
                            try {
                                FastFileUtils.copyFile(minidumpFile, new File(mDataPath, fileName));
                                SendBundleInfo.crashInfo.minidumpFile = fileName;
                            } catch (IOException e) {
                                Logger.error(sLogTag, "Failed to copy minidump file for NDK IssueReportingRequest: [" +
                                        UUID + "]", e);
                            }

                            // The threads file is the minidump path plus ".jtd": "/x/crash.dmp"
                            // gives "/x/crash.dmp.jtd", stored as "crash.dmp.jtd". This copy is
                            // tried even when the minidump copy failed.
                            File javaThreadsFile = new File(minidumpFile + ".jtd");
                            if (javaThreadsFile.exists()) {
                                fileName = javaThreadsFile.getName();
                                try {
                                    FastFileUtils.copyFile(javaThreadsFile, new File(mDataPath, fileName));
                                    SendBundleInfo.crashInfo.javaThreadsFile = fileName;
                                } catch (IOException e) {
                                    Logger.error(sLogTag, "Failed to copy java threads file for NDK IssueReportingRequest: [" +
                                            UUID + "]", e);
                                }
                            }
                        } else if (!minidumpFile.isAbsolute()) {
                            // A relative name that does not exist as given is looked up inside the
                            // data folder, which is where earlier copies were placed.
                            if (new File(mDataPath, crashMinidumpFile).exists()) {
                                SendBundleInfo.crashInfo.minidumpFile = crashMinidumpFile;
                            }
                            File javaThreadsFile = new File(mDataPath, crashMinidumpFile + ".jtd");
                            if (javaThreadsFile.exists()) {
                                SendBundleInfo.crashInfo.javaThreadsFile = crashMinidumpFile + ".jtd";
                            }
                        } else {
                            Logger.warn(sLogTag, "Minidump file not found for NDK IssueReportingRequest: [" +
                                    UUID + "]. File: " + crashMinidumpFile);
                        }
                    } else {
                        Logger.warn(sLogTag, "No minidump file specified for NDK IssueReportingRequest: [" +
                                UUID + "]");
                    }
                }
            }
        }

        // Reached only after the folder was created, so failed opens never register.
        IssueReportingRequestManager.getInstance().registerRequest(this);

        return mIsOpened;
    }

    public void complete() {
        complete(false);
    }

    public void complete(boolean force) {
        // No-op unless the request was opened and not yet completed.
        if (!mIsOpened || mIsComplete) {
            return;
        }

        synchronized (mReportingRequestActionsObject) {
            // The count is read before unregistering. With two instances sharing this UUID, the
            // first complete() sees 2 and keeps the files, and the second sees 1 and deletes them;
            // force deletes regardless.
            int activeInstancesCount = IssueReportingRequestManager.getInstance().getActiveInstancesCount(UUID);
            IssueReportingRequestManager.getInstance().unregisterRequest(this);

            if (force || activeInstancesCount < 2) {
                try {
                    if (mTempVideoInfo != null) {
                        mTempVideoInfo.clear();
                        mTempVideoInfo = null;
                    }

                    File directory = new File(mDataPath);

                    if (directory.exists() && directory.isDirectory()) {
                        FileUtils.deleteDirectory(directory);
                    }
                } catch (IOException e) {
                    Logger.error(sLogTag, "Failed to remove directory for reportingRequest " +
                            UUID, e);
                }
            }

            // The state is reset even when the files were kept or deletion failed, so the instance
            // is finished either way.
            mIsOpened = false;
            mIsComplete = true;
            mDataPath = null;
            SendBundleInfo = null;
            createIssueResponse = null;
        }
    }

    public String getDataFolderPath() {
        return mDataPath;
    }

    /**
     * Must be called before open(), which returns false without it.
     */
    public void setGenerationVideoInfo(CompositeVideoInfo generationVideoInfo) {
        mTempVideoInfo = generationVideoInfo;
    }

    @Nullable
    public SendBundleInfo getSendBundleInfo() {
        // Null until video info is set.
        if (mTempVideoInfo == null) {
            return null;
        }

        // Works on a copy, so each key can be rewritten to the copied file in the data folder:
        // with mDataPath "/d/abc", key "/tmp/v/seg1.mp4" becomes "/d/abc/seg1.mp4" with the same
        // value.
        CompositeVideoInfo videoInfo = new CompositeVideoInfo(mTempVideoInfo);
        for (String key : videoInfo.getKeys()) {
            String newKey = FilenameUtils.concat(mDataPath, FilenameUtils.getName(key));
            videoInfo.put(newKey, videoInfo.get(key));
            videoInfo.remove(key);
        }

        // Writes into the shared SendBundleInfo, so every holder of that object sees the rewritten
        // video info.
        SendBundleInfo.VideoInfo = videoInfo;
        return SendBundleInfo;
    }

    public int getAssociatedGeneration() {
        return mAssociatedGeneration;
    }

    @Override
    public JSONObject toJsonObject() {
        // Neither SendBundleInfo nor mDataPath is written; the path is rebuilt from the UUID when
        // the request is read back.
        JSONObject json = new JSONObject();
        try {
            json.put("mIsOpened", mIsOpened);
            json.put("mIsComplete", mIsComplete);
            if (mTempVideoInfo != null) {
                json.put("mTempVideoInfo", mTempVideoInfo.toJsonObject());
            }
            json.put("mAssociatedGeneration", mAssociatedGeneration);
            json.put("UUID", UUID);

            if (BundleState != null) {
                json.put("BundleState", BundleState.name());
            }

            if (createIssueResponse != null) {
                json.put("CreateIssueResponse", createIssueResponse.toJsonObject());
            }

            json.put("SendErrorCount", SendErrorCount);
            json.put("FormBundleErrorCount", FormBundleErrorCount);
        } catch (Exception e) {
            Logger.error(sLogTag, "Failed to convert to json.", e);
        }

        return json;
    }

    @Nullable
    public static IssueReportingRequest fromJsonObject(JSONObject json) {
        if (json == null) {
            return null;
        }

        try {
            if (!json.has("UUID")) {
                return null;
            }

            IssueReportingRequest issueReportingRequest = new IssueReportingRequest(json.getString("UUID"));

            if (json.has("mIsOpened")) {
                issueReportingRequest.mIsOpened = json.getBoolean("mIsOpened");
            }
            if (json.has("mIsComplete")) {
                issueReportingRequest.mIsComplete = json.getBoolean("mIsComplete");
            }
            if (json.has("mAssociatedGeneration")) {
                issueReportingRequest.mAssociatedGeneration = json.getInt("mAssociatedGeneration");
            }

            if (json.has("mTempVideoInfo")) {
                issueReportingRequest.mTempVideoInfo = CompositeVideoInfo.fromJsonObject(json.getJSONObject("mTempVideoInfo"));
            }

            if (json.has("BundleState")) {
                issueReportingRequest.BundleState = BundleGenerationStage.valueOf(json.getString("BundleState"));
            }

            if (json.has("CreateIssueResponse")) {
                issueReportingRequest.createIssueResponse = CreateIssueResponse.fromJsonObject(json.getJSONObject("CreateIssueResponse"));
            }

            if (json.has("SendErrorCount")) {
                issueReportingRequest.SendErrorCount = json.getInt("SendErrorCount");
            }

            if (json.has("FormBundleErrorCount")) {
                issueReportingRequest.FormBundleErrorCount = json.getInt("FormBundleErrorCount");
            }

            // A request that was open when saved is registered again, so the manager's count and
            // the later complete() see it as active.
            if (issueReportingRequest.mIsOpened) {
                IssueReportingRequestManager.getInstance().registerRequest(issueReportingRequest);
            }

            return issueReportingRequest;
        } catch (Exception e) {
            Logger.error(sLogTag, "Failed to parse json for: " + json, e);
        }

        return null;
    }

    public static void openAndRun(IssueReportingRequest issueReportingRequest, Runnable runnable) {
        // Unlike open(Runnable), this runs on the caller's thread.
        issueReportingRequest.runIfOpened(runnable);
    }

    /**
     * Copies references, so the video info, SendBundleInfo and response objects are shared with
     * the source. The copy is registered when the source is open, which adds to the manager's
     * active count for this UUID.
     */
    public IssueReportingRequest(IssueReportingRequest dataHolder) {
        this.mDataPath = dataHolder.mDataPath;
        this.mIsOpened = dataHolder.mIsOpened;
        this.mIsComplete = dataHolder.mIsComplete;
        this.mTempVideoInfo = dataHolder.mTempVideoInfo;
        this.mAssociatedGeneration = dataHolder.mAssociatedGeneration;

        this.UUID = dataHolder.UUID;
        this.BundleState = dataHolder.BundleState;
        this.createIssueResponse = dataHolder.createIssueResponse;
        this.SendBundleInfo = dataHolder.SendBundleInfo;
        this.SendErrorCount = dataHolder.SendErrorCount;
        this.FormBundleErrorCount = dataHolder.FormBundleErrorCount;

        if (dataHolder.mIsOpened) {
            IssueReportingRequestManager.getInstance().registerRequest(this);
        }
    }
}
