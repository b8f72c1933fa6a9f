/*
 * Records the screen of one display into time-sliced video fragments through a Muxer, masking
 * privacy regions in each frame and writing black frames whenever content must be hidden. Frames
 * reach processFrame through encoderCallback or the simulated-frame loop; under the shared
 * ReentrantLock it decides whether to open a new fragment, write a black frame, hand the frame to
 * the nested SkipFrameController, or encode the pixels and keep them as the last frame. start
 * needs an encoder, so it calls prepare2 itself when that has not run. stop finishes the muxer on
 * the handler thread, flushes pending issue-report callbacks and resets the skip state. Runnables
 * on the handler roll fragments over when no frames arrive, and a one-second black-frame loop runs
 * until the first real frame.
 */
package com.jalvibex.library.screencapture;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.util.Size;
import android.view.Display;
import android.view.Surface;

import androidx.annotation.NonNull;

import com.jalvibex.library.ActiveRegionStrategy;
import com.jalvibex.library.ActivityLifecycleTracker;
import com.jalvibex.library.ActivityStrategy;
import com.jalvibex.library.AppContext;
import com.jalvibex.library.Article;
import com.jalvibex.library.Author;
import com.jalvibex.library.AuthorAdapter;
import com.jalvibex.library.BackgroundExecutor;
import com.jalvibex.library.ClassUtils;
import com.jalvibex.library.ContentAdapter;
import com.jalvibex.library.ContentElement;
import com.jalvibex.library.DateAdapter;
import com.jalvibex.library.DismissClickListener;
import com.jalvibex.library.EventTracker;
import com.jalvibex.library.FlagAdapter;
import com.jalvibex.library.FragmentManager;
import com.jalvibex.library.FrameContext;
import com.jalvibex.library.FrameLayout;
import com.jalvibex.library.ImageAdapter;
import com.jalvibex.library.LastFrameInfo;
import com.jalvibex.library.ListUtils;
import com.jalvibex.library.Logger;
import com.jalvibex.library.Muxer;
import com.jalvibex.library.OverlayStrategy;
import com.jalvibex.library.PlaybackStrategy;
import com.jalvibex.library.PrivacyRegion;
import com.jalvibex.library.RectUtils;
import com.jalvibex.library.RegionResult;
import com.jalvibex.library.ScreenOrientation;
import com.jalvibex.library.ScreenStateStrategy;
import com.jalvibex.library.SkipStrategy;
import com.jalvibex.library.VideoConfig;
import com.jalvibex.library.WindowStateStrategy;
import com.jalvibex.library.data.CompositeVideoInfo;
import com.jalvibex.library.data.DiskMemoryLevel;
import com.jalvibex.library.data.FrameRate;
import com.jalvibex.library.data.InternalVideoMode;
import com.jalvibex.library.data.IssueReportingRequest;
import com.jalvibex.library.data.NoVideoReason;
import com.jalvibex.library.data.PersistentCompositeVideoInfo;
import com.jalvibex.library.data.SkipFrameEvent;
import com.jalvibex.library.data.VideoInfoItem;
import com.jalvibex.library.resourcestore.ResourceStore;
import com.jalvibex.library.util.DeviceInfoProvider;
import com.jalvibex.library.util.FastFileUtils;
import com.jalvibex.library.util.StringUtils;
import com.jalvibex.library.video.encoding.VideoUtilities;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

final class Image implements Article
{
    private static final String TAG = "j";

    /**
     * Lower-case model names compared against Build.MODEL in the constructor; on a matching device
     * processFrame does not encode the first frame of a recording, although the fragment for it is
     * still opened.
     */
    private static final ArrayList<String> specialDeviceModels = new ArrayList<>(Collections.singletonList("moto g play"));

    /**
     * Why SkipFrameController is holding frames back: FramesFrequency when frames arrive faster
     * than the frame rate allows, Privacy when a skip strategy reported true; null when nothing is
     * held back.
     */
    public enum SkipMode {
        FramesFrequency,
        Privacy,
    }

    /**
     * Guards recording, muxer and fragment state; it is taken by processFrame, start, stop,
     * prepare2, the fragment runnables and the simulated-frame loop.
     */
    private final ReentrantLock lock;

    /**
     * Receives display-state and recording-state notifications for the display this instance
     * captures.
     */
    private final @NonNull ContentAdapter listener;
    private final @NonNull Display display;
    private final @NonNull Handler handler;
    /**
     * Scratch list reused by applyPrivacyRegions for the pixel rectangles of one frame; it is
     * cleared before each use.
     */
    private final List<Rect> changedRects = new ArrayList<>();
    /**
     * -1 means nothing has been encoded since construction or the last stop; otherwise it holds
     * the start time in milliseconds of the current fragment, which is what duration calculations
     * subtract from.
     */
    private volatile long lastEncodedTimestamp = -1;
    /**
     * -1 until the first orientation is read, so the first frame never counts as an orientation
     * change.
     */
    private int lastOrientation = -1;

    private final SkipFrameController frameSkipper;
    private final EncoderGuard encoderGuard;

    /**
     * Created lazily by prepare2 and stopped and released by stop; the frame-forwarding methods
     * and isEncoderReady dereference it without a null check, so prepare2 or start must run first.
     */
    private Block encoder;
    /**
     * Created by the first startNewFragment of a recording and set back to null by stop, so a null
     * muxer means no fragment has been opened yet.
     */
    private Muxer muxer;
    /**
     * Maps each fragment file path to its VideoInfoItem; startNewFragment adds entries and
     * updateVideoInfoItem2 fills in durations.
     */
    private volatile PersistentCompositeVideoInfo videoInfo;

    /**
     * Guards only videoReady, which other threads read through isVideoReady.
     */
    private final Object videoLock = new Object();
    /**
     * Guards lastFrameBuffer between the encoding path that replaces it and getLastFrame2, which
     * copies its pixels.
     */
    private final Object bufferLock = new Object();

    private final Object requestLock = new Object();
    /**
     * Issue-report requests waiting for the next fragment boundary; a new callback for an equal
     * request replaces the old one, and all are run once and cleared by flushPendingCallbacks.
     */
    private final HashMap<IssueReportingRequest, Runnable> pendingFlushCallbacks = new HashMap<>();

    /**
     * Capacity of the first non-null frame buffer of the instance, passed to Muxer.initialize when
     * the first fragment is opened.
     */
    private int frameBufferSize;
    /**
     * All-zero frame allocated by getZeroBuffer and dropped in stop, so the next recording
     * allocates one for its own frame size.
     */
    private ByteBuffer zeroBuffer;
    /**
     * Direct, native-order int buffer that carries merged rectangle coordinates to
     * VideoUtilities.a; rectArray is the heap array staged into it.
     */
    private IntBuffer rectBuffer;
    private int[] rectArray;

    private LastFrameInfo lastFrameBuffer;
    /**
     * Set only while video is blocked, when fragments are created as folders; otherwise null
     * because the muxer keeps the path.
     */
    private volatile String outputPath;
    private boolean recording;
    /**
     * Layout of the most recent frame, kept so black frames and Muxer.initialize use the right row
     * stride and pixel stride.
     */
    private FrameLayout frameInfo;
    private volatile boolean removeExistingFragments;
    /**
     * Start timestamp of a start call whose startEncoding failed, or 0; setRemoveExistingFragments
     * consumes it.
     */
    private volatile long timestampOfPotentialAppRestart;
    /**
     * Frames within 700 ms after this time are written black; it moves forward only when the
     * orientation changes while frames are already being blacked out.
     */
    private long lastPrivacyTimestamp;

    /**
     * True until the first real frame arrives through encoderCallback; while true the
     * simulated-frame loop keeps feeding black frames.
     */
    private boolean produceSimulatedFrames = true;
    private Bitmap simulatedBitmap;
    private ByteBuffer simulatedBuffer;

    private final boolean legacyDevice;

