/*
 * Fills the configuration, renderer and factory fields of an ArticleContainer by implementing
 * Dagger's MembersInjector. Fourteen providers are handed in once through create and kept in final
 * fields. Each injectMembers call then asks every provider for a value and writes it into the
 * matching field of the given container through the static inject methods. The injector shares
 * nothing between containers except the providers themselves, so those providers decide whether
 * two containers get the same renderer object. The static setters can also be called one at a time
 * to assign a single field without going through the providers.
 */
package pl.lordator.android.lib.article.presentation.view.component;

import dagger.MembersInjector;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.article.presentation.view.component.ai.AIInContentViewRenderer;
import pl.lordator.android.lib.article.presentation.view.component.block.BlockViewRenderer;
import pl.lordator.android.lib.article.presentation.view.component.block.SponsoringBannerRenderer;
import pl.lordator.android.lib.article.presentation.view.component.customsection.CustomSectionViewsFactory;
import pl.lordator.android.lib.article.presentation.view.component.header.HeaderViewRenderer;
import pl.lordator.android.lib.article.presentation.view.component.player.VideoBlocksRenderer;
import pl.lordator.android.lib.article.presentation.view.component.recommended.RecommendedSectionViewRenderer;
import pl.lordator.android.lib.article.presentation.view.component.related.RelatedSectionViewRenderer;
import pl.lordator.android.lib.article.presentation.view.component.social.SocialBarRenderer;
import pl.lordator.android.lib.article.presentation.view.component.tags.TagsViewRenderer;
import pl.lordator.android.lib.article.presentation.view.component.tts.TextToSpeechRenderer;

public final class ArticleContainer_MembersInjector implements MembersInjector<ArticleContainer> {
  /**
   * The providers have a raw type, so their values come back as Object and are cast to the field
   * type in injectMembers. A provider that yields another type fails there with a
   * ClassCastException, not when the injector is built.
   */
  private final dagger.internal.Provider articleConfigurationProvider;

  private final dagger.internal.Provider headerViewRendererProvider;

  private final dagger.internal.Provider blockViewRendererProvider;

  private final dagger.internal.Provider videoBlocksRendererProvider;

  private final dagger.internal.Provider textToSpeechRendererProvider;

  private final dagger.internal.Provider socialBarRendererProvider;

  private final dagger.internal.Provider sponsoringBannerRendererProvider;

  private final dagger.internal.Provider advertisementRendererProvider;

  private final dagger.internal.Provider relatedSectionViewRendererProvider;

  private final dagger.internal.Provider recommendedSectionViewRendererProvider;

  private final dagger.internal.Provider customSectionViewsFactoryProvider;

  private final dagger.internal.Provider tagsViewRendererProvider;

  private final dagger.internal.Provider metaRendererFactoryProvider;

  private final dagger.internal.Provider aiInContentViewRendererProvider;

  /**
   * Private, so create is the only entry point. The arguments are stored as given with no null
   * check, and a null provider fails only when injectMembers calls get on it.
   */
  private ArticleContainer_MembersInjector(
      dagger.internal.Provider articleConfigurationProvider,
      dagger.internal.Provider headerViewRendererProvider,
      dagger.internal.Provider blockViewRendererProvider,
      dagger.internal.Provider videoBlocksRendererProvider,
      dagger.internal.Provider textToSpeechRendererProvider,
      dagger.internal.Provider socialBarRendererProvider,
      dagger.internal.Provider sponsoringBannerRendererProvider,
      dagger.internal.Provider advertisementRendererProvider,
      dagger.internal.Provider relatedSectionViewRendererProvider,
      dagger.internal.Provider recommendedSectionViewRendererProvider,
      dagger.internal.Provider customSectionViewsFactoryProvider,
      dagger.internal.Provider tagsViewRendererProvider,
      dagger.internal.Provider metaRendererFactoryProvider,
      dagger.internal.Provider aiInContentViewRendererProvider) {
    // The fields are final and assigned only here, so the set of providers is fixed for the life
    // of the injector.
    this.articleConfigurationProvider = articleConfigurationProvider;
    this.headerViewRendererProvider = headerViewRendererProvider;
    this.blockViewRendererProvider = blockViewRendererProvider;
    this.videoBlocksRendererProvider = videoBlocksRendererProvider;
    this.textToSpeechRendererProvider = textToSpeechRendererProvider;
    this.socialBarRendererProvider = socialBarRendererProvider;
    this.sponsoringBannerRendererProvider = sponsoringBannerRendererProvider;
    this.advertisementRendererProvider = advertisementRendererProvider;
    this.relatedSectionViewRendererProvider = relatedSectionViewRendererProvider;
    this.recommendedSectionViewRendererProvider = recommendedSectionViewRendererProvider;
    this.customSectionViewsFactoryProvider = customSectionViewsFactoryProvider;
    this.tagsViewRendererProvider = tagsViewRendererProvider;
    this.metaRendererFactoryProvider = metaRendererFactoryProvider;
    this.aiInContentViewRendererProvider = aiInContentViewRendererProvider;
  }

