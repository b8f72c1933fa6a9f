/*
 * Compound view that inflates its layout into itself and forwards every playback-state call to the
 * inner PlayButton, while the optional label shows whether voice commands are allowed. The three
 * constructors chain down to the last one, so every path inflates the same layout and looks up
 * both children.
 */
package pl.lordator.android.lib.article.presentation.view.component.tts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.lordator.android.lib.article.R;

/**
 * The play button of the article's audio with its label.
 */
public class TextToSpeechView extends LinearLayout {

    /**
     * Looked up right after inflation; isPlaying and each show method go straight to it, so the
     * layout has to contain this id or those calls fail.
     */
    @NonNull
    private final PlayButton playButton;
    /**
     * May be absent from the layout; setVoiceCommandAllowed then does nothing.
     */
    @Nullable
    private final TextView label;

    public TextToSpeechView(Context context) {
        this(context, null);
    }

    public TextToSpeechView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextToSpeechView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation has to come before the lookups below, since the children exist only once the
        // layout is attached to this view.
        inflate(context, R.layout.view_article_tts, this);
        playButton = findViewById(R.id.article_tts_play_button);
        label = findViewById(R.id.article_tts_play_button_text);
    }

    public boolean isPlaying() {
        return playButton.isPlaying();
    }

    /**
     * Clears only the click listener set on this view itself; the button keeps whatever state it
     * shows.
     */
    public void release() {
        setOnClickListener(null);
    }

    public void setVoiceCommandAllowed(boolean allowed) {
        if (label != null) {
            label.setText(allowed ? R.string.article_text_to_speech_voice_allowed
                    : R.string.article_text_to_speech_voice_not_allowed);
        }
    }

    public void showDisabled() {
        playButton.showDisabled();
    }

    public void showPaused() {
        playButton.showPaused();
    }

    public void showPlaying() {
        playButton.showPlaying();
    }

    public void showStopped() {
        playButton.showStopped();
    }
}
