/*
 * Turns a Story into the ordered list of BlockModel items for the article screen. map() drives the
 * work. createBlocks converts each content block through mapBlockModel's dispatch on runtime
 * class, then appends quiz question blocks and a quiz summary when the story has a quiz section.
 * After that, advertisement decoration, payment block placement, disclaimer decoration and an
 * optional custom mapper each change the same mutable list, in that order. Instance fields carry
 * state between these steps: articleId and the default ad area are set by each map call,
 * paragraphPosition counts paragraphs since its last reset, and paywallPosition records where the
 * payment block ended up so getPaywallPosition can report it. All calls on one instance share this
 * state.
 */
package pl.lordator.android.lib.article.mapper;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;

import com.annimon.stream.IntPair;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import io.ktor.http.Url;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.inject.Inject;

import app.article.ArticleImage;
import app.article.ContentBlock;
import app.article.ImageSource;
import app.article.Story;
import app.article.StoryExtension.QuizSection;

import content.model.MediaItem;

import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.article.presentation.model.block.AnswerBlockModel;
import pl.lordator.android.lib.article.presentation.model.block.AnswerState;
import pl.lordator.android.lib.article.presentation.model.block.AnswerStateModel;
import pl.lordator.android.lib.article.presentation.model.block.BlockModel;
import pl.lordator.android.lib.article.presentation.model.block.EmbededBlockModel;
import pl.lordator.android.lib.article.presentation.model.block.GalleryHeaderBlockModel;
import pl.lordator.android.lib.article.presentation.model.block.GroupBlockModel;
import pl.lordator.android.lib.article.presentation.model.block.HeadingTextBlockModel;
import pl.lordator.android.lib.article.presentation.model.block.ImageBlockModel;
import pl.lordator.android.lib.article.presentation.model.block.ImageModel;
import pl.lordator.android.lib.article.presentation.model.block.LinesBlockModel;
import pl.lordator.android.lib.article.presentation.model.block.SelriTiaBlockModel;
import pl.lordator.android.lib.article.presentation.model.block.PaymentBlockModel;
import pl.lordator.android.lib.article.presentation.model.block.TextBlockModel;
import pl.lordator.android.lib.article.presentation.model.block.VideoBlockModel;
import pl.lordator.android.lib.article.presentation.presenter.ArticleFragmentPresenter;
import pl.lordator.android.lib.article.presentation.presenter.StoryUtilKt;
import pl.lordator.android.lib.toolkit.domain.provider.ImageUrlProvider;

import quiz.Question;
import quiz.ResultType;

class BlockModelDataMapper {

    /**
     * Read once from the configuration in the constructor. It decides whether addPaymentBlock may
     * insert the payment block inside the list instead of only appending it.
     */
    private final boolean contentPayable;
    @NonNull
    private final ImageUrlProvider imageUrlProvider;
    private final DfpKeywordsDataMapper dfpKeywordsDataMapper;
    /**
     * Taken from the configuration and may be null, in which case map skips the final custom pass.
     */
    @Nullable
    private final CustomBlockModelMapper customBlockModelMapper;
    /**
     * Obtained once from the injected provider at construction and reused for every map call. It
     * runs only when map finds a usable ad area.
     */
    @NonNull
    private final ArticleConfiguration.Advertisement.AdvertisementDetailProvider.AdvertisementDetailDecorator
            advertisementDetailDecorator;
    @NonNull
    private final TableModelDataMapper tableModelDataMapper;
    /**
     * Consulted at mapping time for the locked-article top item count, the paywall overlay setting
     * for embeds and videos, and the disclaimer descriptions.
     */
    private ArticleConfiguration articleConfiguration;
    /**
     * Set from dfpAreaDefault at the start of each map call and copied into embed and video
     * blocks; it may be null.
     */
    private String defaultArea;
    /**
     * Set by each map call and stamped on every image block, quiz images included.
     */
    @Nullable
    private String articleId;
    /**
     * Counts paragraphs mapped since createBlocks last reset it; zero means the next paragraph is
     * the first one.
     */
    private int paragraphPosition;
    /**
     * Stays null until addPaymentBlock either finds a block of type code 23 or inserts one through
     * updatePaywallPosition. It is not cleared at the start of map, so a value from an earlier
     * call remains when a later call sets none.
     */
    private Integer paywallPosition = null;
    private ArticleConfiguration.DisclaimerDecorator disclaimerDecorator;