  /**
   * Argument order matters because every parameter has the same raw type. Swapping two providers
   * still compiles, and the mistake shows up only as a ClassCastException when members are
   * injected.
   */
  public static MembersInjector<ArticleContainer> create(
      dagger.internal.Provider articleConfigurationProvider,
      dagger.internal.Provider headerViewRendererProvider,
      dagger.internal.Provider blockViewRendererProvider,
      dagger.internal.Provider videoBlocksRendererProvider,
      dagger.internal.Provider textToSpeechRendererProvider,
      dagger.internal.Provider socialBarRendererProvider,
      dagger.internal.Provider sponsoringBannerRendererProvider,
      dagger.internal.Provider advertisementRendererProvider,
      dagger.internal.Provider relatedSectionViewRendererProvider,
      dagger.internal.Provider recommendedSectionViewRendererProvider,
      dagger.internal.Provider customSectionViewsFactoryProvider,
      dagger.internal.Provider tagsViewRendererProvider,
      dagger.internal.Provider metaRendererFactoryProvider,
      dagger.internal.Provider aiInContentViewRendererProvider) {
    // Returns a new injector on every call. The injector keeps no state besides the providers, so
    // one instance can serve any number of containers.
    return new ArticleContainer_MembersInjector(articleConfigurationProvider, headerViewRendererProvider, blockViewRendererProvider, videoBlocksRendererProvider, textToSpeechRendererProvider, socialBarRendererProvider, sponsoringBannerRendererProvider, advertisementRendererProvider, relatedSectionViewRendererProvider, recommendedSectionViewRendererProvider, customSectionViewsFactoryProvider, tagsViewRendererProvider, metaRendererFactoryProvider, aiInContentViewRendererProvider);
  }

  /**
   * Calls get once per provider for every container injected, in a fixed order from the
   * configuration to the AI in-content renderer, and assigns each result right away. If a get call
   * throws, the fields before it are already set and the later ones keep their previous values.
   */
  @Override
  public void injectMembers(ArticleContainer instance) {
    injectArticleConfiguration(instance, (ArticleConfiguration) articleConfigurationProvider.get());
    injectHeaderViewRenderer(instance, (HeaderViewRenderer) headerViewRendererProvider.get());
    injectBlockViewRenderer(instance, (BlockViewRenderer) blockViewRendererProvider.get());
    injectVideoBlocksRenderer(instance, (VideoBlocksRenderer) videoBlocksRendererProvider.get());
    injectTextToSpeechRenderer(instance, (TextToSpeechRenderer) textToSpeechRendererProvider.get());
    injectSocialBarRenderer(instance, (SocialBarRenderer) socialBarRendererProvider.get());
    injectSponsoringBannerRenderer(instance, (SponsoringBannerRenderer) sponsoringBannerRendererProvider.get());
    injectAdvertisementRenderer(instance, (AdvertisementRenderer) advertisementRendererProvider.get());
    injectRelatedSectionViewRenderer(instance, (RelatedSectionViewRenderer) relatedSectionViewRendererProvider.get());
    injectRecommendedSectionViewRenderer(instance, (RecommendedSectionViewRenderer) recommendedSectionViewRendererProvider.get());
    injectCustomSectionViewsFactory(instance, (CustomSectionViewsFactory) customSectionViewsFactoryProvider.get());
    injectTagsViewRenderer(instance, (TagsViewRenderer) tagsViewRendererProvider.get());
    injectMetaRendererFactory(instance, (MetaRendererFactory) metaRendererFactoryProvider.get());
    injectAiInContentViewRenderer(instance, (AIInContentViewRenderer) aiInContentViewRendererProvider.get());
  }

