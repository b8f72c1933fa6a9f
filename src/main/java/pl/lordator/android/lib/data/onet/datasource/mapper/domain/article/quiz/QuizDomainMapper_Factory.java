/*
 * Dagger factory for QuizDomainMapper that stores providers for the question and answer mappers.
 * On each get, it resolves both providers and passes them to newInstance. newInstance calls the
 * QuizDomainMapper constructor with the question mapper first and the answer mapper second.
 */
package pl.lordator.android.lib.data.onet.datasource.mapper.domain.article.quiz;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class QuizDomainMapper_Factory implements Factory<QuizDomainMapper> {
  private final Provider<QuestionDomainMapper> questionDomainMapperProvider;

  private final Provider<AnswerDomainMapper> answerDomainMapperProvider;

  public QuizDomainMapper_Factory(Provider<QuestionDomainMapper> questionDomainMapperProvider,
      Provider<AnswerDomainMapper> answerDomainMapperProvider) {
    this.questionDomainMapperProvider = questionDomainMapperProvider;
    this.answerDomainMapperProvider = answerDomainMapperProvider;
  }

  @Override
  public QuizDomainMapper get() {
    // A new QuizDomainMapper is built on every call; the providers decide whether the question and
    // answer mappers inside it are reused or newly built.
    return newInstance(questionDomainMapperProvider.get(), answerDomainMapperProvider.get());
  }

  public static QuizDomainMapper_Factory create(
      Provider<QuestionDomainMapper> questionDomainMapperProvider,
      Provider<AnswerDomainMapper> answerDomainMapperProvider) {
    return new QuizDomainMapper_Factory(questionDomainMapperProvider, answerDomainMapperProvider);
  }

  public static QuizDomainMapper newInstance(QuestionDomainMapper questionDomainMapper,
      AnswerDomainMapper answerDomainMapper) {
    return new QuizDomainMapper(questionDomainMapper, answerDomainMapper);
  }
}
