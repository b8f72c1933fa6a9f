/*
 * The contract between a list screen and its presenter: rendering the item models, ending a
 * refresh with its outcome, showing or hiding the loading indicator, hiding the error, and
 * reacting when a player starts or stops.
 */
package pl.lordator.android.lib.sneak.peek.list.presentation.view;

import androidx.annotation.NonNull;

import java.util.List;

import pl.lordator.android.lib.baseui.view.UiView;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel;

/**
 * The list screen as its presenter drives it.
 */
public interface SneakPeekListView extends UiView {

    void renderSneakPeekList(@NonNull List<BaseSneakPeekModel> viewModels, boolean clearListCache);

    void onFinishRefreshing(boolean success);

    void showLoadingIndicator();

    void hideLoadingIndicator();

    void hideError();

    void onPlayerStarted();

    void onPlayerStopped();
}