    /**
     * Reads isContentPayable, the custom block mapper and the advertisement decorator once here,
     * so the mapper keeps those values for its whole life.
     */
    @Inject
    public BlockModelDataMapper(@NonNull final ArticleConfiguration articleConfiguration,
                                @NonNull final TableModelDataMapper tableModelDataMapper,
                                @NonNull final ImageUrlProvider imageUrlProvider,
                                @NonNull final ArticleConfiguration.Advertisement.AdvertisementDetailProvider
                                        advertisementDetailProvider,
                                @NonNull final DfpKeywordsDataMapper dfpKeywordsDataMapper,
                                @NonNull final ArticleConfiguration.DisclaimerDecorator disclaimerDecorator) {
        this.articleConfiguration = articleConfiguration;
        this.contentPayable = articleConfiguration.isContentPayable();
        this.tableModelDataMapper = tableModelDataMapper;
        this.imageUrlProvider = imageUrlProvider;
        this.advertisementDetailDecorator = advertisementDetailProvider.provide();
        this.dfpKeywordsDataMapper = dfpKeywordsDataMapper;
        this.customBlockModelMapper = articleConfiguration.getCustomBlockModelMapper();
        this.disclaimerDecorator = disclaimerDecorator;
    }

    /**
     * Streams a possibly null list as zero-based index and value pairs; a null list gives an empty
     * stream.
     */
    private static Stream<IntPair<Question>> indexedList(List<Question> list) {
        return Stream.ofNullable(list).indexed();
    }

    /**
     * Registers the shared answer model under the article's canonical URL and adds the summary
     * block of type QUIZ_SUMMARY. Mapping the same story again replaces the entry for that URL.
     */
    private void addAnswerToBlockModels(@NonNull final Story story, @NonNull final QuizSection quizSection,
                                        @NonNull final List<BlockModel> blockModels, AnswerState answerState,
                                        AnswerStateModel answerStateModel) {
        // Writes the same answers and question count as addQuizBlock, so the stored entry is
        // complete even when the quiz has no questions and addQuizBlock never wrote it.
        answerStateModel.setAnswers(quizSection.getAnswers());
        answerStateModel.setQuestionsAmount(quizSection.getQuestions().size());
        answerState.getModel().put(story.getCanonicalUrl().toString(), answerStateModel);
        // Appended after every question block, because createBlocks calls this method after
        // addQuizBlock.
        blockModels.add(AnswerBlockModel.Companion.builder()
                .type(BlockModel.Type.QUIZ_SUMMARY)
                .answerState(answerState)
                .articleUrl(story.getCanonicalUrl().toString())
                .build());
    }

    /**
     * Records the index of the first non-null block with type code 23 as paywallPosition, counting
     * only non-null entries. Without such a block a payment block is added: inside the list at
     * updatePaywallPosition when content is payable and the list is longer than the configured top
     * item count, otherwise at the end with paywallPosition left as it was. Example: count 3, ten
     * blocks, no type-23 block, first block not type code 20, so the payment block goes to index 3
     * and paywallPosition becomes 3.
     */
    private void addPaymentBlock(@NonNull final List<BlockModel> blockModels) {
        Stream.ofNullable(blockModels)
                .withoutNulls()
                .indexed()
                .filter(pair -> pair.getSecond().getType() == 23)
                .findFirst()
                .ifPresentOrElse(pair -> paywallPosition = pair.getFirst(),
                        () -> {
                            // The size check also guarantees a non-empty list for
                            // updatePaywallPosition whenever the configured count is zero or more.
                            if (contentPayable &&
                                    blockModels.size() >
                                            articleConfiguration.getNumberOfTopItemsToShowForLockedArticle()) {
                                blockModels.add(updatePaywallPosition(blockModels),
                                        PaymentBlockModel.builder().build());
                            } else {
                                blockModels.add(PaymentBlockModel.builder().build());
                            }
                        });
    }

