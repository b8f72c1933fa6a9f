package pl.lordator.android.lib.toolkit.domain.interactor;

import androidx.annotation.NonNull;

import rx.Observable;

/**
 * Gives an untyped observable the item type its caller knows it has. Nothing is checked: a wrong
 * type fails where an item is used.
 */
public final class Unchecked {

    private Unchecked() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static <T> Observable<T> cast(@NonNull Class<T> type, @NonNull Observable<?> observable) {
        return (Observable<T>) observable;
    }
}
