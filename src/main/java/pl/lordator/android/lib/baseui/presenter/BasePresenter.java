package pl.lordator.android.lib.baseui.presenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import pl.lordator.android.lib.baseui.view.UiView;

import rx.Subscription;

/**
 * Holds the view of a presenter and the subscriptions it must cancel: those released on pause
 * are unsubscribed by pause, those released on demand by release, and destroy unsubscribes all
 * of them and drops the view.
 */
public abstract class BasePresenter<V extends UiView, M> {

    @Nullable
    protected V mView;

    private final Set<Subscription> onPause = new LinkedHashSet<>();
    private final Set<Subscription> onDemand = new LinkedHashSet<>();
    private final Set<Subscription> onDestroy = new LinkedHashSet<>();

    public void setView(@NonNull V view) {
        this.mView = view;
    }

    public void resume() {
    }

    public void pause() {
        unsubscribe(onPause);
    }

    public void destroy() {
        unsubscribe(onPause);
        unsubscribe(onDemand);
        unsubscribe(onDestroy);
        mView = null;
    }

    /**
     * Unsubscribes every subscription handed over; the view stays.
     */
    public void releaseAll() {
        unsubscribe(onPause);
        unsubscribe(onDemand);
        unsubscribe(onDestroy);
    }

    /**
     * Unsubscribes what was handed to releaseOnDemand.
     */
    protected void release() {
        unsubscribe(onDemand);
    }

    protected void releaseOnPause(@NonNull Subscription subscription) {
        onPause.add(subscription);
    }

    /**
     * Forgets the subscription without unsubscribing it.
     */
    protected void removeReleaseOnPause(@Nullable Subscription subscription) {
        onPause.remove(subscription);
    }

    protected void releaseOnDemand(@NonNull Subscription subscription) {
        onDemand.add(subscription);
    }

    protected void releaseOnDestroy(@NonNull Subscription subscription) {
        onDestroy.add(subscription);
    }

    private static void unsubscribe(@NonNull Set<Subscription> subscriptions) {
        Collection<Subscription> released = new ArrayList<>(subscriptions);
        subscriptions.clear();
        for (Subscription subscription : released) {
            subscription.unsubscribe();
        }
    }
}