    /**
     * Each question adds, in order, a header, an optional image and an answer block of type ANSWER. All
     * questions share one AnswerState entry, keyed by the article's canonical URL.
     */
    private void addQuizBlock(@NonNull final Story story, @NonNull final QuizSection quizSection,
                              @NonNull final List<BlockModel> blockModels,
                              final int quizPoints, AnswerState answerState,
                              AnswerStateModel answerStateModel) {
        // A null section or null question list yields no blocks; each remaining question is paired
        // with its zero-based index.
        Stream.ofNullable(quizSection)
                .map(QuizSection::getQuestions)
                .withoutNulls()
                .flatMap(questions -> indexedList(questions))
                .withoutNulls()
                .forEach(indexedQuiz -> {
                    final Question question = indexedQuiz.getSecond();
                    blockModels.add(GalleryHeaderBlockModel.builder()
                            .title(question.getText())
                            .position(indexedQuiz.getFirst() + 1)
                            .totalNumber(quizPoints)
                            .build()
                    );
                    // Only image media is shown. Other media kinds, and images without a URL, add
                    // nothing, so the header is followed directly by the answer block.
                    Optional.ofNullable(question.getMedia())
                            .filter(mediaItem -> mediaItem instanceof MediaItem.Image)
                            .map(mediaItem -> (MediaItem.Image) mediaItem)
                            .ifPresent(imageItem -> {
                                final ContentBlock.Image quizImage =
                                        prepareQuizBlockImage(imageItem);
                                if (quizImage != null) {
                                    // Goes through the common dispatch, so the quiz image becomes
                                    // an ordinary image block stamped with articleId.
                                    blockModels.add(mapBlockModel(quizImage, story));
                                }
                            });
                    // Null choices are dropped, and the raw-typed list is handed to the answer
                    // block as it is.
                    final List choices = Stream.ofNullable(question.getChoices())
                            .withoutNulls()
                            .collect(com.annimon.stream.Collectors.toList());
                    // These writes repeat for every question with the same values and the same
                    // key, so the map ends up holding one entry for the story.
                    answerStateModel.setAnswers(quizSection.getAnswers());
                    answerStateModel.setQuestionsAmount(quizSection.getQuestions().size());
                    final Map<String, AnswerStateModel> answerMap = answerState.getModel();
                    answerMap.put(story.getCanonicalUrl().toString(), answerStateModel);
                    answerState.setModel(answerMap);
                    // Only a Points quiz is scored by points; the others by their answers' buckets.
                    boolean isQuiz = quizSection.getResultType() instanceof ResultType.Points;
                    blockModels.add(AnswerBlockModel.Companion.builder()
                            .quizPoints(isQuiz)
                            .articleUrl(story.getCanonicalUrl().toString())
                            .explanationText(question.getExplanationText())
                            .explanationCaption(question.getExplanationCaption())
                            .explanationMedia(question.getExplanationMedia())
                            .type(BlockModel.Type.ANSWER)
                            .choiceList(choices)
                            .answerState(answerState)
                            .build()
                    );
                });
    }

    /**
     * Maps nested blocks with the same dispatch as top-level ones. Paragraphs inside a group
     * therefore also advance paragraphPosition, nested groups recurse, and blocks that map to null
     * are dropped.
     */
    @NonNull
    private List<BlockModel> createBlockModelList(@NonNull final List<ContentBlock> contentBlockList,
                                                  @NonNull final Story story) {
        return contentBlockList
                .stream()
                .map(contentBlock -> mapBlockModel(contentBlock, story))
                .filter(Objects::nonNull)
                .collect(Collectors.toCollection(ArrayList::new));
    }

