/*
 * Saves a category order and a set of hidden categories as one operation. buildUseCaseObservable
 * wraps the work in Observable.defer through a SaveSettingsDeferral holding this use case and the
 * parameters, so no write starts when the observable is built. The static saveSettingsFor gives
 * that deferral access to the private saveSettings. saveSettings starts up to two repository
 * writes and zips them, and combineResults reduces both outcomes to a single Unit.
 */
package pl.lordator.android.lib.domain.onet.interactor;

import androidx.annotation.NonNull;

import java.util.List;

import javax.inject.Inject;

import pl.lordator.android.lib.data.onet.datasource.store.SaveSettingsDeferral;
import pl.lordator.android.lib.domain.onet.repository.CategoriesSettingsRepository;
import pl.lordator.android.lib.toolkit.domain.Unit;
import pl.lordator.android.lib.toolkit.domain.executor.PostExecutionThread;
import pl.lordator.android.lib.toolkit.domain.executor.ThreadExecutor;
import pl.lordator.android.lib.toolkit.domain.interactor.TypedUseCase;

import rx.Observable;
import rx.Subscriber;

public class SaveCategoriesSettings extends TypedUseCase<Unit> {

    @NonNull
    private final CategoriesSettingsRepository categoriesSettingsRepository;

    @Inject
    public SaveCategoriesSettings(@NonNull final CategoriesSettingsRepository settingsRepository,
                           @NonNull final ThreadExecutor threadExecutor,
                           @NonNull final PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        categoriesSettingsRepository = settingsRepository;
    }

    @Override
    public @NonNull
    Observable<Unit> buildUseCaseObservable(final Object... parameters) {
        return Observable.defer(new SaveSettingsDeferral(this, parameters, 1));
    }

	@Override
	public void executeTyped(@NonNull final Subscriber<Unit> UseUnitCaseSubscriber, final Object... parameters) {
		super.executeTyped(UseUnitCaseSubscriber, parameters);
	}

    // Entry point used by SaveSettingsDeferral to reach the private save logic below
    public static Observable saveSettingsFor(final SaveCategoriesSettings settings, final Object[] parameters) {
        return settings.saveSettings(parameters);
    }

    // Entry point used by IndexedCallback when zipping both save results
    public static Unit combineResults(final Unit orderedResult, final Unit hiddenResult) {
        return ignoreResults(orderedResult, hiddenResult);
    }

    private static Unit ignoreResults(final Unit orderedResult, final Unit hiddenResult) {
        return Unit.UNIT;
    }

    private Observable saveSettings(final Object[] parameters) {
        final Unit successUnit = Unit.UNIT;

        final Observable<Unit> saveOrdered;
        final Observable<Unit> saveHidden;

        // Expects at least two parameters, with the ordered list first and the hidden list second.
        // A shorter array throws ArrayIndexOutOfBoundsException, and a non-null value that is not
        // a List fails the cast below.
        final Object orderedObject = parameters[0];
        final Object hiddenObject = parameters[1];

        if (orderedObject != null) {
            final List orderedCategories = (List) orderedObject;
            saveOrdered = categoriesSettingsRepository.setOrderedCategories(orderedCategories);
        } else {
            // A null entry leaves that setting alone. A one-item Unit stream stands in so that zip
            // still has a value to pair with. For example, parameters {orderList, null} writes
            // only the order and zips its result with this Unit.
            saveOrdered = Observable.just(successUnit);
        }

        if (hiddenObject != null) {
            final List hiddenCategories = (List) hiddenObject;
            saveHidden = categoriesSettingsRepository.setHiddenCategories(hiddenCategories);
        } else {
            saveHidden = Observable.just(successUnit);
        }

        // zip emits only after both sources have emitted. If a repository write completes without
        // emitting, the result completes with no item, and an error from either write ends the
        // whole stream with that error.
        return Observable.zip(saveOrdered, saveHidden, new IndexedCallback(1));
    }

}
