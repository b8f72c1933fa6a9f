/*
 * Runs two one-shot countdowns on java.util.Timer threads: a fixed 3-second data-load timeout and
 * a banner display timeout set in seconds. Each reports to an optional listener from the timer's
 * own thread. Once a stop method has nulled a timer, its countdown method does nothing for the
 * rest of this instance.
 */
package pl.lordator.lib.splash.ad.internal.widget;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Timer;
import java.util.TimerTask;

public class StateTimer {

    private static final long DATA_LOAD_TIMEOUT = 3000;
    private long mDisplayTime;

    @Nullable
    private Timer mLoadTimer;
    @Nullable
    private Timer mDisplayTimer;

    /**
     * This is a single task instance, and a TimerTask cannot be scheduled a second time, so the
     * load countdown can run only once per StateTimer.
     */
    private TimerTask mLoadTimerTask = new TimerTask() {
        @Override
        public void run() {
            if (mStateTimerListener != null) {
                mStateTimerListener.downloadDataTimeout();
            }
        }
    };
    @Nullable
    private StateTimerListener mStateTimerListener;
    private TimerTask mDisplayTimerTask;

    public StateTimer() {
        mLoadTimer = new Timer();
        mDisplayTimer = new Timer();
        mDisplayTimerTask = createDisplayTimerTask();
    }

    @NonNull
    private TimerTask createDisplayTimerTask() {
        return new TimerTask() {
            @Override
            public void run() {
                if (mStateTimerListener != null) {
                    mStateTimerListener.displayBannerTimeout();
                }
            }
        };
    }

    /**
     * The timer is cancelled only when a task exists. Timer.cancel drops all of its pending tasks
     * and ends its thread.
     */
    private void stopTimerTask(@Nullable TimerTask timerTask, @Nullable Timer timer) {
        if (timerTask != null) {
            timerTask.cancel();
            if (timer != null) {
                timer.cancel();
                timer.purge();
            }
        }
    }

    /**
     * Restarts the countdown by cancelling the old Timer and task and building fresh ones, since a
     * cancelled TimerTask cannot be rescheduled. If no display time has been set, the delay is 0
     * and the timeout fires almost at once.
     */
    public void countDownDisplayBanner() {
        if (mDisplayTimer != null) {
            mDisplayTimer.cancel();
            mDisplayTimer = new Timer();

            mDisplayTimerTask.cancel();
            mDisplayTimerTask = createDisplayTimerTask();
            mDisplayTimer.schedule(mDisplayTimerTask, mDisplayTime);
        }
    }

    public void countDownDownloadData(){
        if (mLoadTimer != null) {
            mLoadTimer.schedule(mLoadTimerTask, DATA_LOAD_TIMEOUT);
        }
    }

    public void setDisplayTimeInSeconds(@IntRange(from = 0) long seconds) {
        // Example: 5 seconds become a delay of 5000 ms.
        this.mDisplayTime = seconds * 1000;
    }

    public void setStateTimeoutListener(@Nullable StateTimerListener stateTimerListener) {
        this.mStateTimerListener = stateTimerListener;
    }

    public void stopCountDownDisplayBanner() {
        stopTimerTask(mDisplayTimerTask, mDisplayTimer);
        mDisplayTimer = null;
    }

    public void stopCountDownLoadData(){
        stopTimerTask(mLoadTimerTask, mLoadTimer);
        mLoadTimer = null;
    }

    public void stopCountDownTimers(){
        stopCountDownLoadData();
        stopCountDownDisplayBanner();
    }
}