    /**
     * Appends the story's content blocks first and the quiz blocks after them, so quiz questions
     * always follow the article body.
     */
    private void createBlocks(@NonNull final Story story, @NonNull final List<BlockModel> blockModels) {
        // Reset so that the first paragraph of each story gets type FIRST_PARAGRAPH.
        paragraphPosition = 0;
        // Only the first quiz section among the extensions is used; any later ones are ignored.
        QuizSection extensionsModel = story
                .getExtensions()
                .stream()
                .filter(extension -> extension instanceof QuizSection)
                .map(QuizSection.class::cast)
                .findFirst()
                .orElse(null);
        // The answer state comes from AnswerState.getInstance(), while each story gets a fresh
        // AnswerStateModel. That model is filled and stored under the story's URL only when a quiz
        // exists.
        AnswerState answerState = AnswerState.getInstance();
        AnswerStateModel answerStateModel = new AnswerStateModel();
        // Null blocks, and blocks that mapBlockModel cannot map, are skipped, so the list holds
        // only non-null models.
        Stream.ofNullable(story.getBlocks())
                .withoutNulls()
                .map(contentBlock -> mapBlockModel(contentBlock, story))
                .withoutNulls()
                .forEach(blockModels::add);

        if (extensionsModel != null) {
            // The question count doubles as the header total; getQuestions is expected to be
            // non-null here.
            addQuizBlock(story, extensionsModel, blockModels, extensionsModel.getQuestions().size(), answerState,
                    answerStateModel);
            addAnswerToBlockModels(story, extensionsModel, blockModels, answerState, answerStateModel);
        }
    }

    /**
     * Picks a mapper by the block's runtime class, and the first matching instanceof wins. It
     * returns null for any other kind, and also for embeds or slots that produce nothing; every
     * caller drops nulls. Only video, embed and group mapping use the story.
     */
    @Nullable
    private BlockModel mapBlockModel(@NonNull final ContentBlock block, final Story story) {
        if (block instanceof ContentBlock.Paragraph) {
            return mapParagraphBlockModel((ContentBlock.Paragraph) block);
        } else if (block instanceof ContentBlock.Heading) {
            return mapHeadingBlockModel((ContentBlock.Heading) block);
        } else if (block instanceof ContentBlock.Image) {
            return mapImageBlockModel((ContentBlock.Image) block);
        } else if (block instanceof ContentBlock.OrderedList) {
            return mapListBlockModel(BlockModel.Type.ORDERED_LIST, block);
        } else if (block instanceof ContentBlock.UnorderedList) {
            return mapListBlockModel(BlockModel.Type.UNORDERED_LIST, block);
        } else if (block instanceof ContentBlock.MvpVideo) {
            return mapVideoBlockModel(BlockModel.Type.VIDEO_MVP, (ContentBlock.MvpVideo) block, story);
        } else if (block instanceof ContentBlock.Embed) {
            return mapEmbededBlockModel((ContentBlock.Embed) block, story);
        } else if (block instanceof ContentBlock.Group) {
            return mapContextFrameBlockModel((ContentBlock.Group) block, story);
        } else if (block instanceof ContentBlock.Table) {
            return mapTableModel((ContentBlock.Table) block);
        } else if (block instanceof ContentBlock.GalleryHeader) {
            return mapGalleryHeaderModel((ContentBlock.GalleryHeader) block);
        } else if (block instanceof ContentBlock.Slot) {
            return mapSlotBlockModel((ContentBlock.Slot) block);
        } else if (block instanceof ContentBlock.Selritia) {
            return mapLiveBlockModel((ContentBlock.Selritia) block);
        }
        return null;
    }

    /**
     * Keeps the group's alignment and name, and maps its children recursively through
     * createBlockModelList.
     */
    @NonNull
    private BlockModel mapContextFrameBlockModel(
            @NonNull final ContentBlock.Group block, @NonNull final Story story) {
        return GroupBlockModel.Companion.builder()
                .alignment(block.getAlignment())
                .blockModelList(createBlockModelList(block.getBlocks(), story))
                .groupType(block.getName())
                .build();
    }

