/*
 * Connects a text-to-speech view to an article's audio model and tells a callback when the button
 * is clicked or when its on-screen state is checked. render reads the model, records whether it
 * has an audio URL, then hides the view. setVisibility later shows it only when that holds and, if
 * the configuration locks audio behind a paywall, once showEnabled or showDisabled has set the
 * visible flag. The enabled flag, sent with every click, starts as the inverse of that lock and
 * changes only while the lock is on. Play state calls are passed on to the view.
 */
package pl.lordator.android.lib.article.presentation.view.component.tts;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import javax.inject.Inject;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.article.presentation.model.ArticleModel;
import pl.lordator.android.lib.article.presentation.model.TextToSpeechModel;
import pl.lordator.android.lib.article.presentation.view.component.SectionView;
import pl.lordator.android.lib.article.presentation.view.component.callback.TextToSpeechCallback;

/**
 * Component renderer responsible for bridging {@link TextToSpeechView} and
 * {@link TextToSpeechModel}
 */
public class TextToSpeechRenderer implements SectionView<ArticleModel>, View.OnClickListener, TextToSpeechButton {

    /**
     * The share of the view's height, measured from its top edge, that the visible part must
     * reach. See isTtsButtonVisible.
     */
    private static final float TTS_BUTTON_VISIBILITY_FACTOR = 0.6f;

    @Nullable
    private TextToSpeechView textToSpeechView;

    @Nullable
    private TextToSpeechCallback textToSpeechCallback;

    @Nullable
    private NestedScrollView nestedScrollView;

    @Nullable
    private TextToSpeechModel textToSpeechModel;

    /**
     * True when the model's audio URL isn't empty, computed at each render.
     */
    private boolean modelWantShow;

    /**
     * Package-private and not final. It is read on every wantShow, showDisabled and showEnabled
     * call.
     */
    @NonNull
    ArticleConfiguration articleConfiguration;

    private boolean enabled;

    /**
     * Set only by showDisabled and showEnabled under the paywall lock, and never reset to false.
     */
    private boolean visible;

    @Override
    public void render(@NonNull ArticleModel articleModel) {
        textToSpeechModel = articleModel.getTextToSpeech();
        modelWantShow = isModelWantShow();
        // The view is hidden after each render, so a later setVisibility(true) is needed to show
        // it.
        hide();

    }

    /**
     * Creates a new instance of {@link TextToSpeechRenderer}
     *
     * @param textToSpeechCallback {@link TextToSpeechCallback} instance
     * @param articleConfiguration article configuration
     */
    @Inject
    public TextToSpeechRenderer(@NonNull TextToSpeechCallback textToSpeechCallback,
                                @NonNull ArticleConfiguration articleConfiguration) {
        this.textToSpeechCallback = textToSpeechCallback;
        this.articleConfiguration = articleConfiguration;
        // With the paywall lock off, the button starts enabled, and showDisabled can't change
        // that.
        enabled = !articleConfiguration.getAudioPlayerLockedWithPaywall();
    }

    private void hide() {
        if (textToSpeechView != null) {
            textToSpeechView.setVisibility(View.INVISIBLE);
        }
    }

    private boolean isModelWantShow() {
        // TextUtils.isEmpty treats both null and "" as empty, so either one leaves the button
        // hidden.
        return !TextUtils.isEmpty(textToSpeechModel.getAudioUrl());
    }

    /**
     * Compute visibility of TTS button.
     *
     * @return true - TTS button is visible, false - TTS button is not visible.
     */
    private boolean isTtsButtonVisible() {
        if (nestedScrollView == null || textToSpeechView == null) {
            return false;
        }

        Rect scrollHitRect = new Rect();
        nestedScrollView.getHitRect(scrollHitRect);

        // getLocalVisibleRect overwrites the rect with the visible part of the view in the view's
        // own coordinates. Its return value says whether any part is visible.
        if (textToSpeechView.getLocalVisibleRect(scrollHitRect)) {
            int bottomCoordinateOnScreen = (int) (scrollHitRect.bottom - textToSpeechView.getHeight() * TTS_BUTTON_VISIBILITY_FACTOR);
            int topCoordinateOnScreen = (int) (textToSpeechView.getHeight() * TTS_BUTTON_VISIBILITY_FACTOR - scrollHitRect.top);

            return bottomCoordinateOnScreen > 0 && topCoordinateOnScreen > 0;
        }

        return false;
    }

