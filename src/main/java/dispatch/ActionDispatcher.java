/*
 * Runs one of a fixed set of cleanup, pause, resume or view operations on whatever object is
 * passed to accept. The operation is chosen by the integer code given at construction. Each branch
 * casts the argument to the type that its operation expects.
 */
package dispatch;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evrolio.player.EvroLioPlayerViewController;

import java.util.Map;

import pl.lordator.android.lib.apptemplate.internal.audio.DetailAudioController;
import pl.lordator.android.lib.article.presentation.presenter.ArticleFragmentPresenter;
import pl.lordator.android.lib.article.presentation.view.ArticleView;
import pl.lordator.android.lib.article.presentation.view.component.SectionView;
import pl.lordator.android.lib.article.presentation.view.component.block.GroupBlockView;
import pl.lordator.android.lib.article.presentation.view.component.callback.ArticleCallback;
import pl.lordator.android.lib.article.presentation.view.component.related.nativeads.NativeAdItemView;
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers.NewsRenderer;
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers.adapter.PlayerRvRendererAdapter;
import pl.lordator.android.lib.sneak.peek.list.presentation.view.controler.PlayerItemController;

import functions.Consumer2;

public final class ActionDispatcher implements Consumer2 {
    /**
     * The code is final, so a dispatcher performs the same operation on every call. A different
     * operation needs a separate instance.
     */
    public final int action;

    public ActionDispatcher(int action) {
        this.action = action;
    }

    @Override
    public final void accept(Object instance) {
        // Example: new ActionDispatcher(3).accept(controller) casts controller to
        // DetailAudioController and calls stop(). An object of the wrong type fails at the cast
        // with a ClassCastException.
        switch (action) {
            case 0 -> ((EvroLioPlayerViewController) instance).onDestroy();
            // Some codes, such as 1, 4, 5, 8 to 10, 12 to 15 and 17, pass the object to a static
            // helper instead of calling a method on it.
            case 1 -> PlayerRvRendererAdapter.destroyNewsRenderer((NewsRenderer) instance);
            case 2 -> ((DetailAudioController) instance).destroy();
            case 3 -> ((DetailAudioController) instance).stop();
            case 4 -> ArticleFragmentPresenter.updateInjections((ArticleView) instance);
            case 5 -> ArticleFragmentPresenter.renderPaidContent((ArticleView) instance);
            case 6 -> ((SectionView) instance).showPaidContent();
            case 7 -> ((ArticleCallback) instance).onExtraButtonClicked();
            // Codes 8 to 10 expect a raw Map.Entry and hand it to GroupBlockView's static destroy,
            // pause and resume helpers.
            case 8 -> GroupBlockView.destroyBlockView((Map.Entry) instance);
            case 9 -> GroupBlockView.pauseBlockView((Map.Entry) instance);
            case 10 -> GroupBlockView.resumeBlockView((Map.Entry) instance);
            case 11 -> ((NativeAdItemView) instance).destroy();
            case 12 -> NativeAdItemView.setPlaceholderImage((SimpleDraweeView) instance);
            case 13 -> NativeAdItemView.hideView((View) instance);
            case 14 -> NativeAdItemView.setViewGone((View) instance);
            case 15 -> NativeAdItemView.hideTextView((TextView) instance);
            // Code 16 calls onPause on the controller directly. Code 17 passes the controller to
            // PlayerItemController.pausePlayer instead.
            case 16 -> ((EvroLioPlayerViewController) instance).onPause();
            case 17 -> PlayerItemController.pausePlayer((EvroLioPlayerViewController) instance);
            // Any code outside 0 to 17, including negative ones, falls through to onResume. So an
            // unknown code is not rejected but needs a EvroLioPlayerViewController.
            default -> ((EvroLioPlayerViewController) instance).onResume();
        }
    }
}