    /**
     * The overlay flag depends on the story kind code through the configuration. The method
     * returns null when the embed or its code is missing, so that block is dropped.
     */
    @Nullable
    private BlockModel mapEmbededBlockModel(@NonNull final ContentBlock.Embed block, final Story story) {
        Boolean shouldShowPaywallOverlay = articleConfiguration.getBlockPaywallOverlayConfiguration()
                .paywallOverlayBlockEnabled(story.getKind().getCode());
        if (block.getEmbed() != null && block.getEmbed().getEmbedCode() != null) {
            return EmbededBlockModel.builder()
                    .dfpArea(defaultArea)
                    .shouldShowPaywallOverlay(shouldShowPaywallOverlay)
                    .embededDiv(block.getEmbed().getEmbedCode())
                    .build();
        }
        return null;
    }

    /**
     * A missing position or total becomes 0.
     */
    @NonNull
    private BlockModel mapGalleryHeaderModel(@NonNull final ContentBlock.GalleryHeader contentBlock) {
        return GalleryHeaderBlockModel
                .builder()
                .title(contentBlock.getTitle())
                .position(contentBlock.getPosition() != null ? contentBlock.getPosition() : 0)
                .totalNumber(contentBlock.getTotalNumber() != null ? contentBlock.getTotalNumber() : 0)
                .build();
    }

    /**
     * A missing level defaults to 1.
     */
    @NonNull
    private BlockModel mapHeadingBlockModel(@NonNull final ContentBlock.Heading block) {
        HeadingTextBlockModel headingTextBlockModel = new HeadingTextBlockModel();
        headingTextBlockModel.setLevel(block.getLevel() != null ? block.getLevel() : 1);
        headingTextBlockModel.setText(block.getText());
        headingTextBlockModel.setType(BlockModel.Type.HEADING);
        return headingTextBlockModel;
    }

    @NonNull
    private BlockModel mapImageBlockModel(@NonNull final ContentBlock.Image block) {
        ImageBlockModel imageBlockModel = new ImageBlockModel();
        imageBlockModel.setArticleId(articleId);
        final ArticleImage articleImage = block.getImage();
        if (articleImage != null) {
            imageBlockModel.setDescription(prepareImageDescription(block, articleImage));
            imageBlockModel.setAuthor(String.join(",", articleImage.getAuthors()));
            imageBlockModel.setImage(prepareImageModel(articleImage));
            imageBlockModel.setCopyrightNote(StoryUtilKt.getCopyrightNote(articleImage));
        }
        if (block.getTargetUrl() != null) {
            imageBlockModel.setTargetUrl(block.getTargetUrl().toString());
        }
        return imageBlockModel;
    }

    /**
     * The type comes from the caller, while the block's own class picks which entries to read.
     * Null or empty entries are removed, so ["a", "", "b"] gives ["a", "b"]. Any other block class
     * yields an empty list block.
     */
    @NonNull
    private BlockModel mapListBlockModel(final int type, @NonNull final ContentBlock block) {
        List<String> entries = new ArrayList<>();
        if (block instanceof ContentBlock.OrderedList) {
            entries = ((ContentBlock.OrderedList) block).getEntries();
        } else if (block instanceof ContentBlock.UnorderedList) {
            entries = ((ContentBlock.UnorderedList) block).getEntries();
        }
        final List<String> lines = Stream.of(entries)
                .filter(content -> !TextUtils.isEmpty(content))
                .collect(com.annimon.stream.Collectors.toList());
        return LinesBlockModel.Companion.builder(type).lines(lines).build();
    }

    /**
     * Passes the block URL's string form to the live block.
     */
    @NonNull
    private BlockModel mapLiveBlockModel(@NonNull final ContentBlock.Selritia block) {
        return new SelriTiaBlockModel(block.getUrl().toString());
    }