    private void notifyTtsVisibilityCallback(boolean isVisible) {
        if (textToSpeechCallback != null) {
            textToSpeechCallback.onTextToSpeechVisibilityChanged(isVisible);
        }
    }

    private void show() {
        if (textToSpeechView != null) {
            textToSpeechView.setVisibility(View.VISIBLE);
        }
    }

    private boolean wantShow() {
        // Under the lock, the view waits for showEnabled or showDisabled. Without the lock, only
        // the audio URL matters.
        if (articleConfiguration.getAudioPlayerLockedWithPaywall()) {
            return modelWantShow && visible;
        } else {
            return modelWantShow;
        }
    }

    @Override
    public void destroy() {
        if (textToSpeechView != null) {
            textToSpeechView.release();
            textToSpeechView = null;
        }
        // The scroll view reference is kept, but with no view isTtsButtonVisible returns false.
        textToSpeechCallback = null;
    }

    /**
     * @return true - TTS button enable, false - TTS button disable.
     */
    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean isPlaying() {
        return textToSpeechView != null && textToSpeechView.isPlaying();
    }

    @Override
    public boolean isVisible() {
        return textToSpeechView != null && textToSpeechView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onClick(View v) {
        if (textToSpeechCallback != null && textToSpeechModel != null) {
            // The enabled flag is passed along so the callback decides what a click on a locked
            // button does.
            textToSpeechCallback.onTextToSpeechClicked(textToSpeechModel, enabled);
        }
    }

    /**
     * Informs this component, that scroll stop
     */
    public void onScrollStopped() {
        // Reports the result of the 60% check. No previous state is kept, so the same value may be
        // sent again.
        notifyTtsVisibilityCallback(isTtsButtonVisible());
    }

    @Override
    public void pause() {
        // Pausing always reports hidden, while resume reports the recomputed state.
        notifyTtsVisibilityCallback(false);
    }

    @Override
    public void resume() {
        notifyTtsVisibilityCallback(isTtsButtonVisible());
    }

    @Override
    public void setTextSizeFactor(@IntRange(from = -3L, to = 3L) int factor) {
        // not used
    }

    @Override
    public void restoreState(@Nullable Bundle savedState) {
        // not used
    }

    @Override
    public void saveState(@NonNull Bundle outState) {
        // not used
    }

    /**
     * Sets {@link NestedScrollView} that will be used for calculating test to speech view visibility
     *
     * @param nestedScrollView {@link NestedScrollView} instance
     */
    public void setNestedScrollView(@Nullable NestedScrollView nestedScrollView) {
        this.nestedScrollView = nestedScrollView;
    }

    /**
     * Sets {@link TextToSpeechView} component to render {@link TextToSpeechModel}
     *
     * @param textToSpeechView {@link TextToSpeechView} component to render {@link TextToSpeechModel}
     */
    public void setTextToSpeechView(@Nullable TextToSpeechView textToSpeechView) {
        this.textToSpeechView = textToSpeechView;
        if (this.textToSpeechView != null) {
            // This renderer becomes the click listener, so clicks reach onClick and then the
            // callback.
            this.textToSpeechView.setOnClickListener(this);
        }
    }

    @Override
    public void setVisibility(boolean visible) {
        // Both this request and wantShow must hold. Otherwise the view goes INVISIBLE, which keeps
        // its layout space.
        if (wantShow() && visible) {
            show();
        } else {
            hide();
        }
    }

    @Override
    public void setVoiceCommandAllowed(boolean allowed) {
        if (textToSpeechView != null) {
            textToSpeechView.setVoiceCommandAllowed(allowed);
        }
    }

    @Override
    public void showDisabled() {
        // Without the lock, or without a view, this does nothing, and enabled keeps its current
        // value.
        if (textToSpeechView != null && articleConfiguration.getAudioPlayerLockedWithPaywall()) {
            visible = true;
            enabled = false;
            textToSpeechView.showDisabled();
        }
    }

    @Override
    public void showEnabled() {
        // Unlike showDisabled, this needs no view and doesn't touch it. The view shows only after
        // a later setVisibility(true).
        if (articleConfiguration.getAudioPlayerLockedWithPaywall()) {
            visible = true;
            enabled = true;
        }
    }

    @Override
    public void showPaused() {
        if (textToSpeechView != null) {
            textToSpeechView.showPaused();
        }
    }

    @Override
    public void showPlaying() {
        if (textToSpeechView != null) {
            textToSpeechView.showPlaying();
        }
    }

    @Override
    public void showStopped() {
        if (textToSpeechView != null) {
            textToSpeechView.showStopped();
        }
    }
}
