/*
 * Adds a DefaultLifecycleObserver to the owner's lifecycle that maps its resume, pause and destroy
 * events onto the presenter's methods of the same names. Each attach adds a new observer, so
 * attaching the same presenter twice makes every event reach it twice.
 */
package pl.lordator.android.lib.baseui.presenter;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Drives a presenter from a lifecycle: resume, pause and destroy follow the owner's.
 */
public class PresenterLifecycleBinder {

    @NonNull
    private final LifecycleOwner lifecycleOwner;

    public PresenterLifecycleBinder(@NonNull LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    public void attach(@NonNull BasePresenter<?, ?> presenter) {
        lifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onResume(@NonNull LifecycleOwner owner) {
                presenter.resume();
            }

            @Override
            public void onPause(@NonNull LifecycleOwner owner) {
                presenter.pause();
            }

            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                presenter.destroy();
                // Removing the observer after destroy lets the lifecycle drop its reference to the
                // presenter.
                owner.getLifecycle().removeObserver(this);
            }
        });
    }
}
