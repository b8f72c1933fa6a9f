package extension

import quiz.model.Answer
import quiz.model.Question

/**
 * A story extension as the content API answers it: a quiz, a live blog, or any other kind kept as
 * its type and raw data.
 */
sealed class Extension {
    data class QuizDto(
        val resultType: String,
        val questions: List<Question>,
        val answers: List<Answer>?,
    ) : Extension()

    data class SelriTiaExtensionDTO(
        val id: String,
        val title: String,
    ) : Extension()

    data class OtherExtensionDTO(
        val data: Map<String, Any?>?,
        val type: String,
    ) : Extension()
}
