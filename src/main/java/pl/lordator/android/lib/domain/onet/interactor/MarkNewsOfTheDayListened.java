/*
 * Marks the current news of the day as listened. buildUseCaseObservable ignores its parameters,
 * subscribes to the repository's news-of-the-day stream and flat-maps each emitted item through a
 * MarkListenedFunction built around this use case. The public static markListened exposes the
 * private step, which asks the repository to set the listened flag to true for the given item.
 * Scheduling comes from the executors handed to the TypedUseCase base.
 */
package pl.lordator.android.lib.domain.onet.interactor;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import pl.lordator.android.lib.data.onet.datasource.store.MarkListenedFunction;
import pl.lordator.android.lib.domain.onet.model.NewsOfTheDay;
import pl.lordator.android.lib.domain.onet.repository.NewsOfTheDayRepository;
import pl.lordator.android.lib.toolkit.domain.Unit;
import pl.lordator.android.lib.toolkit.domain.executor.PostExecutionThread;
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor;
import pl.lordator.android.lib.toolkit.domain.interactor.TypedUseCase;

import rx.Observable;

public class MarkNewsOfTheDayListened extends TypedUseCase<Unit> {

    @NonNull
    private final NewsOfTheDayRepository newsOfTheDayRepository;

    @Inject
    public MarkNewsOfTheDayListened(@NonNull final NewsOfTheDayRepository newsOfTheDayRepository,
                             @NonNull final ThreadExecutor threadExecutor,
                             @NonNull final PostExecutionThread postExecutionThread
    ) {
        super(threadExecutor, postExecutionThread);
        this.newsOfTheDayRepository = newsOfTheDayRepository;
    }

    // Entry point used by MarkListenedFunction to reach the private mapping below
    public static Observable markListened(final MarkNewsOfTheDayListened listened, final NewsOfTheDay newsOfTheDay) {
        return listened.markListenedObservable(newsOfTheDay);
    }

    @Override
    public @NonNull
    Observable<Unit> buildUseCaseObservable(final Object... parameters) {
        // If the news stream emits several items, each one is passed to the function separately
        // and flatMap merges the resulting streams into one.
        return newsOfTheDayRepository.newsOfTheDay()
                .flatMap(new MarkListenedFunction(this, 4));
    }

    private Observable markListenedObservable(final NewsOfTheDay newsOfTheDay) {
        return newsOfTheDayRepository.setHasListenedTo(newsOfTheDay, true);

    }


}