    @NonNull
    private BlockModel mapParagraphBlockModel(ContentBlock.Paragraph block) {
        // The first paragraph gets its own type
        int type = paragraphPosition == 0 ? BlockModel.Type.FIRST_PARAGRAPH : BlockModel.Type.PARAGRAPH;
        // Incremented after the type is chosen, so only the paragraph seen at count 0 gets
        // FIRST_PARAGRAPH.
        paragraphPosition++;
        return mapTextBlockModel(type, block.getText());
    }

    @NonNull
    private BlockModel mapPreformattedBlockModel(@NonNull final ContentBlock.AbstractBlock block) {
        // Creates the builder and then always throws a NullPointerException
        LinesBlockModel.Companion.builder(BlockModel.Type.PREFORMATTED);
        throw new NullPointerException();
    }

    /**
     * Only a slot whose kind equals "paywall" exactly becomes a payment block. Other kinds,
     * including a null kind, give null and are dropped.
     */
    @Nullable
    private BlockModel mapSlotBlockModel(@NonNull final ContentBlock.Slot contentBlock) {
        if ("paywall".equals(contentBlock.getKind())) {
            return PaymentBlockModel.builder().build();
        }
        return null;
    }

    /**
     * Table mapping is delegated entirely to the injected table mapper.
     */
    @NonNull
    private BlockModel mapTableModel(@NonNull final ContentBlock.Table table) {
        return tableModelDataMapper.map(table);
    }

    @NonNull
    private BlockModel mapTextBlockModel(final int type, @NonNull final String text) {
        TextBlockModel textBlockModel = new TextBlockModel();
        textBlockModel.setType(type);
        textBlockModel.setText(text);
        return textBlockModel;
    }

    /**
     * A missing preview URL passes an empty string to the resizer. The overlay flag is computed as
     * for embeds, and dfpArea is the area from the current map call.
     */
    @NonNull
    private BlockModel mapVideoBlockModel(final int type, @NonNull final ContentBlock.MvpVideo block,
                                          @NonNull final Story story) {
        Boolean shouldShowPaywallOverlay = articleConfiguration.getBlockPaywallOverlayConfiguration()
                .paywallOverlayBlockEnabled(story.getKind().getCode());
        return VideoBlockModel.builder()
                .type(type)
                .videoId(block.getVideoId())
                .imageUrl(
                        imageUrlProvider.resize(
                                block.getImageUrl() != null ? block.getImageUrl().toString() : ""))
                .categories(StoryUtilKt.getCategories(story))
                .taxonomies(StoryUtilKt.getTaxonomies(story))
                .dfpArea(defaultArea)
                .contentUrl(ArticleFragmentPresenter.ArticleUrl.getArticleUrl(story))
                .shouldShowPaywallOverlay(shouldShowPaywallOverlay)
                .build();
    }

    /**
     * Priority is image caption, then block title, then image title, else an empty string.
     * Example: empty caption and block title "Sea" gives "Sea" even when the image has its own
     * title.
     */
    private String prepareImageDescription(final ContentBlock.Image contentBlock,
                                           final ArticleImage articleImage) {
        if (!TextUtils.isEmpty(articleImage.getCaption())) {
            return articleImage.getCaption();
        }
        if (!TextUtils.isEmpty(contentBlock.getTitle())) {
            return contentBlock.getTitle();
        }
        if (!TextUtils.isEmpty(articleImage.getTitle())) {
            return articleImage.getTitle();
        }
        return "";
    }

    /**
     * The URL is resized; width and height are set only when present and otherwise keep the
     * builder's defaults.
     */
    private ImageModel prepareImageModel(final ArticleImage articleImage) {
        final ImageModel.Builder builder = ImageModel.Companion.builder();
        builder.url(imageUrlProvider.resize(articleImage.getUrl().toString()));
        if (articleImage.getWidth() != null) {
            builder.width(articleImage.getWidth());
        }
        if (articleImage.getHeight() != null) {
            builder.height(articleImage.getHeight());
        }
        return builder.build();
    }

