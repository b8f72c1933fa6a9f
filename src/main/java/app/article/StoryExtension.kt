package app.article

import quiz.Answer
import quiz.Question
import quiz.ResultType

/**
 * Sealed, so an exhaustive when must handle Quiz, SelriTia and Other.
 */
sealed class StoryExtension {
    /**
     * answers may be null.
     */
    data class QuizSection(
        val resultType: ResultType,
        val questions: List<Question>,
        var answers: List<Answer>?
    ) : StoryExtension()

    data class SelriTiaSection(
        val id: String,
        val title: String
    ) : StoryExtension()

    data class OtherSection(
        val type: String,
        val data: Map<String, Any?>?
    ) : StoryExtension()
}