  /**
   * Each static inject method writes straight into a field of the container, so that field has to
   * be visible from this package. The value is not checked: passing null clears the field, and a
   * second call replaces the earlier value.
   */
  public static void injectAdvertisementRenderer(ArticleContainer instance,
      AdvertisementRenderer advertisementRenderer) {
    instance.advertisementRenderer = advertisementRenderer;
  }

  public static void injectAiInContentViewRenderer(ArticleContainer instance,
      AIInContentViewRenderer aiInContentViewRenderer) {
    instance.aiInContentViewRenderer = aiInContentViewRenderer;
  }

  /**
   * Assigns only the configuration field and leaves any renderers already on the container
   * untouched.
   */
  public static void injectArticleConfiguration(ArticleContainer instance,
      ArticleConfiguration articleConfiguration) {
    instance.articleConfiguration = articleConfiguration;
  }

  public static void injectBlockViewRenderer(ArticleContainer instance,
      BlockViewRenderer blockViewRenderer) {
    instance.blockViewRenderer = blockViewRenderer;
  }

  public static void injectCustomSectionViewsFactory(ArticleContainer instance,
      CustomSectionViewsFactory customSectionViewsFactory) {
    instance.customSectionViewsFactory = customSectionViewsFactory;
  }

  public static void injectHeaderViewRenderer(ArticleContainer instance,
      HeaderViewRenderer headerViewRenderer) {
    instance.headerViewRenderer = headerViewRenderer;
  }

  /**
   * Takes a factory rather than a renderer, so the container can obtain MetaRenderer instances
   * from it through createMetaRenderer.
   */
  public static void injectMetaRendererFactory(ArticleContainer instance,
      MetaRendererFactory metaRendererFactory) {
    instance.metaRendererFactory = metaRendererFactory;
  }

  public static void injectRecommendedSectionViewRenderer(ArticleContainer instance,
      RecommendedSectionViewRenderer recommendedSectionViewRenderer) {
    instance.recommendedSectionViewRenderer = recommendedSectionViewRenderer;
  }

  public static void injectRelatedSectionViewRenderer(ArticleContainer instance,
      RelatedSectionViewRenderer relatedSectionViewRenderer) {
    instance.relatedSectionViewRenderer = relatedSectionViewRenderer;
  }

  public static void injectSocialBarRenderer(ArticleContainer instance,
      SocialBarRenderer socialBarRenderer) {
    instance.socialBarRenderer = socialBarRenderer;
  }

  public static void injectSponsoringBannerRenderer(ArticleContainer instance,
      SponsoringBannerRenderer sponsoringBannerRenderer) {
    instance.sponsoringBannerRenderer = sponsoringBannerRenderer;
  }

  public static void injectTagsViewRenderer(ArticleContainer instance,
      TagsViewRenderer tagsViewRenderer) {
    instance.tagsViewRenderer = tagsViewRenderer;
  }

  public static void injectTextToSpeechRenderer(ArticleContainer instance,
      TextToSpeechRenderer textToSpeechRenderer) {
    instance.textToSpeechRenderer = textToSpeechRenderer;
  }

  public static void injectVideoBlocksRenderer(ArticleContainer instance,
      VideoBlocksRenderer videoBlocksRenderer) {
    instance.videoBlocksRenderer = videoBlocksRenderer;
  }
}
