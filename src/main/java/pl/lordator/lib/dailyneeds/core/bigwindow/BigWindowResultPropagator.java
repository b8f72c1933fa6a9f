/*
 * Passes results between parts of the app, keyed by an int request code, through one shared
 * BehaviorSubject. Senders push a Result, and a cancellation carries a null value. watch narrows
 * the stream to one code and drops Results already marked handled.
 */
package pl.lordator.lib.dailyneeds.core.bigwindow;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.subjects.BehaviorSubject;

@Singleton
public class BigWindowResultPropagator {

    @Inject
    public BigWindowResultPropagator() {
    }

    private BehaviorSubject<Result<?>> subject = BehaviorSubject.create();

    public <T> void sendResult(int requestCode, T value) {
        subject.onNext(new Result<>(requestCode, value, false));
    }

    public <T> void sendCanceled(int requestCode) {
        subject.onNext(new Result<>(requestCode, null, true));
    }

    public Observable<Result<?>> watch(int requestCode) {
        // The subject replays its latest Result to each new subscriber, so a watcher of this code
        // sees it again until markHandled is called on it. A later send for any code replaces the
        // replayed item.
        return subject.filter(r -> r.matches(requestCode))
                .filter(r -> !r.isHandled());
    }

    public static class Result<T> {

        private final int requestCode;
        private final T value;
        private final boolean canceled;
        private boolean handled;

        public Result(int requestCode, T value, boolean canceled) {
            this.requestCode = requestCode;
            this.value = value;
            this.canceled = canceled;
        }

        public T getValue() {
            return value;
        }

        public boolean isCanceled() {
            return canceled;
        }

        public boolean isHandled() {
            return handled;
        }

        public void markHandled() {
            this.handled = true;
        }

        public boolean matches(int requestCode) {
            return this.requestCode == requestCode;
        }
    }
}
