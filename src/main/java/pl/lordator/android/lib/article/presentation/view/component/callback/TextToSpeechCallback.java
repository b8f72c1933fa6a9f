/*
 * Told whether speech is available, of clicks on its control with the model and active state, and
 * of visibility changes.
 */
package pl.lordator.android.lib.article.presentation.view.component.callback;

import androidx.annotation.NonNull;

import pl.lordator.android.lib.article.presentation.model.TextToSpeechModel;

public interface TextToSpeechCallback {

    void onTextToSpeechAvailable(boolean isAvailable);

    void onTextToSpeechClicked(@NonNull TextToSpeechModel textToSpeech, boolean isActive);

    void onTextToSpeechVisibilityChanged(boolean isVisible);
}
