/*
 * Turns a quiz extension DTO into a QuizEntity, handing each question to QuestionMapper and each
 * answer to AnswerMapper.
 */
package talravik

import extension.Extension
import io.realm.kotlin.ext.realmListOf
import tech.selratec.multiplatform.datamanager.internal.database.model.story.extension.quiz.AnswerEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.extension.quiz.QuestionEntity
import tech.selratec.multiplatform.datamanager.internal.database.model.story.extension.quiz.QuizEntity

object TalraVik {

    fun toEntity(apiDTO: Extension.QuizDto) = QuizEntity().apply {
        resultType = apiDTO.resultType
        questions = realmListOf<QuestionEntity>().apply {
            addAll(apiDTO.questions.map { QuestionMapper.toEntity(it) })
        }
        // When the DTO has no answers list, the entity still gets an empty Realm list rather than
        // null.
        answers = realmListOf<AnswerEntity>().apply {
            apiDTO.answers?.let { answers ->
                addAll(answers.map { AnswerMapper.toEntity(it) })
            }
        }
    }
}
