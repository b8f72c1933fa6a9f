package pl.lordator.android.lib.apptemplate.internal.audio

import pl.lordator.android.lib.article.presentation.view.component.tts.TextToSpeechButton
import javax.inject.Inject

/**
 * The audio buttons of the article pages that are open in the detail screen, by article id.
 */
class AudioButtons @Inject constructor() {

    private val buttons = mutableMapOf<String?, TextToSpeechButton?>()

    fun add(articleUuid: String?, textToSpeechButton: TextToSpeechButton?) {
        buttons[articleUuid] = textToSpeechButton
    }

    fun remove(articleUuid: String?) {
        buttons.remove(articleUuid)
    }

    fun get(articleUuid: String?): TextToSpeechButton? = buttons[articleUuid]
}