    /**
     * Wraps quiz media as an image content block so it can reuse mapImageBlockModel. Returns null
     * when the media has no URL.
     */
    private ContentBlock.Image prepareQuizBlockImage(final MediaItem.Image imageItem) {
        final Url imageUrl = imageItem.getUrl();
        if (imageUrl == null) {
            return null;
        }
        final List<String> creatorNames = Optional.ofNullable(imageItem.getCreators())
                .orElseGet(Collections::emptyList)
                .stream()
                .map(creator -> creator.getName())
                .filter(name -> !TextUtils.isEmpty(name))
                .collect(Collectors.toCollection(ArrayList::new));
        final List<ImageSource> contentSources = Optional.ofNullable(imageItem.getContentSources())
                .orElseGet(Collections::emptyList)
                .stream()
                .map(source -> new ImageSource(source.getUuid(), source.getName(), null))
                .filter(source -> !TextUtils.isEmpty(source.getName()))
                .collect(Collectors.toCollection(ArrayList::new));
        // Pairs creators and sources by position, up to the shorter list. Creators [A, B] and
        // sources [X, Y, Z] give "A / X" and "B / Y" with the ids of X and Y; Z is dropped, and if
        // either list is empty there are no sources.
        final List<ImageSource> combinedSources = IntStream
                .range(0, Math.min(creatorNames.size(), contentSources.size()))
                .mapToObj(j -> new ImageSource(contentSources.get(j).getId(),
                        creatorNames.get(j) + " / " + contentSources.get(j).getName(),
                        null))
                .collect(Collectors.toList());

        // The authors list is empty, so the resulting image block gets an empty author string.
        // Height and width come from the media size only when it is present.
        final ArticleImage image = new ArticleImage(new ArrayList<>(),
                null,
                imageItem.getSize() != null ? imageItem.getSize().getHeight() : null, null, null,
                combinedSources, null, imageItem.getUrl(),
                null, imageItem.getSize() != null ? imageItem.getSize().getWidth() : null, null,
                null);
        return new ContentBlock.Image(null, null, null, image,
                null, null, imageItem.getUrl(), imageItem.getType(), null);
    }

    /**
     * Starts from the configured top item count but moves to 0 when the first block has type code
     * 20, then stores and returns that index. It needs a non-empty list.
     */
    private int updatePaywallPosition(@Size(min = 1) @NonNull final List<BlockModel> blockModels) {
        paywallPosition = articleConfiguration.getNumberOfTopItemsToShowForLockedArticle();
        if (blockModels.get(0).getType() == 20) {
            paywallPosition = 0;
        }
        return paywallPosition;

    }

    /**
     * Falls back to the configured top item count when no payment position has been recorded.
     */
    public int getPaywallPosition() {
        return paywallPosition != null
                ? paywallPosition
                : articleConfiguration.getNumberOfTopItemsToShowForLockedArticle();
    }

    /**
     * Order matters here. Ads are decorated before the payment block is placed, so its index
     * counts ad blocks, and disclaimers and the custom mapper see the payment block. Ad decoration
     * runs only when the area is non-null and DfpAreaDataMapper yields non-empty text for the
     * story. centerAreaDefault is used only by the ad decorator.
     */
    @NonNull
    public List<BlockModel> map(@NonNull final Story story, @NonNull String articleId,
                                @Nullable String dfpAreaDefault,
                                @Nullable String centerAreaDefault) {
        this.articleId = articleId;
        this.defaultArea = dfpAreaDefault;
        List<BlockModel> blockModels = new ArrayList<>();

        createBlocks(story, blockModels);

        if (defaultArea != null && !TextUtils.isEmpty(new DfpAreaDataMapper(defaultArea).map(story))) {
            advertisementDetailDecorator.decorate(story, blockModels, defaultArea, centerAreaDefault);
        }

        addPaymentBlock(blockModels);

        disclaimerDecorator.decorate(articleConfiguration.getDisclaimerDescriptionsWithCodenames(),
                story, blockModels);

        if (customBlockModelMapper != null) {
            customBlockModelMapper.map(blockModels);
        }

        return blockModels;
    }

}
