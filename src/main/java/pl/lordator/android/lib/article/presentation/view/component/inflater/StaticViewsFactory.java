/*
 * Builds the fixed section views of an article screen and appends them to one container, in the
 * order of the (view type, custom name) pairs a ViewOrderProvider yields. Each pair goes through
 * createSectionView, which picks one creator method; that method builds or inflates the view,
 * keeps a reference in a field, and returns the view to be added. Lombok getters expose those
 * fields so callers can fill the views with data after layout. Pairs whose type matches no case,
 * or custom sections with no registered provider, give null and are skipped.
 */
package pl.lordator.android.lib.article.presentation.view.component.inflater;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import lombok.AccessLevel;
import lombok.Getter;

import pl.lordator.android.lib.article.R;
import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.article.configuration.ViewOrderProvider;
import pl.lordator.android.lib.article.presentation.model.TitleModel;
import pl.lordator.android.lib.article.presentation.view.component.AuthorView;
import pl.lordator.android.lib.article.presentation.view.component.CategoryView;
import pl.lordator.android.lib.article.presentation.view.component.CopyrightView;
import pl.lordator.android.lib.article.presentation.view.component.MetaTtsView;
import pl.lordator.android.lib.article.presentation.view.component.MetaView;
import pl.lordator.android.lib.article.presentation.view.component.SectionView;
import pl.lordator.android.lib.article.presentation.view.component.block.AIInContentView;
import pl.lordator.android.lib.article.presentation.view.component.block.AdvertisementBlockView;
import pl.lordator.android.lib.article.presentation.view.component.block.BlockViewFactory;
import pl.lordator.android.lib.article.presentation.view.component.block.DisclaimerBlock;
import pl.lordator.android.lib.article.presentation.view.component.block.ExtraButtonView;
import pl.lordator.android.lib.article.presentation.view.component.block.TagsView;
import pl.lordator.android.lib.article.presentation.view.component.customsection.CustomSectionView;
import pl.lordator.android.lib.article.presentation.view.component.customsection.CustomSectionViewProvider;
import pl.lordator.android.lib.article.presentation.view.component.recommended.RecommendedSectionView;
import pl.lordator.android.lib.article.presentation.view.component.related.RelatedSectionView;
import pl.lordator.android.lib.article.presentation.view.component.social.SocialBarInterface;
import pl.lordator.android.lib.article.presentation.view.component.social.SocialBarView;
import pl.lordator.android.lib.article.presentation.view.component.social.SocialBarWithCommentsView;
import pl.lordator.android.lib.article.presentation.view.component.tts.TextToSpeechView;
import pl.lordator.android.lib.article.util.HeadingSizeMap;
import pl.lordator.lib.sponsoring.SponsoringBannerView;

import com.annimon.stream.Stream;

/**
 * Lombok generates public getters only for the view fields; every field marked AccessLevel.NONE
 * stays internal.
 */
@Getter
public class StaticViewsFactory {
    @NonNull
    @Getter(AccessLevel.NONE)
    private final Context context;

    @NonNull
    @Getter(AccessLevel.NONE)
    private final ViewGroup container;

    @NonNull
    @Getter(AccessLevel.NONE)
    private final LayoutInflater inflater;

    @Getter(AccessLevel.NONE)
    private final ArticleConfiguration articleConfiguration;

    /**
     * Copied from the configuration once in the constructor and read on each social bar creation;
     * it is not final, so same-package code may change it before views are built.
     */
    @Getter(AccessLevel.NONE)
    boolean socialBarWithComments;

    @Getter(AccessLevel.NONE)
    private final BlockViewFactory blockViewFactory;

    /** Views */

    @Nullable
    private AdvertisementBlockView advertisementView;

    @Nullable
    private AIInContentView aiInContentView;

    @Nullable
    private AuthorView author;

    @Nullable
    private LinearLayout blocksContainer;

    @Nullable
    private CategoryView categoryView;

    @Nullable
    private CopyrightView copyright;

    /**
     * Gets one entry for each custom section created, in creation order, unlike the other views,
     * which keep only the latest instance.
     */
    @NonNull
    private List<CustomSectionView> customSectionViews = new ArrayList<>();

    @Nullable
    private DisclaimerBlock disclaimerView;

    @Nullable
    private ExtraButtonView extraButtonView;

    @Nullable
    private MetaView metaView;

    @Nullable
    private RecommendedSectionView recommendedSectionView;

    @Nullable
    private RelatedSectionView relatedSectionView;

    /**
     * Holds the second and any later social bar; each later bar replaces the previous one here.
     */
    @Nullable
    private SocialBarInterface socialBarBottomView;

