/*
 * Starts a timer when a finger goes down on the about screen's toolbar and cancels it when the
 * finger lifts or the gesture is cancelled. If the timer runs out first, the configured action
 * fires. initialize attaches this logic to the view's toolbar, and handleTouch offers the same
 * logic to callers that install their own listener. The timer subscription is the only state kept
 * between events.
 */
package pl.lordator.android.lib.apptemplate.view.presenter;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.TimeUnit;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateViewConfiguration;
import pl.lordator.android.lib.apptemplate.view.AboutView;
import pl.lordator.android.lib.baseui.model.Model;
import pl.lordator.android.lib.baseui.presenter.BasePresenter;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;

/**
 * Holding the about screen's toolbar for 5 s starts the configured press action.
 */
public class AboutTextViewPresenter extends BasePresenter<AboutView, Model> {

    /**
     * This is the hold length in seconds, paired with TimeUnit.SECONDS below.
     */
    private static final int DELAY_TOUCH_TIME = 5;

    @NonNull
    private final AppTemplateViewConfiguration.AboutConfiguration aboutConfiguration;

    @Nullable
    private Subscription timerSubscription;

    public AboutTextViewPresenter(@NonNull final AppTemplateViewConfiguration.AboutConfiguration aboutConfiguration) {
        this.aboutConfiguration = aboutConfiguration;
    }

    public static boolean handleTouch(final AboutTextViewPresenter presenter, final Action0 pressAction,
                                      final View view, final MotionEvent motionEvent) {
        return presenter.processTouch(pressAction, view, motionEvent);
    }

    public void initialize() {
        // This reads the toolbar from the view, so setView must run first. When the toolbar or the
        // configured action is null, no listener is set and holding does nothing.
        final View toolbar = mView.getToolbarView();
        final Action0 pressAction = aboutConfiguration.getPressAction();

        if (toolbar != null && pressAction != null) {
            toolbar.setOnTouchListener((view, motionEvent) -> processTouch(pressAction, view, motionEvent));
        }
    }

    private boolean processTouch(final Action0 pressAction, final View view, final MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                timerSubscription = Observable.timer(DELAY_TOUCH_TIME, TimeUnit.SECONDS)
                    .subscribe(ignored -> pressAction.call());
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (timerSubscription != null) {
                    timerSubscription.unsubscribe();
                }
                break;
            default:
                return false;
        }

        // Returning true for down, up and cancel consumes the gesture, so the toolbar keeps
        // receiving the later up or cancel event that stops the timer.
        return true;
    }
}
