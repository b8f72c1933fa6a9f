/*
 * Passes one article screen's presenter calls on to two sub-presenters. View binding and lifecycle
 * calls go to both, while each initialize overload starts only the one that matches how the screen
 * was opened.
 */
package pl.lordator.android.lib.apptemplate.view.presenter;

import androidx.annotation.NonNull;

import pl.lordator.android.lib.apptemplate.model.DetailModel;
import pl.lordator.android.lib.apptemplate.model.DetailsModel;
import pl.lordator.android.lib.apptemplate.view.DetailPagerView;
import pl.lordator.android.lib.baseui.presenter.BasePresenter;

/**
 * The article screen's presenter: pages from a list go to the pager presenter, a page opened from
 * a link to the url presenter. Both share the screen as their view and follow its lifecycle.
 */
public class DetailActivityPresenter extends BasePresenter<DetailPagerView, DetailModel> {

    @NonNull
    private final DetailUrlPresenter detailUrlPresenter;

    @NonNull
    private final DetailPagerPresenter detailPagerPresenter;

    public DetailActivityPresenter(@NonNull DetailUrlPresenter detailUrlPresenter,
                                   @NonNull DetailPagerPresenter detailPagerPresenter) {
        this.detailUrlPresenter = detailUrlPresenter;
        this.detailPagerPresenter = detailPagerPresenter;
    }

    @Override
    public void setView(@NonNull DetailPagerView view) {
        // The base presenter takes the view first, then the same view instance goes to both
        // sub-presenters, so all three render to one screen.
        super.setView(view);
        detailUrlPresenter.setView(view);
        detailPagerPresenter.setView(view);
    }

    public void initialize(@NonNull DetailsModel detailsModel) {
        detailPagerPresenter.initialize(detailsModel);
    }

    public void initialize(@NonNull String url, boolean isFromPush) {
        detailUrlPresenter.initialize(url, isFromPush);
    }

    /**
     * Page changes concern only the pager presenter; the url presenter is not told.
     */
    public void onDetailSelected(int position, int listSize) {
        detailPagerPresenter.onDetailSelected(position, listSize);
    }

    @Override
    public void resume() {
        // Resume, pause and destroy reach both sub-presenters even though only one was
        // initialized, each after the base presenter's own call.
        super.resume();
        detailUrlPresenter.resume();
        detailPagerPresenter.resume();
    }

    @Override
    public void pause() {
        super.pause();
        detailUrlPresenter.pause();
        detailPagerPresenter.pause();
    }

    @Override
    public void destroy() {
        super.destroy();
        detailUrlPresenter.destroy();
        detailPagerPresenter.destroy();
    }
}