    /**
     * Holds the first social bar created.
     */
    @Nullable
    private SocialBarInterface socialBarTopView;

    @Nullable
    private SponsoringBannerView sponsoringBannerView;

    @Nullable
    private TagsView tagsView;

    @Nullable
    private TextToSpeechView textToSpeechView;

    @Nullable
    private SectionView<TitleModel> titleView;

    /**
     * Tracks whether the top bar is taken; it is only incremented in the first branch of
     * createSocialBarView, so it never goes above 1.
     */
    @Getter(AccessLevel.NONE)
    private int socialBarCount;

    public StaticViewsFactory(@NonNull ViewGroup container,
                              @NonNull ArticleConfiguration articleConfiguration,
                              BlockViewFactory blockViewFactory) {
        this.context = container.getContext();
        this.container = container;
        this.articleConfiguration = articleConfiguration;
        this.socialBarWithComments = articleConfiguration.getSocialBarWithComments();
        this.blockViewFactory = blockViewFactory;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Heading multipliers are optional; when present they are passed to HeadingSizeMap before
        // any view is built.
        if (articleConfiguration.getHeadingMultipliers() != null) {
            HeadingSizeMap.addHeadings(articleConfiguration.getHeadingMultipliers());
        }
    }

    @NonNull
    private View createAdvertisementView() {
        // The field keeps the block object, but the container receives its layout view, so the two
        // are different objects.
        advertisementView = new AdvertisementBlockView(context, null);
        return advertisementView.getLayout();
    }

    @NonNull
    private View createAiInContentView() {
        aiInContentView = new AIInContentView(context);
        return aiInContentView;
    }

    @NonNull
    private View createAuthorView() {
        author = new AuthorView(context);
        return author;
    }

    @NonNull
    private View createBlocksContainer() {
        blocksContainer = new LinearLayout(context);
        blocksContainer.setOrientation(LinearLayout.VERTICAL);
        return blocksContainer;
    }

    @NonNull
    private View createCategoryView() {
        categoryView = new CategoryView(context);
        return categoryView;
    }

    @NonNull
    private View createCopyrightView() {
        copyright = new CopyrightView(context);
        copyright.setCopyrightCaptionEnabled(articleConfiguration.getCopyrightCaptionEnabled());
        return copyright;
    }

    @Nullable
    private View createCustomSectionView(String name) {
        // The name is the second element of the order pair; with no provider registered for it,
        // null is returned and the caller's filter drops it.
        CustomSectionViewProvider customSectionViewProvider = articleConfiguration.getCustomSectionViewProvider(name);
        if (customSectionViewProvider != null) {
            CustomSectionView view = customSectionViewProvider.provide(context);
            customSectionViews.add(view);
            return view;
        } else {
            return null;
        }
    }

    @NonNull
    private View createDisclaimerView() {
        // The factory's return value is cast to DisclaimerBlock, and the container gets the view
        // it wraps rather than the block itself.
        disclaimerView = (DisclaimerBlock) blockViewFactory.createDisclaimerBlock(null);
        return disclaimerView.getView();
    }

    @NonNull
    private View createExtraButton() {
        extraButtonView = new ExtraButtonView(context);
        return extraButtonView;
    }

    @NonNull
    private View createMetaTtsView() {
        // One composite view fills two fields: metaView and textToSpeechView both point into it. A
        // later META or TTS entry would replace these references with standalone views.
        MetaTtsView metaTtsView = new MetaTtsView(context);
        metaView = metaTtsView.getMetaView();
        textToSpeechView = metaTtsView.getTextToSpeechView();
        return metaTtsView;
    }

    @NonNull
    private View createMetaView() {
        metaView = new MetaView(context);
        return metaView;
    }

    @NonNull
    private View createRecommendedSectionView() {
        recommendedSectionView = new RecommendedSectionView(context);
        return recommendedSectionView;
    }

    @NonNull
    private View createRelatedSectionView() {
        relatedSectionView = new RelatedSectionView(context);
        return relatedSectionView;
    }

