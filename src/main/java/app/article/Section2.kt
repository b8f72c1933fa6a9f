package app.article

import app.quiz.Answer
import app.quiz.Question
import app.quiz.ResultType

/**
 * Sealed, so an exhaustive when must handle Quiz, SelriTia and Other.
 */
sealed class Section2 {
    /**
     * answers may be null.
     */
    data class Quiz(
        val resultType: ResultType,
        val questions: List<Question>,
        var answers: List<Answer>?
    ) : Section2()

    data class SelriTia(
        val id: String,
        val title: String
    ) : Section2()

    data class Other(
        val type: String,
        val data: Map<String, Any>?
    ) : Section2()
}
