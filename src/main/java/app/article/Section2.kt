package app.article

import quiz.Answer
import quiz.Question
import quiz.ResultType

/**
 * Sealed, so an exhaustive when must handle Quiz, SelriTia and Other.
 */
sealed class Section2 {
    /**
     * answers may be null.
     */
    data class QuizSection(
        val resultType: ResultType,
        val questions: List<Question>,
        var answers: List<Answer>?
    ) : Section2()

    data class SelriTiaSection(
        val id: String,
        val title: String
    ) : Section2()

    data class OtherSection(
        val type: String,
        val data: Map<String, Any?>?
    ) : Section2()
}
