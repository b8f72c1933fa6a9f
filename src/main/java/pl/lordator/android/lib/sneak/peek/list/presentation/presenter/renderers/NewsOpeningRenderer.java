/*
 * Holds the callbacks a news item renderer fires to open, share, edit, select or play an item,
 * plus a video player listener. setUp stores all six at once, and cleanUp nulls every one so the
 * renderer stops referencing them. Subclasses using these fields must cope with null before setUp
 * and after cleanUp.
 */
package pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers;

import android.view.View;

import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel;
import pl.lordator.android.lib.sneak.peek.list.util.VideoPlayerListener;

import rx.functions.Action1;
import rx.functions.Action2;

public abstract class NewsOpeningRenderer<V extends View, T extends BaseSneakPeekModel> extends BaseRenderer<T> {

    /**
     * Opening also receives the view of type V, unlike the other callbacks, which get only the
     * model.
     */
    protected Action2<V, T> openArticle;
    protected Action1<T> shareArticle;
    protected Action1<T> editArticle;
    protected Action1<T> toggleSelector;
    protected Action1<T> playAudioVideo;
    protected VideoPlayerListener videoPlayerListener;

    @Override
    public void cleanUp() {
        openArticle = null;
        shareArticle = null;
        editArticle = null;
        toggleSelector = null;
        playAudioVideo = null;
        videoPlayerListener = null;
    }

    /**
     * Overwrites every callback, so passing null disables that action. Calling it after cleanUp
     * makes a renderer usable again.
     */
    public void setUp(Action2<V, T> actionOpenArticle,
                      Action1<T> actionShareArticle,
                      Action1<T> actionEditArticle,
                      Action1<T> actionToggleSelector,
                      Action1<T> actionPlayAudioVideo,
                      VideoPlayerListener videoPlayerListener) {
        this.openArticle = actionOpenArticle;
        this.shareArticle = actionShareArticle;
        this.editArticle = actionEditArticle;
        this.toggleSelector = actionToggleSelector;
        this.playAudioVideo = actionPlayAudioVideo;
        this.videoPlayerListener = videoPlayerListener;
    }
}
