/*
 * Renders the configured toolbar buttons and turns a long press on the toolbar into the configured
 * press action. initialize attaches the touch listener. processTouch starts a 5-second timer on
 * press and cancels it on release or cancel, so the action runs only if the finger stays down that
 * long. The pending timer is the only state shared between touch events.
 */
package pl.lordator.android.lib.apptemplate.view.presenter;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.TimeUnit;

import pl.lordator.android.lib.apptemplate.configuration.AppTemplateViewConfiguration;
import pl.lordator.android.lib.apptemplate.view.ToolbarView;
import pl.lordator.android.lib.baseui.model.Model;
import pl.lordator.android.lib.baseui.presenter.BasePresenter;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;

import com.annimon.stream.Optional;

public class ToolbarPresenter extends BasePresenter<ToolbarView, Model> {

    @NonNull
    private final AppTemplateViewConfiguration.ToolbarConfiguration toolbarConfiguration;

    /**
     * Seconds a press must last before pressAction runs.
     */
    private final int DELAY_TOUCH_TIME = 5;

    /**
     * Timer from the latest ACTION_DOWN; null until the first press.
     */
    @Nullable
    private Subscription timerSubscription;

    public ToolbarPresenter(@NonNull final AppTemplateViewConfiguration.ToolbarConfiguration toolbarConfiguration) {
        this.toolbarConfiguration = toolbarConfiguration;
    }

    /**
     * Timer-tick adapter: the tick value is ignored and the action runs.
     */
    public static void invokePressAction(final Action0 pressAction, final Long tick) {
        pressAction.call();
    }

    /**
     * Static entry point for PresenterTouchListener; returns whether the event was consumed.
     */
    public static boolean handleTouch(final ToolbarPresenter presenter, final Action0 pressAction,
                                      final View view, final MotionEvent motionEvent) {
        return presenter.processTouch(pressAction, view, motionEvent);
    }

    public void initialize() {
        // Buttons render only when configured; mView is dereferenced here, so the view must be set
        // before initialize.
        Optional.ofNullable(toolbarConfiguration.getButtons())
            .ifPresent(mView::renderToolbar);

        final View toolbar = mView.getToolbarView();
        final Action0 pressAction = toolbarConfiguration.getPressAction();

        // Without a toolbar view or a press action no listener is attached, and long presses do
        // nothing.
        if (toolbar != null && pressAction != null) {
            toolbar.setOnTouchListener((view, motionEvent) -> processTouch(pressAction, view, motionEvent));
        }
    }

    private boolean processTouch(final Action0 pressAction, final View view, final MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Observable.timer emits once after the delay on RxJava's default computation
                // scheduler, so pressAction runs off the main thread.
                timerSubscription = Observable.timer(DELAY_TOUCH_TIME, TimeUnit.SECONDS)
                    .subscribe(ignored -> pressAction.call());
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Release or cancel before 5 s unsubscribes, so the action never runs; after it
                // has fired, unsubscribing does nothing further.
                if (timerSubscription != null) {
                    timerSubscription.unsubscribe();
                }
                break;
            default:
                // Other actions such as ACTION_MOVE are not consumed. Returning true for
                // ACTION_DOWN is what makes Android deliver the later UP or CANCEL to this
                // listener.
                return false;
        }

        return true;
    }
}
