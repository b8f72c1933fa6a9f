/*
 * Dagger factory for QuestionDomainMapper, holding one provider each for the choice, explanation
 * and block mappers. The constructor and create merely store the providers. On every call, get
 * resolves all three in that order and passes them to newInstance, whose parameters match the
 * constructor's order. ChoiceDomainMapper and ExplanationDomainMapper also need a block mapper, so
 * the one supplied here may or may not be the same instance as theirs, depending on the bindings.
 */
package pl.lordator.android.lib.data.onet.datasource.mapper.domain.article.quiz;

import javax.inject.Provider;

import pl.lordator.android.lib.data.onet.datasource.mapper.domain.article.block.BlockDomainMapper;

import dagger.internal.Factory;

public final class QuestionDomainMapper_Factory implements Factory<QuestionDomainMapper> {
  private final Provider<ChoiceDomainMapper> choiceDomainMapperProvider;

  private final Provider<ExplanationDomainMapper> explanationDomainMapperProvider;

  private final Provider<BlockDomainMapper> blockDomainMapperProvider;

  public QuestionDomainMapper_Factory(Provider<ChoiceDomainMapper> choiceDomainMapperProvider,
      Provider<ExplanationDomainMapper> explanationDomainMapperProvider,
      Provider<BlockDomainMapper> blockDomainMapperProvider) {
    this.choiceDomainMapperProvider = choiceDomainMapperProvider;
    this.explanationDomainMapperProvider = explanationDomainMapperProvider;
    this.blockDomainMapperProvider = blockDomainMapperProvider;
  }

  @Override
  public QuestionDomainMapper get() {
    return newInstance(choiceDomainMapperProvider.get(), explanationDomainMapperProvider.get(), blockDomainMapperProvider.get());
  }

  public static QuestionDomainMapper_Factory create(
      Provider<ChoiceDomainMapper> choiceDomainMapperProvider,
      Provider<ExplanationDomainMapper> explanationDomainMapperProvider,
      Provider<BlockDomainMapper> blockDomainMapperProvider) {
    return new QuestionDomainMapper_Factory(choiceDomainMapperProvider, explanationDomainMapperProvider, blockDomainMapperProvider);
  }

  /**
   * The argument order must match QuestionDomainMapper's constructor: choice, then explanation,
   * then block.
   */
  public static QuestionDomainMapper newInstance(ChoiceDomainMapper choiceDomainMapper,
      ExplanationDomainMapper explanationDomainMapper, BlockDomainMapper blockDomainMapper) {
    return new QuestionDomainMapper(choiceDomainMapper, explanationDomainMapper, blockDomainMapper);
  }
}
