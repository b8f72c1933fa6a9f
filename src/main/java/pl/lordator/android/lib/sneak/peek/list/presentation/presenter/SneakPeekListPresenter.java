/*
 * Declares the base contract for presenters of a sneak-peek list: refreshing, handling scrolling,
 * and forwarding item actions such as open, edit, select, share and play to a navigation object.
 */
package pl.lordator.android.lib.sneak.peek.list.presentation.presenter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

import pl.lordator.android.lib.baseui.presenter.BasePresenter;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.SneakPeekVideoModel;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel;
import pl.lordator.android.lib.sneak.peek.list.presentation.model.navigation.interfaces.SneakPeekListNavigation;
import pl.lordator.android.lib.sneak.peek.list.presentation.view.SneakPeekListView;

public abstract class SneakPeekListPresenter extends BasePresenter<SneakPeekListView, BaseSneakPeekModel> {

    /**
     * May be null, so subclasses must check it before building anything that needs it.
     */
    @Nullable
    @Getter
    @Setter
    protected Context context;

    /**
     * Does nothing by default; subclasses that page on scroll override it.
     */
    public void sneakPeekListScrolled(int visibleItems, int totalItemCount, int firstPosition) {

    }

    public abstract void refresh();

    /**
     * The model's own cursor and the nextPageCursor argument are separate values, and
     * implementations may forward both.
     */
    public abstract void openDetail(@NonNull View sharedView, List<BaseSneakPeekModel> sneakPeekViewList,
                                    SneakPeekListNavigation navigation, BaseSneakPeekModel model, @NonNull String nextPageCursor);

    public abstract void editDetail(SneakPeekListNavigation navigation, BaseSneakPeekModel model);

    public abstract void toggleSelector(SneakPeekListNavigation navigation, BaseSneakPeekModel model);

    public abstract void shareDetail(SneakPeekListNavigation navigation, BaseSneakPeekModel model);

    public abstract void playAudioVideoStream(SneakPeekListNavigation navigation, SneakPeekVideoModel model);

}
