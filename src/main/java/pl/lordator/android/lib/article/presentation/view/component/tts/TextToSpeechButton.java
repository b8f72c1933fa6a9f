package pl.lordator.android.lib.article.presentation.view.component.tts;

/**
 * The article's "listen" control, in its states: stopped, playing, paused, disabled.
 */
public interface TextToSpeechButton {

    boolean isEnabled();

    boolean isPlaying();

    boolean isVisible();

    void setVisibility(boolean visible);

    void setVoiceCommandAllowed(boolean allowed);

    void showDisabled();

    void showEnabled();

    void showPaused();

    void showPlaying();

    void showStopped();
}