    /**
     * Rolls the recording over to a new fragment when no frame has done so; startNewFragment
     * schedules it at 1.1 times the fragment duration and addFlushCallback posts it immediately.
     */
    private final Runnable startNewFragmentRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            lock.lock();

            try
            {
                // A pending encoderSkippedFrameRunnable will write a frame and open a new fragment
                // itself if the duration has passed, so this run backs off.
                if (frameSkipper.isFrequencyRunnablePending())
                    return;

                if (!recording)
                    return;

                long timestamp = System.currentTimeMillis();
                // The returned timestamp can differ from the wall clock because startNewFragment
                // takes it from the muxer when closing the previous fragment; startNewFragment
                // also reposts this runnable.
                timestamp = startNewFragment(timestamp);

                if (AppContext.getInstance().getDiskMemoryLevel() == DiskMemoryLevel.Normal)
                {
                    // Re-encodes the muxer's last buffer so the new fragment begins with the
                    // current picture; timestamps go to the muxer in microseconds, milliseconds
                    // times 1000.
                    Image.this.muxer.encode(muxer.getLastBuffer(), timestamp * 1000);

                    Logger.log(TAG, "mStartNewFragmentRunnable executed with timestamp: " + timestamp);
                }
            }
            catch (Exception | OutOfMemoryError ex)
            {
                Logger.log(TAG, "mStartNewFragmentRunnable failed", ex);
            }
            finally
            {
                lock.unlock();
            }
        }
    };

    /**
     * Handed to the encoder and to the single-frame capturer, which report frames and display
     * events back through it.
     */
    private final Source encoderCallback = new Source()
    {
        @Override
        public void onFrame(ByteBuffer buffer, @NonNull FrameLayout frameLayout, @NonNull FrameContext context, long timestamp, boolean skipFrameCheck, int rotation, Size newSize, Display destination) throws IOException
        {
            // The first real frame ends the simulated-frame loop; the next scheduled tick sees the
            // flag false, frees its bitmap and buffer, and does not reschedule.
            produceSimulatedFrames = false;
            Image.this.processFrame(buffer, frameLayout, context, timestamp, skipFrameCheck, rotation, newSize, destination);
        }

        @Override
        public void onDisplayChanged(Display display, boolean muxerChanged)
        {
            listener.onDisplayStateChanged(display, muxerChanged);
        }

        @Override
        public void onFragmentsChanged(Display display, boolean muxerChanged)
        {
            // The muxerChanged flag is compared with HasVideo of the stored fragments, so a change
            // of video mode removes the old fragments.
            removeFragmentsIfChanged(muxerChanged);
        }
    };

    public static String getTag() {
        return TAG;
    }

    @Override
    public void onNewFrame()
    {
        DeviceInfoProvider.getInstance().onNewFrame();
    }

    /**
     * Notifies the listener only on a real change, so the repeated setRecording(false) calls in
     * stop report once.
     */
    private void setRecording(boolean value)
    {
        if (recording != value)
        {
            recording = value;
            listener.onRecordingStateChanged(display, value);
        }
    }

    public int getDisplayId()
    {
        return display != null
            ? display.getDisplayId()
            : 0;
    }

    public long getLastEncodedTimestamp()
    {
        return lastEncodedTimestamp;
    }

    /**
     * Builds a Bitmap from the last saved frame, or returns null when there is none or the copy
     * fails. Rows may carry padding: with width 1080, pixelStride 4 and rowStride 4352,
     * paddingBytes is 32 and paddingX is 8, so the bitmap is made 1088 pixels wide to match the
     * buffer byte for byte before it is cropped.
     */
    public Bitmap getLastFrame2()
    {
        AppContext context = AppContext.getInstance();

        // A frame saved by captureSingleFrame has the single-frame size, while frames from the
        // recording have the video size.
        AuthorAdapter frameType = context.getResourceStore().isSingleFrame() ? AuthorAdapter.SingleFrame : AuthorAdapter.Video;
        Size size = DeviceInfoProvider.getInstance().getFrameSize(frameType);

        try
        {
            Bitmap bitmap;
            Bitmap cropped;

            int rotation = context.getResourceStore().getRotation();
            int deviceInsetTop = DeviceInfoProvider.getInstance().getInset(frameType);
            int paddingBytes = 0;
            int paddingX = 0;

            // The copy happens under bufferLock so setLastFrameBuffer cannot swap the buffer in
            // the middle of it.
            synchronized (bufferLock)
            {
                if (lastFrameBuffer == null)
                    return null;

                paddingBytes = lastFrameBuffer.rowStride - lastFrameBuffer.pixelStride * size.getWidth();
                paddingX = paddingBytes / lastFrameBuffer.pixelStride;
                // A pixel stride of 4 is read as ARGB_8888 and any other stride as 2-byte RGB_565.
                bitmap = Bitmap.createBitmap(size.getWidth() + paddingX,
                    size.getHeight(),
                    lastFrameBuffer.pixelStride == 4 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);

                // The buffer's position may have been moved by the muxer or by an earlier copy,
                // and copyPixelsFromBuffer reads from the position onward.
                lastFrameBuffer.buffer.rewind();
                bitmap.copyPixelsFromBuffer(lastFrameBuffer.buffer);
            }

            // At ROTATION_180 the inset rows are cut from top and bottom; otherwise the inset
            // columns are cut from left and right together with the padding columns, so width 1088
            // with insetTop 40 and paddingX 8 becomes 1088 - 80 - 8 = 1000.
            if (deviceInsetTop > 0)
            {
                // Cut off the inset stripes on both sides of the frame.
                if (rotation == Surface.ROTATION_180)
                {
                    cropped = Bitmap.createBitmap(bitmap,
                        0,
                        deviceInsetTop,
                        size.getWidth(),
                        bitmap.getHeight() - deviceInsetTop * 2);
                }
                else
                {
                    cropped = Bitmap.createBitmap(bitmap,
                        deviceInsetTop,
                        0,
                        bitmap.getWidth() - deviceInsetTop * 2 - paddingX,
                        bitmap.getHeight());
                }

                // Only the cropped copy is returned, so the full-size bitmap is recycled right
                // away.
                bitmap.recycle();
                bitmap = cropped;
            }
            else if (paddingBytes > 0)
            {
                cropped = Bitmap.createBitmap(bitmap,
                    0,
                    0,
                    size.getWidth(),
                    size.getHeight());

                bitmap.recycle();
                bitmap = cropped;
            }

            return bitmap;
        }
        catch (Exception ex)
        {
            // Reports the row stride in the log so a size mismatch can be traced; -1 means no
            // buffer was present.
            int rowBytes = -1;
            if (lastFrameBuffer != null)
                rowBytes = lastFrameBuffer.rowStride;

            Logger.log(TAG, StringUtils.formatWithDefaultLocale("getLastFrame() failed for " +
                "frame side {0}; mLastFrameBufferInfo.RowStride {1}", size.getWidth(), rowBytes), ex);
        }

        return null;
    }

    public PersistentCompositeVideoInfo getVideoInfo()
    {
        return videoInfo;
    }

    public boolean hasNoEncodedFrame()
    {
        return lastEncodedTimestamp == -1;
    }

    public boolean isVideoReady()
    {
        synchronized (videoLock)
        {
            return videoReady;
        }
    }

    /**
     * Notifies device info on every call, even when the buffer is null and nothing is passed to
     * the encoder.
     */
    @Override
    public void onNewFrame(ByteBuffer buffer, int w, int h, int rotation, long timestamp)
    {
        DeviceInfoProvider.getInstance().onNewFrame();

        if (buffer == null)
            return;

        encoder.addFrame(buffer, w, h, rotation, timestamp);
    }

    @Override
    public void onNewFrame(long frameHandle, int w, int h, long timestamp, boolean forced)
    {
        // A handle of 0 means there is no frame, so nothing reaches the encoder.
        if (frameHandle == 0)
            return;

        encoder.addFrame(frameHandle, w, h, timestamp, forced);
    }

    public void setLastEncodedTimestamp(long timestamp)
    {
        lastEncodedTimestamp = timestamp;
    }

    public Application.ActivityLifecycleCallbacks getActivityLifecycleCallbacks()
    {
        // Meant for registration with the Application, so resumed and stopped activities make the
        // controller recheck its lifecycle-sensitive strategies.
        return frameSkipper.lifecycleListener;
    }

    /**
     * Returns false only when there is no encoder, so start can record the timestamp for a later
     * fragment cleanup. Recording is switched on before the simulated frame is produced, because
     * produceAndSendSimulatedFrame2 does nothing while not recording. If the encoder refuses to
     * start, the loop ends at its next tick, but the method still returns true.
     */
    private boolean startEncoding(long ts)
    {
        if (encoder != null)
        {
            setRecording(true);

            produceSimulatedFrames = true;
            produceSimulatedFrameIfEnabled(ts);

            if (!encoder.start(ts))
            {
                produceSimulatedFrames = false;
            }

            return true;
        }

        return false;
    }

    /**
     * Entry point for callers outside this class; once a real frame has arrived it does nothing.
     */
    public void produceSimulatedFrameIfEnabled(long ts)
    {
        if (!produceSimulatedFrames)
            return;

        produceAndSendSimulatedFrame2(ts);
    }

    private boolean videoReady;

    public static Image create(@NonNull ContentAdapter listener, @NonNull Display display, @NonNull Handler handler)
    {
        return new Image(listener, display, handler);
    }

    /**
     * The device check lower-cases Build.MODEL because the list holds lower-case names, and a null
     * model counts as not listed.
     */
    private Image(@NonNull ContentAdapter listener, @NonNull Display display, @NonNull Handler handler)
    {
        this.listener = listener;
        this.display = display;
        this.handler = handler;
        frameSkipper = new SkipFrameController();
        encoderGuard = new EncoderGuard(this);
        lock = LockFactory.create();

        String model = Build.MODEL;
        legacyDevice = model != null && specialDeviceModels.contains(model.toLowerCase());
    }

    @Override
    public boolean isEncoderReady()
    {
        return encoder.isReady();
    }

    /**
     * A timestamp is passed only for the first frame of a recording; other calls pass null.
     */
    private void setVideoReady(boolean value, Long timestamp)
    {
        synchronized (videoLock)
        {
            videoReady = value;
        }

        AppContext.getInstance().setVideoReadyTimestamp(timestamp);
    }

    /**
     * Grows the buffers only, never shrinks them. With elementSize 4 bytes, a call for 3
     * rectangles (length 12) allocates 24 ints, 96 bytes, and a 24-element staging array; a later
     * smaller request reuses both.
     */
    private void ensureRectBuffer(int length)
    {
        int elementSize = Integer.SIZE / Byte.SIZE;

        if (rectBuffer == null || rectBuffer.capacity() < length)
        {
            rectBuffer = ByteBuffer.allocateDirect(length * elementSize * 2)
                .order(ByteOrder.nativeOrder())
                .asIntBuffer();

            rectArray = new int[length * 2];
        }
    }

    /**
     * Stores the fragment map, drops any saved last frame, removes stored fragments that do not
     * fit the new mode, and creates the encoder once; a mode of None leaves the encoder null.
     */
    public void prepare2(@NonNull PersistentCompositeVideoInfo videoInfo, @NonNull InternalVideoMode mode)
    {
        this.videoInfo = videoInfo;
        clearLastFrame();

        try
        {
            lock.lock();
            // Passing mode.hasVideo() removes the stored fragments when their HasVideo flag
            // differs from the mode being prepared.
            removeFragmentsIfChanged(mode.hasVideo());
        }
        catch (Exception ex)
        {
            Logger.log(TAG, "prepare() failed", ex);
        }
        finally
        {
            lock.unlock();
        }

        if (mode != InternalVideoMode.None && encoder == null)
            encoder = EncoderFactory.create(mode, encoderCallback, handler, this, display);
    }

    /**
     * Feeds a black ARGB_8888 frame through processFrame once a second until a real frame arrives
     * or recording stops. On either of those it frees its bitmap and buffer and returns without
     * rescheduling, which ends the loop. Calls from the loop pass timestamp 0, which is replaced
     * by the current time.
     */
    private void produceAndSendSimulatedFrame2(long timestamp)
    {
        if (!produceSimulatedFrames || !recording)
        {
            if (simulatedBitmap != null && !simulatedBitmap.isRecycled())
            {
                simulatedBitmap.recycle();
                simulatedBitmap = null;
            }

            if (simulatedBuffer != null)
            {
                simulatedBuffer.clear();
                simulatedBuffer = null;
            }

            return;
        }

        final Runnable nextFrameRunnable = this::produceSimulatedFrame;

        lock.lock();

        if (timestamp == 0)
            timestamp = System.currentTimeMillis();

        try
        {
            DeviceInfoProvider deviceInfo = DeviceInfoProvider.getInstance();

            if (simulatedBitmap == null || simulatedBitmap.isRecycled())
            {
                // The bitmap has the video frame size and is reused while the loop runs;
                // eraseColor fills it black when the bitmap is mutable.
                Size simulatedResolution = DeviceInfoProvider.getInstance().getFrameSize(AuthorAdapter.Video);
                simulatedBitmap = Bitmap.createBitmap(simulatedResolution.getWidth(), simulatedResolution.getHeight(), Bitmap.Config.ARGB_8888);

                if (simulatedBitmap.isMutable())
                {
                    simulatedBitmap.eraseColor(Color.BLACK);
                }
            }

            try
            {
                // Sized from the bitmap's real row bytes: 720 x 1280 ARGB gives rowBytes 2880 and
                // 3,686,400 bytes, and the buffer is reallocated only when that length changes.
                final int length = simulatedBitmap.getHeight() * simulatedBitmap.getRowBytes();

                if (simulatedBuffer == null || simulatedBuffer.capacity() != length)
                    simulatedBuffer = ByteBuffer.allocateDirect(length);

                AppContext context = AppContext.getInstance();
                Size simulatedResolution = deviceInfo.getScreenSize();

                int screenRotation = deviceInfo.getRotation();

                // Describes the simulated frame as rowBytes per row with 4 bytes per pixel,
                // matching ARGB_8888.
                FrameLayout frameInfo = new FrameLayout(simulatedBitmap.getRowBytes(), 4);
                FrameContext frameContext = new FrameContext();

                frameContext.update(context);

                simulatedBuffer.rewind();
                simulatedBitmap.copyPixelsToBuffer(simulatedBuffer);

                // skipFrameCheck is false, so simulated frames pass through the skip strategies
                // and privacy masking like real ones.
                processFrame(simulatedBuffer, frameInfo, frameContext, timestamp, false, screenRotation, simulatedResolution, display);
            }
            catch (Exception | NoSuchMethodError | OutOfMemoryError ex)
            {
                Logger.log(TAG, "produceAndSendSimulatedFrame() failed", ex);
            }
        }
        finally
        {
            lock.unlock();
        }

        // Posted even when processing threw, so one failure does not end the loop.
        BackgroundExecutor.postDelayed(handler, nextFrameRunnable, 1000);
    }

    /**
     * When an earlier start failed to start encoding, requesting removal deletes the fragments of
     * the current generation up to one millisecond before that failed start, then clears both the
     * timestamp and the flag. Otherwise the flag waits for removeFragmentsIfChanged.
     */
    public void setRemoveExistingFragments(boolean value)
    {
        removeExistingFragments = value;

        if (removeExistingFragments && timestampOfPotentialAppRestart != 0)
        {
            FragmentManager fragmentManager = AppContext.getInstance().getFragmentManager();

            Logger.log(TAG, "Start to remove existing fragments in current generation " +
                    fragmentManager.getGeneration() + "; mTimestampOfPotentialAppRestart: " + timestampOfPotentialAppRestart);

            long lastTotalTimestamp = timestampOfPotentialAppRestart - 1;
            fragmentManager.removeFragments(AppContext.getInstance().getVideoConfig().getGeneration(), lastTotalTimestamp, true);
            timestampOfPotentialAppRestart = 0;
            removeExistingFragments = false;
        }
    }

    /**
     * Starts recording; if the encoder was not prepared for a mode that needs one, prepare2 runs
     * first with the same arguments.
     */
    public void start(long timestamp, @NonNull PersistentCompositeVideoInfo videoInfo, @NonNull InternalVideoMode mode)
    {
        Logger.info(TAG, "ScreenCapture.start() method called", true);

        if (mode != InternalVideoMode.None && encoder == null)
        {
            Logger.info(TAG, "ScreenCapture.start() method called without prepare() being called prior", true);
            prepare2(videoInfo, mode);
        }

        // Cleared before the attempt, so only a failure of this start is remembered.
        timestampOfPotentialAppRestart = 0;
        this.videoInfo = videoInfo;

        try
        {
            lock.lock();

            if (!startEncoding(timestamp))
            {
                // Kept for setRemoveExistingFragments, and encoderGuard is told that the start
                // failed.
                timestampOfPotentialAppRestart = timestamp;
                encoderGuard.onStartFailed();
            }
        }
        finally
        {
            lock.unlock();
        }

        // Called on every start, whether or not encoding began.
        listener.onDisplayStateChanged(display, false);
    }

    /**
     * Writes a duration into the VideoInfoItem of the current fragment and returns it, or returns
     * null when there is no path or no item. The path comes from the muxer, or from outputPath
     * when video is blocked and fragments are folders.
     */
    private VideoInfoItem updateVideoInfoItem2(long durationMillis)
    {
        String path = muxer == null
            ? null
            : muxer.getOutputPath();

        if (path == null)
            path = outputPath;

        if (path != null)
        {
            VideoInfoItem item = videoInfo.get(path);

            if (item != null)
            {
                item.DurationMs = durationMillis;
                // The item is put back so the persistent map records the changed duration.
                videoInfo.put(path, item);
                return item;
            }

            Logger.warn(TAG, "Didn't find VideoInfoItem for path [" + path +
                "] in updateVideoInfoItem() method. durationMs = " + durationMillis);
        }

        return null;
    }

    /**
     * Ends recording: stops and releases the encoder, finishes the muxer, fills in the last
     * fragment's duration, captures a single frame when needed, flushes pending callbacks and
     * resets all per-recording state. A timestamp of 0 means now.
     */
    public void stop(long timestamp, boolean safe)
    {
        if (timestamp == 0)
            timestamp = System.currentTimeMillis();

        timestampOfPotentialAppRestart = 0;

        Logger.info(TAG, "ScreenCapture.stop() method called", true);

        try
        {
            lock.lock();

            if (encoder != null)
            {
                encoder.stop(timestamp, safe);
                encoder.release();
            }

            AppContext context = AppContext.getInstance();

            if (muxer != null)
            {
                long ts = System.currentTimeMillis();
                long startTimestamp = context.getVideoConfig().getStartTime(TimeUnit.MILLISECONDS);
                final long endTs = timestamp;
                final Muxer muxerLocal = muxer;
                CountDownLatch latch = new CountDownLatch(1);
                // The muxer is finished on the handler thread while this thread waits at most 500
                // ms; after a timeout stop goes on and clears the muxer field, but the posted task
                // still holds its own reference.
                handler.post(() ->
                {
                    updateDurationAndRelease(endTs, startTimestamp, muxerLocal, latch);
                });

                try {
                    latch.await(500, TimeUnit.MILLISECONDS);
                } catch (Throwable ignored) {}

                context.getEventTracker().addEvent(new SkipFrameEvent(ts, SkipFrameEvent.Type.End).withIsSynthetic(true));
                context.getEventTracker().onCaptureStopped(ts);
                muxer = null;

                // While video was blocked no pixels were kept, so a single frame is captured to
                // serve as the last frame.
                if (isVideoBlocked())
                {
                    captureSingleFrame();
                }
            }
            else if (context.isRecordingEnabled() &&
                context.getNoVideoReason() != NoVideoReason.LaunchedFromService)
            {
                captureSingleFrame();
            }

            // Requests still waiting for a fragment boundary receive the final fragment map here,
            // because no further boundary will come.
            flushPendingCallbacks(videoInfo);
            outputPath = null;
            zeroBuffer = null;
            encoderGuard.reset();
            frameSkipper.reset();
            handler.removeCallbacks(startNewFragmentRunnable);
            setRecording(false);

            synchronized (videoLock)
            {
                videoReady = false;
            }

            lastEncodedTimestamp = -1;
        }
        finally
        {
            // Repeated in finally so recording is switched off even if an earlier step threw.
            setRecording(false);
            lock.unlock();
        }
    }

    /**
     * Computes the last fragment's duration and counts down the latch stop waits on. The muxer
     * returns an end time in microseconds, which is turned into milliseconds before subtracting
     * the fragment start; while blocked the end timestamp itself is used, so end 10,000 ms with a
     * fragment start of 7,000 gives 3,000 ms.
     */
    private void updateDurationAndRelease(long endTimestamp, long startTimestamp, Muxer muxerLocal, CountDownLatch latch) {
        boolean isBlocked = isVideoBlocked();
        long dur = isBlocked ? endTimestamp * 1000 :  muxerLocal.finish((endTimestamp - startTimestamp) * 1000);
        long current = lastEncodedTimestamp;
        updateVideoInfoItem2(dur / 1000 - current);
        latch.countDown();
    }

    /**
     * Looks only at the first stored fragment. It deletes the fragments of the current generation
     * up to one millisecond ago when that fragment's HasVideo differs from muxerChanged, its
     * orientation no longer matches, or removal was requested. The request flag is cleared in
     * every case.
     */
    private void removeFragmentsIfChanged(boolean muxerChanged)
    {
        AppContext context = AppContext.getInstance();
        ScreenOrientation currentOrientation = context.getVideoConfig().getOrientation();
        Set seenFragments = videoInfo.getEntries();

        if (!seenFragments.isEmpty())
        {
            VideoInfoItem item = (VideoInfoItem) ((Map.Entry[]) seenFragments.toArray(new Map.Entry[0]))[0].getValue();

            if (item.HasVideo != muxerChanged ||
                !OrientationUtils.matches(item.Orientation, currentOrientation) ||
                removeExistingFragments)
            {
                FragmentManager fragmentManager = context.getFragmentManager();

                Logger.log(TAG, "Start to remove existing fragments in current generation " +
                    fragmentManager.getGeneration() + "; mRemoveExistingFragments: " + removeExistingFragments +
                    "; HasVideo differs: " + (item.HasVideo != muxerChanged));

                long lastTotalTimestamp = System.currentTimeMillis() - 1;
                fragmentManager.removeFragments(context.getVideoConfig().getGeneration(), lastTotalTimestamp, true);
            }
        }

        removeExistingFragments = false;
    }

    /**
     * Closes the current fragment and opens the next one, returning the new fragment's start time
     * in milliseconds. The first call of a recording creates the muxer; later calls record the old
     * fragment's duration and take the new start time from the muxer. It then names the new path,
     * notifies the event tracker, flushes pending callbacks, stores the new item and reschedules
     * the rollover runnable.
     */
    private long startNewFragment(long ts) throws IOException
    {
        AppContext context = AppContext.getInstance();
        VideoConfig videoConfig = context.getVideoConfig();
        EventTracker eventTracker = context.getEventTracker();
        boolean firstVideoFragment = muxer == null;

        if (!firstVideoFragment)
        {
            // For example, a fragment that started at 10,000 and rolls over at 15,200 is recorded
            // as 5,200 ms long.
            updateVideoInfoItem2(ts - lastEncodedTimestamp);
            context.setFirstFragment(false);
        }

        if (muxer == null)
        {
            muxer = new Muxer();

            // A failed initialization sets NoVideoReason.EncoderFailure, which later makes
            // isVideoBlocked true when the V2 encoder is in use.
            if (!isVideoBlocked() &&
                !muxer.initialize(videoConfig, frameInfo.getRowStride(), frameBufferSize, frameInfo.getPixelStride()))
            {
                AppContext.getInstance().setNoVideoReason(NoVideoReason.EncoderFailure);
                Logger.info(TAG, "initializeEncoder(): NoVideoReason.EncoderFailure", true);
            }
        }
        else if (!isVideoBlocked())
        {
            // The duration since the video start goes to the muxer in microseconds; its returned
            // time divided by 1000 becomes the new fragment's start.
            long duration = ts - videoConfig.getStartTime(TimeUnit.MILLISECONDS);
            ts = muxer.finishFragment(duration * 1000) / 1000;
        }

        context.getFragmentManager().prepareGeneration(videoConfig.getGeneration());

        String fileName = context.getFragmentManager().getFragmentPath(ts, videoConfig.getGeneration());
        setOutputPath(fileName);
        eventTracker.onNewFragment(fileName, ts, firstVideoFragment);
        // Callbacks get a snapshot taken before the new item is added, so they see fragments up to
        // the one just closed.
        flushPendingCallbacks(new CompositeVideoInfo(this.videoInfo));

        VideoInfoItem item = new VideoInfoItem(ts, true, videoConfig.getOrientation(), context.getDiskMemoryLevel());
        videoInfo.put(fileName, item);

        // The stored pixel stride follows the frame layout, so readers decode the fragments with
        // the stride they were written with.
        if (videoInfo.getPixelStride() != frameInfo.getPixelStride())
            videoInfo.setPixelStride(frameInfo.getPixelStride());

        lastEncodedTimestamp = ts;
        handler.removeCallbacks(startNewFragmentRunnable);

        // Fragment duration is in seconds, so 5 gives 5,500 ms. processFrame rolls over at the
        // full duration when frames keep arriving, and the runnable fires only when no frame has
        // rolled over by then.
        long runnablePeriod = Math.round(videoConfig.getFragmentDuration() * 1000L * 1.1);

        handler.postDelayed(startNewFragmentRunnable, runnablePeriod);

        return ts;
    }

    /**
     * While video is blocked the path is kept here and created as a folder, because no muxer
     * output exists; otherwise the muxer receives the path and the field is cleared.
     */
    private void setOutputPath(String outputPath) throws IOException
    {
        if (isVideoBlocked())
        {
            this.outputPath = outputPath;
            boolean created = FastFileUtils.createFile(new File(this.outputPath), /* isFolder */ true);

            if (!created)
                Logger.log(TAG, "Failed to create folders for Media muxer: [" + outputPath + "]", null);

        }
        else
        {
            this.outputPath = null;
            muxer.setOutputPath(outputPath);
        }
    }

    /**
     * Allocated once per recording from the row bytes and the video height, so rowBytes 2880 at
     * height 1280 gives 3,686,400 bytes. The put leaves the position at the end, which is why
     * callers rewind before encoding.
     */
    private ByteBuffer getZeroBuffer(int rowBytes)
    {
        if (zeroBuffer == null)
        {
            AppContext context = AppContext.getInstance();
            Size size = context.getVideoConfig().getSize();
            int length = rowBytes * size.getHeight();

            zeroBuffer = ByteBuffer.allocateDirect(length);
            zeroBuffer.put(new byte[length]);
        }

        return zeroBuffer;
    }

    /**
     * Masks privacy regions in the frame buffer in place and reports how the frame must be
     * handled. Regions are requested for the 150 ms up to ts; WholeScreen or an empty list returns
     * at once. Otherwise each region is mapped to frame pixels, empty results are dropped, the
     * rest are merged, and their coordinates go to VideoUtilities.a as left, right, top, bottom
     * groups of four. A null result from that call is reported as WholeScreen, so callers write a
     * black frame instead.
     */
    private @NonNull RegionResult applyPrivacyRegions(ByteBuffer buf, int rowStride, int colStride, long ts, int rotation, AuthorAdapter frameType, Size frameSize)
    {
        // The adapter is told whether the V2 encoder is not in use, as the negation shows.
        FlagAdapter flag = AppContext.getInstance().getImageAdapter().getRegions(ts - 150, ts, rotation, !isUsingV2Encoder(), frameSize);

        if (flag.result == RegionResult.WholeScreen ||
            ListUtils.isEmpty(flag.regions))
        {
            return flag.result;
        }

        changedRects.clear();

        for (PrivacyRegion region : flag.regions)
        {
            Rect res = new Rect();
            computePrivacyRect(region, res, rotation, frameType, frameSize);

            if (RectUtils.isEmpty(res))
                continue;

            changedRects.add(res);
        }

        if (!changedRects.isEmpty())
        {
            List<Rect> mergedRects = RectUtils.merge(changedRects);
            ensureRectBuffer(mergedRects.size() * 4);

            int i = 0;

            for (Rect rect : mergedRects)
            {
                rectArray[i] = rect.left; i++;
                rectArray[i] = rect.right; i++;
                rectArray[i] = rect.top; i++;
                rectArray[i] = rect.bottom; i++;
            }

            rectBuffer.rewind();
            rectBuffer.put(rectArray);

            if (VideoUtilities.a(buf, buf.capacity(), rectBuffer, mergedRects.size(), rowStride, colStride) == null)
                return RegionResult.WholeScreen;
        }

        return flag.result;
    }

    /**
     * Maps a region from screen coordinates into frame pixels. Regions starting beyond the frame
     * give an empty rect; otherwise edges are clamped to the frame and to the optional limits, top
     * is shifted by the region inset, values are divided by the scale, and the device inset is
     * added on the vertical axis at ROTATION_180 and on the horizontal axis otherwise. With scale
     * 2, inset 20, rotation 0 and bounds left 100, right 500, top 300, bottom 700, the result is
     * 70, 270, 150, 350.
     */
    private void computePrivacyRect(PrivacyRegion region, @NonNull Rect res, int rotation, AuthorAdapter frameType, Size frameSize)
    {
        DeviceInfoProvider deviceInfo = DeviceInfoProvider.getInstance();

        if (region.bounds.left > frameSize.getWidth() ||
            region.bounds.top > frameSize.getHeight())
        {
            res.set(0, 0, 0, 0);
            return;
        }

        float scale = deviceInfo.getScale(frameType);

        int bottom = Math.min(frameSize.getHeight(), region.bounds.bottom);

        if (region.maxBottom != null)
            bottom = Math.min(bottom, region.maxBottom);

        int right = Math.min(frameSize.getWidth(), region.bounds.right);

        if (region.maxRight != null)
            right = Math.min(right, region.maxRight);

        int deviceInsetTop = region.insetTop != null ? region.insetTop : 0;
        int top = region.bounds.top - deviceInsetTop;
        int left = region.bounds.left;

        if (region.minTop != null)
            top = Math.max(region.minTop - deviceInsetTop, top);

        // minLeft raises left only when ignoreMinLeft is false.
        if (region.minLeft != null && !region.ignoreMinLeft)
            left = Math.max(region.minLeft, region.bounds.left);

        if (rotation == Surface.ROTATION_180)
        {
            int deviceInsetRight = deviceInfo.getInset(frameType);
            res.left = Math.round(left / scale);
            res.right = Math.round(right / scale);
            res.top = Math.round(top / scale) + deviceInsetRight;
            res.bottom = Math.round(bottom / scale) + deviceInsetRight;
        }
        else
        {
            int deviceInsetLeft = deviceInfo.getInset(frameType);
            res.left = Math.round(left / scale) + deviceInsetLeft;
            res.right = Math.round(right / scale) + deviceInsetLeft;
            res.top = Math.round(top / scale);
            res.bottom = Math.round(bottom / scale);
        }
    }

    /**
     * Keeps the muxer's last buffer with its layout as the last frame and marks the store as
     * holding a recorded frame, not a single frame; it needs a muxer.
     */
    private void saveLastFrame(FrameLayout frameInfo, int screenRotation)
    {
        setLastFrameBuffer(new LastFrameInfo(muxer.getLastBuffer(), frameInfo));
        ResourceStore store = AppContext.getInstance().getResourceStore();
        store.setHasLastFrame(true);
        store.setRotation(screenRotation);
        store.setSingleFrame(false);
    }

    private void setLastFrameBuffer(LastFrameInfo lastFrameBufferInfo)
    {
        synchronized (bufferLock)
        {
            lastFrameBuffer = lastFrameBufferInfo;
        }
    }

    /**
     * Encodes the all-zero frame at the given time and drops the saved last frame, so
     * getLastFrame2 returns null instead of content that was hidden.
     */
    private void writeBlackFrame(long current, boolean videoReady, boolean firstFrame)
    {
        setVideoReady(videoReady, firstFrame ? current : null);

        ByteBuffer zeroBuffer = getZeroBuffer(frameInfo.getRowStride());
        zeroBuffer.rewind();
        muxer.encode(zeroBuffer, current * 1000);

        clearLastFrame();
    }

    /**
     * Encodes the real frame, keeps it as the last frame and sets videoReady to false.
     */
    private void writeFrame(long current, ByteBuffer buffer, FrameLayout frameInfo, int screenRotation)
    {
        setVideoReady(false, null);
        muxer.encode(buffer, current * 1000);
        saveLastFrame(frameInfo, screenRotation);
    }

    /**
     * Registers a callback to run at the next fragment boundary; with flushNow the delayed
     * rollover is replaced by one posted at once, so only one is pending.
     */
    public void addFlushCallback(@NonNull IssueReportingRequest request, boolean flushNow, @NonNull Runnable callback)
    {
        synchronized (requestLock)
        {
            pendingFlushCallbacks.put(request, callback);
        }

        if (flushNow)
        {
            handler.removeCallbacks(startNewFragmentRunnable);
            handler.post(startNewFragmentRunnable);
        }
    }

    /**
     * Gives each waiting request the fragment map and runs its callback, then clears them all. If
     * one throws, the loop stops there, yet the map is still cleared, so the remaining callbacks
     * do not run.
     */
    private void flushPendingCallbacks(CompositeVideoInfo info)
    {
        synchronized (requestLock)
        {
            if (pendingFlushCallbacks.isEmpty())
                return;

            try
            {
                for (Map.Entry<IssueReportingRequest, Runnable> entry : pendingFlushCallbacks.entrySet())
                {
                    entry.getKey().setGenerationVideoInfo(info);
                    if (entry.getValue() != null)
                        entry.getValue().run();
                }
            }
            catch (Exception ex)
            {
                Logger.log(TAG, "triggerPendingFlushCallbacksAndReset() method failed", ex);
            }

            pendingFlushCallbacks.clear();
        }
    }

    /**
     * Decides what happens to one frame, with lock held throughout. It opens a new fragment when
     * none exists or the fragment duration has passed; with duration 5, a fragment started at
     * 10,000 rolls over at 15,000. It then returns early when video is blocked, disk space is low
     * or a listed device shows its first frame. Otherwise it writes a black frame, passes the
     * frame through skip strategies, privacy masking and frame-rate throttling, or encodes it.
     */
    private void processFrame(ByteBuffer buffer, @NonNull FrameLayout frameInfo, @NonNull FrameContext context, long current, boolean skipFrameCheck, int screenRotation, Size size, Display display) throws IOException
    {
        VideoConfig videoConfig = AppContext.getInstance().getVideoConfig();

        try
        {
            lock.lock();

            if (!recording)
                return;

            // Only the first non-null buffer sets this, so the muxer is initialized with that
            // capacity.
            if (frameBufferSize == 0 && buffer != null)
                frameBufferSize = buffer.capacity();

            // we need this for zero buffers/placeholders to take right row bytes
            this.frameInfo = frameInfo;

            boolean first = hasNoEncodedFrame();

            boolean shouldStart = first ||
                current - lastEncodedTimestamp >= videoConfig.getFragmentDuration() * 1000L;

            if (shouldStart)
                current = startNewFragment(current);

            // While blocked, fragments still roll over as folders, but no pixels are written.
            if (isVideoBlocked())
                return;

            if (context.diskMemoryLevel != DiskMemoryLevel.Normal ||
                (first && legacyDevice))
            {
                return;
            }

            DeviceInfoProvider deviceInfo = DeviceInfoProvider.getInstance();
            boolean orientationChanged = updateOrientation(deviceInfo.getOrientation());

            // For example, with lastPrivacyTimestamp 5,000 a frame at 5,600 is still blacked out
            // and one at 5,700 is not.
            boolean skipFrame = current - this.lastPrivacyTimestamp < 700;

            // Blocked content or the 700 ms window resets the skipper and writes black; an
            // orientation change during this time restarts the window.
            if (context.blocked ||
                skipFrame)
            {
                frameSkipper.reset();

                if (orientationChanged)
                {
                    lastPrivacyTimestamp = current;
                }

                writeBlackFrame(current, skipFrame, first);

                return;
            }

            if (!skipFrameCheck)
            {
                AuthorAdapter frameType = AuthorAdapter.Video;
                // first is passed in the videoReady position, and shouldSkipFrame hands it on to
                // the strategies as newChunk.
                boolean skipSimilar = this.frameSkipper.shouldSkipFrame(frameInfo, buffer, orientationChanged, current, screenRotation, first, frameType, size);

                if (!skipSimilar)
                {
                    RegionResult regionResult = applyPrivacyRegions(buffer, frameInfo.getRowStride(), frameInfo.getPixelStride(), current, screenRotation, frameType, size);

                    if (regionResult == RegionResult.WholeScreen)
                    {
                        frameSkipper.reset();
                        writeBlackFrame(current, true, first);
                        return;
                    }

                    // A frame the throttle lets through cancels any held-back frame through reset
                    // before being encoded and saved as the last frame.
                    if (!frameSkipper.skipByFrequency(current, buffer, shouldStart, screenRotation))
                    {
                        frameSkipper.reset();
                        writeFrame(current, buffer, frameInfo, screenRotation);
                    }

                    return;
                }
            }

            // Reached when a strategy asked to skip or skipFrameCheck was set. When the recording
            // already has content, the previous picture is re-encoded only at a new fragment, so
            // that fragment does not start empty. Otherwise a black frame is written so the first
            // frame or the new fragment has content.
            if (!first && (!shouldStart || muxer.hasEncodedFrames()))
            {
                if (shouldStart)
                    muxer.encode(muxer.getLastBuffer(), current * 1000);
            }
            else
            {
                writeBlackFrame(current, true, first);
            }
        }
        finally
        {
            lock.unlock();
        }
    }

    /**
     * Decides whether frames must be held back, either because a skip strategy is active or
     * because frames arrive faster than the frame rate. While holding back it keeps a masked copy
     * of a frame and posts encoderSkippedFrameRunnable to encode it later. It works with Image's
     * lock, handler, muxer and frame layout.
     */
    public final class SkipFrameController
    {
        /**
         * Set when a delayed frame write is posted and cleared when it runs or on reset;
         * startNewFragmentRunnable backs off while it is set.
         */
        private volatile boolean frequencyRunnablePending;

        /**
         * A lock of its own, separate from Image.bufferLock, guarding the saved frame copy.
         */
        private final Object bufferLock = new Object();
        /**
         * While this strategy is active, shouldSkipFrame does not save the current frame.
         */
        private final SkipStrategy defaultStrategy;
        private final List<SkipStrategy> strategies;
        /**
         * Strategies whose last check returned true; the rechecks remove those that no longer
         * apply.
         */
        private final HashSet<SkipStrategy> activeStrategies;

        /**
         * The skip state last reported to the event tracker, so Start and End events come in
         * pairs.
         */
        private volatile boolean skipping;

        /**
         * Time of the last frame let through the throttle, or written by the delayed runnable.
         */
        private long lastCheckTimestamp;
        /**
         * Absolute time of the pending delayed write, or 0; a new request replaces it only when it
         * falls later.
         */
        private long scheduledTimestamp;
        /**
         * Capture time of the saved frame, used as the encode time when the delayed runnable
         * writes it.
         */
        private long lastFrameTimestamp;
        private ByteBuffer savedBuffer;
        private int savedRotation = 0;
        /**
         * True when the saved frame must be written as black because privacy covered the whole
         * screen.
         */
        private boolean wholeScreen;
        private SkipMode skipMode;

        /**
         * Lifecycle events are moved onto the handler, so strategy rechecks run there like the
         * other runnables.
         */
        private final Author lifecycleListener = new Author()
        {
            @Override
            public void onActivityResumed(Activity activity)
            {
                handler.post(lifecycleEventRunnable);
            }

            @Override
            public void onActivityStopped(Activity activity)
            {
                handler.post(lifecycleEventRunnable);
            }
        };

        /**
         * Posted every 100 ms while frames are being skipped, to recheck all active strategies.
         */
        private final Runnable checkStrategiesRunnable = new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    updateActiveStrategies(false);
                }
                catch (Exception | OutOfMemoryError ex)
                {
                    Logger.log(getTag(), "Failed to check strategies.", ex);
                }
            }
        };

        /**
         * Rechecks only the lifecycle-sensitive active strategies after an activity resumes or
         * stops.
         */
        private final Runnable lifecycleEventRunnable = new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    updateActiveStrategies(true);
                }
                catch (Exception | OutOfMemoryError ex)
                {
                    Logger.log(getTag(), "Failed to handle activity lifecycle event.", ex);
                }
            }
        };

        /**
         * Writes the held-back frame, as black when wholeScreen is set, after the throttle delay
         * or after the strategies stop asking to skip. It opens a new fragment first when none
         * exists or the duration has passed, and in Privacy mode it ends the skip period.
         */
        private final Runnable encoderSkippedFrameRunnable = new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    lock.lock();

                    try
                    {
                        if (!recording)
                            return;

                        VideoConfig videoConfig = AppContext.getInstance().getVideoConfig();

                        if (hasNoEncodedFrame() || lastFrameTimestamp - lastEncodedTimestamp >= videoConfig.getFragmentDuration() * 1000L)
                            lastFrameTimestamp = startNewFragment(lastFrameTimestamp);

                        if (AppContext.getInstance().getDiskMemoryLevel() == DiskMemoryLevel.Normal)
                        {
                            if (wholeScreen)
                            {
                                writeBlackFrame(lastFrameTimestamp, true, hasNoEncodedFrame());
                            }
                            else
                            {
                                // Image.lock is held while the controller's bufferLock is taken,
                                // so saveFrame, which takes only bufferLock, cannot change the
                                // copy mid-write; frameInfo here is Image's latest frame layout.
                                synchronized (bufferLock)
                                {
                                    writeFrame(lastFrameTimestamp, savedBuffer, frameInfo, savedRotation);
                                }

                                // Throttling counts from this written frame, so the next frame
                                // needs a full frame interval after it.
                                lastCheckTimestamp = lastFrameTimestamp;
                            }

                            Logger.log(getTag(), "mEncoderSkippedFrameRunnable executed with timestamp: " + lastFrameTimestamp + "; isPlaceholder: " + wholeScreen);
                        }
                    }
                    finally
                    {
                        lock.unlock();
                    }

                    frequencyRunnablePending = false;

                    // Privacy mode ends here with an End event, and polling of the strategies
                    // stops.
                    if (skipMode == SkipMode.Privacy)
                    {
                        AppContext.getInstance().getEventTracker().addEvent(new SkipFrameEvent(lastFrameTimestamp, SkipFrameEvent.Type.End));
                        handler.removeCallbacks(checkStrategiesRunnable);
                        skipping = false;
                    }

                    skipMode = null;
                }
                catch (Exception | OutOfMemoryError ex)
                {
                    Logger.log(getTag(), "mEncoderSkippedFrameRunnable failed", ex);
                }
            }
        };

        public boolean isFrequencyRunnablePending()
        {
            return frequencyRunnablePending;
        }

        /**
         * Returns true when a frame arrives within one frame interval of the last one let through
         * and no new fragment started. The first frame held back in a window is saved and a
         * delayed write is scheduled; later ones in the same window are dropped. With a 100 ms
         * interval after a frame at 1,000, a frame at 1,040 is saved, one at 1,070 is dropped, and
         * one at 1,110 passes.
         */
        public boolean skipByFrequency(long timestamp, ByteBuffer buf, boolean newChunk, int screenRotation)
        {
            long frequency = FrameRate.getFrameDurationMs(AppContext.getInstance().getVideoConfig().getFrameRate(), 100);

            if (!newChunk && timestamp - lastCheckTimestamp < frequency)
            {
                if (skipMode != SkipMode.FramesFrequency)
                {
                    lastFrameTimestamp = timestamp;
                    saveFrame(buf, screenRotation);
                    scheduleFrequencyCheck(frequency);
                    skipMode = SkipMode.FramesFrequency;
                }

                return true;
            }

            lastCheckTimestamp = timestamp;
            return false;
        }

        /**
         * Runs every strategy and returns whether to skip. For single frames it only reports the
         * result. For video a pending throttled write is run at once, the mode switches to Privacy
         * and a masked copy of the frame is kept unless the default strategy is active. When no
         * skip is needed a masked copy is kept as well. State changes are sent to the event
         * tracker, and while skipping the strategies are polled again after 100 ms.
         */
        public boolean shouldSkipFrame(FrameLayout frameInfo, ByteBuffer buffer, boolean orientationChanged, long current, int screenRotation, boolean videoReady, AuthorAdapter frameType, Size size)
        {
            ImageAdapter imageAdapter = AppContext.getInstance().getImageAdapter();

            boolean shouldSkipFrame = evaluateStrategies(imageAdapter, orientationChanged, videoReady, frameType, current);

            if (frameType == AuthorAdapter.SingleFrame)
                return shouldSkipFrame;

            if (shouldSkipFrame)
            {
                if (skipMode == SkipMode.FramesFrequency && frequencyRunnablePending)
                {
                    handler.removeCallbacks(encoderSkippedFrameRunnable);
                    handler.post(encoderSkippedFrameRunnable);
                }

                skipMode = SkipMode.Privacy;

                if (!activeStrategies.contains(defaultStrategy))
                    processFrame(frameInfo, buffer, current, screenRotation, size);
            }
            else
            {
                processFrame(frameInfo, buffer, current, screenRotation, size);
            }

            if (skipping != shouldSkipFrame)
            {
                SkipFrameEvent.Type type = shouldSkipFrame ? SkipFrameEvent.Type.Start : SkipFrameEvent.Type.End;
                AppContext.getInstance().getEventTracker().addEvent(new SkipFrameEvent(current, type));
            }

            if (shouldSkipFrame)
            {
                handler.removeCallbacks(checkStrategiesRunnable);
                handler.postDelayed(checkStrategiesRunnable, 100);
            }

            skipping = shouldSkipFrame;
            return shouldSkipFrame;
        }

        /**
         * Cancels a pending delayed write and poll, forgets active strategies and reports an End
         * event when a skip period was open.
         */
        public void reset()
        {
            if (frequencyRunnablePending)
            {
                handler.removeCallbacks(encoderSkippedFrameRunnable);
                handler.removeCallbacks(checkStrategiesRunnable);
                frequencyRunnablePending = false;
                scheduledTimestamp = 0;
            }

            activeStrategies.clear();

            if (skipping)
            {
                skipping = false;
                AppContext.getInstance().getEventTracker().addEvent(new SkipFrameEvent(System.currentTimeMillis(), SkipFrameEvent.Type.End));
            }

            skipMode = null;
        }

        //region Utility methods
        private boolean evaluateStrategies(ImageAdapter imageAdapter, boolean screenOrientationChanged, boolean newChunk, AuthorAdapter frameType, long current)
        {
            boolean shouldSkipFrame = false;

            for (SkipStrategy strategy : strategies)
            {
                if (frameType == AuthorAdapter.SingleFrame &&
                    strategy instanceof ActiveRegionStrategy)
                {
                    continue;
                }

                boolean shouldSkipFrameLocal = strategy.shouldSkip(imageAdapter, AppContext.getInstance().getConfig(), newChunk, screenOrientationChanged, current);

                if (shouldSkipFrameLocal)
                {
                    activeStrategies.add(strategy);
                    shouldSkipFrame = true;
                }
                else
                {
                    activeStrategies.remove(strategy);
                }
            }

            return shouldSkipFrame;
        }

        /**
         * Masks privacy regions in the live buffer, then either marks the held frame as black
         * (whole screen) or saves a copy of the masked pixels.
         */
        private void processFrame(FrameLayout frameInfo, ByteBuffer buffer, long current, int screenRotation, Size size)
        {
            lastFrameTimestamp = current;

            if (applyPrivacyRegions(buffer, frameInfo.getRowStride(), frameInfo.getPixelStride(), current, screenRotation, AuthorAdapter.Video, size) == RegionResult.WholeScreen)
            {
                wholeScreen = true;
                savedRotation = screenRotation;
                return;
            }

            saveFrame(buffer, screenRotation);
        }

        /**
         * Copies the whole frame from position 0 into a direct buffer allocated once from the
         * first frame's capacity; rotation and wholeScreen are updated together under the lock.
         */
        private void saveFrame(ByteBuffer buf, int screenRotation)
        {
            synchronized (bufferLock)
            {
                wholeScreen = false;
                savedRotation = screenRotation;
                if (savedBuffer == null)
                    savedBuffer = ByteBuffer.allocateDirect(buf.capacity());

                buf.rewind();
                savedBuffer.rewind();
                savedBuffer.put(buf);
            }
        }

        /**
         * Only moves the pending write later: with a write due at 2,000, a request at 1,900 with
         * delay 50, due at 1,950, is ignored.
         */
        private void scheduleFrequencyCheck(long delay) {
            long scheduledTimestamp = System.currentTimeMillis() + delay;
            if (scheduledTimestamp > this.scheduledTimestamp)
            {
                this.scheduledTimestamp = scheduledTimestamp;
                handler.removeCallbacks(encoderSkippedFrameRunnable);
                handler.postDelayed(encoderSkippedFrameRunnable, delay);
                frequencyRunnablePending = true;
            }
        }

        /**
         * Drops active strategies that no longer ask to skip; the lifecycle path checks only
         * lifecycle-sensitive ones. Once none remain, the held frame is written after 100 ms,
         * which also ends Privacy mode.
         */
        private void updateActiveStrategies(boolean fromLifecycleEvent)
        {
            if (activeStrategies.isEmpty())
                return;

            AppContext context = AppContext.getInstance();

            for (Iterator<SkipStrategy> i = activeStrategies.iterator(); i.hasNext();)
            {
                SkipStrategy strategy = i.next();

                if (fromLifecycleEvent && !strategy.isLifecycleSensitive())
                    continue;

                boolean strategyActive = strategy.shouldSkip(context.getImageAdapter(),
                    context.getConfig(),
                    false,
                    false,
                    System.currentTimeMillis());

                if (!strategyActive)
                    i.remove();
            }

            if (activeStrategies.isEmpty())
                scheduleFrequencyCheck(100);
        }
        //endregion

        public SkipFrameController()
        {
            defaultStrategy = new ContentElement();
            strategies = new ArrayList<>();
            activeStrategies = new HashSet<>();

            strategies.add(new WindowStateStrategy());
            strategies.add(new ActiveRegionStrategy());
            strategies.add(new ClassUtils());
            strategies.add(new OverlayStrategy());
            strategies.add(new ActivityStrategy());
            strategies.add(defaultStrategy);
            strategies.add(new PlaybackStrategy());
            strategies.add(new DateAdapter());
            strategies.add(new ScreenStateStrategy());

            ActivityLifecycleTracker lifecycleTracker = new ActivityLifecycleTracker();
            Application application = DismissClickListener.getApplication();
            if (application != null)
                application.registerActivityLifecycleCallbacks(lifecycleTracker);

            strategies.add(lifecycleTracker);
        }
    }

    private void produceSimulatedFrame()
    {
        produceAndSendSimulatedFrame2(0);
    }

    private void clearLastFrame()
    {
        AppContext.getInstance().getResourceStore().setHasLastFrame(false);
        setLastFrameBuffer(null);
    }

    /**
     * Captures one frame in V1 mode outside the recording and keeps it as the last frame, marked
     * as single frame so getLastFrame2 uses the single-frame size. Nothing is kept when disk space
     * is low, a strategy asks to skip or privacy covers the whole screen.
     */
    private void captureSingleFrame()
    {
        Header2 singleFrameEncoder = new Header2(encoderCallback, handler, this, InternalVideoMode.V1, display);

        if (singleFrameEncoder.capture())
        {
            if (singleFrameEncoder.getFrameContext().diskMemoryLevel != DiskMemoryLevel.Normal)
                return;

            DeviceInfoProvider deviceInfo = DeviceInfoProvider.getInstance();

            int screenRotation = deviceInfo.getRotation();
            long timestamp = System.currentTimeMillis();
            FrameLayout frameInfo = singleFrameEncoder.getFrameLayout();
            ByteBuffer buffer = singleFrameEncoder.getBuffer();
            Size frameSize = deviceInfo.getScreenSize();

            if (!frameSkipper.shouldSkipFrame(frameInfo, buffer, false, timestamp, screenRotation, false, AuthorAdapter.SingleFrame, frameSize))
            {
                if (applyPrivacyRegions(buffer, frameInfo.getRowStride(), frameInfo.getPixelStride(), timestamp, screenRotation, AuthorAdapter.SingleFrame, frameSize) == RegionResult.WholeScreen)
                    return;

                // Rotation is read again after masking, and that value is stored with the frame.
                screenRotation = deviceInfo.getRotation();
                LastFrameInfo newLastFrameBufferInfo = new LastFrameInfo(singleFrameEncoder.getBuffer(), frameInfo.getRowStride(), frameInfo.getPixelStride());

                setLastFrameBuffer(newLastFrameBufferInfo);
                ResourceStore store = AppContext.getInstance().getResourceStore();
                store.setHasLastFrame(true);
                store.setRotation(screenRotation);
                store.setSingleFrame(true);
            }
        }
    }

    public boolean isRecording()
    {
        return recording;
    }

    /**
     * Reports a change only between two known orientations: -1 to 1 is false, 1 to 3 is true.
     */
    private boolean updateOrientation(int orientation)
    {
        boolean wasOrientationChange = lastOrientation != -1 &&
            lastOrientation != orientation;

        lastOrientation = orientation;
        return wasOrientationChange;
    }

    private boolean isUsingV2Encoder()
    {
        return encoder != null &&
            encoder.isStarted() &&
            encoder.getMode() == InternalVideoMode.V2;
    }

    /**
     * Determines whether video encoding is blocked. With the V2 encoder any non-initial
     * NoVideoReason blocks it; otherwise only NoVideoReason.UnsupportedDevice does.
     *
     * @return true if video encoding is blocked.
     */
    private boolean isVideoBlocked()
    {
        final NoVideoReason reason = AppContext.getInstance().getNoVideoReason();

        return isUsingV2Encoder()
            ? !reason.isInitial()
            : (reason == NoVideoReason.UnsupportedDevice);
    }
}