    /**
     * Maps a view type to its creator. If a type appears twice in the order, both views are added
     * to the container, but the field and its getter refer only to the one created last. A type
     * with no case returns null and is not added.
     */
    @Nullable
    private View createSectionView(Pair<Integer, String> sectionViewModel) {
        final int sectionName = sectionViewModel.first;
        // Only CUSTOM_SECTION reads this name; every other case ignores it.
        final String customSectionName = sectionViewModel.second;
        switch (sectionName) {
            case ViewOrderProvider.ViewType.AUTHOR:
                return createAuthorView();

            case ViewOrderProvider.ViewType.CATEGORY:
                return createCategoryView();

            case ViewOrderProvider.ViewType.TITLE:
                return createTitleView();

            case ViewOrderProvider.ViewType.META:
                return createMetaView();

            case ViewOrderProvider.ViewType.TTS:
                return createTextToSpeechView();

            case ViewOrderProvider.ViewType.META_AND_TTS:
                return createMetaTtsView();

            case ViewOrderProvider.ViewType.SPONSORING_BANNER:
                return createSponsoringBanner();

            case ViewOrderProvider.ViewType.ADVERTISEMENT:
                return createAdvertisementView();

            case ViewOrderProvider.ViewType.TAGS:
                return createTagsView();

            case ViewOrderProvider.ViewType.AI_IN_CONTENT:
                return createAiInContentView();

            case ViewOrderProvider.ViewType.DISCLAIMER:
                return createDisclaimerView();

            case ViewOrderProvider.ViewType.RELATED:
                return createRelatedSectionView();

            case ViewOrderProvider.ViewType.CUSTOM_SECTION:
                return createCustomSectionView(customSectionName);

            case ViewOrderProvider.ViewType.RECOMMENDED:
                return createRecommendedSectionView();

            case ViewOrderProvider.ViewType.COPYRIGHT:
                return createCopyrightView();

            case ViewOrderProvider.ViewType.EXTRA_BUTTON:
                return createExtraButton();

            case ViewOrderProvider.ViewType.SOCIAL_BAR:
                return createSocialBarView();
            case ViewOrderProvider.ViewType.BLOCKS:
                return createBlocksContainer();
        }

        return null;
    }

    @NonNull
    private View createSocialBarView() {
        // Chooses between two layouts for the social bar; both roots are cast to
        // SocialBarInterface below, so each layout's root must implement it.
        View view = socialBarWithComments
                ? inflate(SocialBarWithCommentsView.class, R.layout.view_article_socialbar_with_commnets, container)
                : inflate(SocialBarView.class, R.layout.view_article_socialbar, container);
        // Example: the first call sees count 0, stores the bar as top and sets count to 1; the
        // second and third calls both go to the else branch, so the third bar replaces the second
        // as the bottom bar.
        if (socialBarCount == 0) {
            socialBarCount++;
            socialBarTopView = (SocialBarInterface) view;
        } else {
            socialBarBottomView = (SocialBarInterface) view;
        }

        return view;
    }

    @NonNull
    private View createSponsoringBanner() {
        sponsoringBannerView = inflate(SponsoringBannerView.class, R.layout.view_sponsoring_banner, container);
        return sponsoringBannerView;
    }

    @NonNull
    private View createTagsView() {
        // The layout root must be a TagsView, or the cast inside inflate throws
        // ClassCastException.
        tagsView = inflate(TagsView.class, R.layout.view_block_tags, container);
        ArticleConfiguration.TagSpanDelegate tagSpanDelegate = articleConfiguration.getTagSpanDelegate();
        // Without a delegate in the configuration, the TagsView keeps whatever span handling it
        // has by default.
        if (tagSpanDelegate != null) {
            tagsView.setTagSpanDelegate(tagSpanDelegate);
        }
        return tagsView;
    }

    @NonNull
    private View createTextToSpeechView() {
        textToSpeechView = new TextToSpeechView(context);
        return textToSpeechView;
    }

    @NonNull
    private View createTitleView() {
        // The root is inflated as a plain View and then cast without a check, so
        // view_article_title must have a SectionView of TitleModel as its root; a mismatched root
        // fails here with ClassCastException.
        View view = inflate(View.class, R.layout.view_article_title, container);
        //noinspection unchecked
        titleView = (SectionView<TitleModel>) view;
        return view;
    }

    @NonNull
    private <T extends View> T inflate(Class<T> tClass, @LayoutRes int resource, @NonNull ViewGroup container) {
        // Passing the container with attachToRoot false lets the inflater build layout params for
        // that parent without attaching the view, so the addView call in the public method adds it
        // exactly once. Class.cast throws ClassCastException when the inflated root is not of the
        // requested type.
        return tClass.cast(inflater.inflate(resource, container, false));
    }

    /**
     * The public entry point. Views are appended after any children the container already has,
     * keeping the provider's order. Calling it again builds and appends a fresh set, and the
     * fields then point to the newer views.
     */
    public void addSectionViewsFromViewOrderProviderToContainer(@NonNull ViewOrderProvider viewOrderProvider) {
        Stream.of(viewOrderProvider)
                .map(this::createSectionView)
                .filter(view -> view != null)
                .forEach(container::addView);
    }

}
