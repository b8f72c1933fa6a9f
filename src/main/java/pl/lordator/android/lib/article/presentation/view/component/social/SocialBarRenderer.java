/*
 * Renders the article's social share bars: an optional top bar and an optional bottom bar, each
 * supplied through a setter before render. render stores the article and its social data, gives
 * each present bar a click handler tagged with that bar's analytics event name, and then decides
 * whether the bottom bar is shown. A click goes either to the comments callback or to the share
 * callback followed by a tracker event. Once destroy clears the share callback, clicks are
 * ignored.
 */
package pl.lordator.android.lib.article.presentation.view.component.social;

import static java.util.Objects.nonNull;
import static java.util.Optional.ofNullable;

import android.os.Bundle;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.inject.Inject;

import pl.lordator.android.lib.analytics.onet.Tracker;
import pl.lordator.android.lib.analytics.onet.event.Event;
import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.article.presentation.model.ArticleModel;
import pl.lordator.android.lib.article.presentation.model.SocialModel;
import pl.lordator.android.lib.article.presentation.view.component.SectionView;
import pl.lordator.android.lib.article.presentation.view.component.callback.CommentsCallback;
import pl.lordator.android.lib.article.presentation.view.component.callback.SocialCallback;
import pl.lordator.android.lib.article.presentation.view.component.social.item.ShareItem;

/**
 * Social section view component.
 */
public class SocialBarRenderer implements SectionView<ArticleModel> {

    /**
     * Taken from the article in render; clicks are ignored while it is null.
     */
    @Nullable
    private SocialModel socialModel;
    @Nullable
    private ArticleModel articleModel;
    @Nullable
    private SocialBarInterface socialBarTop;
    @Nullable
    private SocialBarInterface socialBarBottom;
    @Nullable
    private SocialCallback socialCallback;
    @Nullable
    CommentsCallback commentsCallback;
    @Nullable
    private Tracker tracker;
    @Nullable
    private String facebookAppId;
    /**
     * Set once at construction. When true, render hides the bottom bar; otherwise the bottom bar's
     * visibility follows showPaidContent.
     */
    private final boolean isContentPayable;

    @Override
    public void render(@NonNull ArticleModel model) {
        this.articleModel = model;
        this.socialModel = model.getSocial();

        // Each bar gets its own event name, which later becomes the tracker event name for shares
        // from that bar; a bar that has not been set by this point is skipped and never
        // initialized.
        initializeSocialBar(socialBarTop, "SOCIAL_SHARE_BUTTON_TOP");
        initializeSocialBar(socialBarBottom, "SOCIAL_SHARE_BUTTON_BOTTOM");

        if (isContentPayable) {
            if (socialBarBottom != null) {
                socialBarBottom.setVisible(false);
            }
        } else {
            showPaidContent();
        }
    }

    @Override
    public void setTextSizeFactor(@IntRange(from = -3,
                                            to = 3) int factor) {
        // Nothing to implement.
    }

    @Override
    public void showPaidContent() {
        // articleModel is read without a null check, so when a bottom bar is set this needs render
        // to have run first; with no bottom bar it does nothing.
        ofNullable(socialBarBottom).ifPresent(
                conjugalSocialBar -> conjugalSocialBar
                        .setVisible(articleModel.isEnoughBlocksToDisplayBottomSocialBar()));
    }

    @Override
    public void restoreState(@Nullable Bundle savedInstanceState) {
        // Nothing to implement.
    }

    @Override
    public void resume() {
        // Nothing to implement.
    }

    @Override
    public void pause() {
        // Nothing to implement.
    }

    @Override
    public void saveState(@NonNull Bundle outState) {
        // Nothing to implement.
    }

    @Inject
    public SocialBarRenderer(@NonNull ArticleConfiguration articleConfiguration,
                             @NonNull SocialCallback socialCallback,
                             @Nullable CommentsCallback commentsCallback) {
        this.socialCallback = socialCallback;
        this.commentsCallback = commentsCallback;
        this.tracker = articleConfiguration.getAnalytics().getTracker();
        this.facebookAppId = articleConfiguration.getFacebookAppId();
        this.isContentPayable = articleConfiguration.isContentPayable();
    }

    @Override
    public void destroy() {
        // Bars are released before their references are cleared. With socialCallback null,
        // clickSocialBarElement drops any click that still arrives afterwards, and a later render
        // finds no bars to initialize.
        ofNullable(socialBarBottom).ifPresent(SocialBarInterface::release);
        ofNullable(socialBarTop).ifPresent(SocialBarInterface::release);
        socialBarBottom = null;
        socialBarTop = null;
        socialCallback = null;
    }

    /**
     * Set top social bar component for view based on Android system.
     *
     * @param topView view component.
     */
    public void setSocialBarTopView(@Nullable SocialBarInterface topView) {
        // The bar is only initialized inside render, so it must be set before render; one set
        // later stays uninitialized until the next render.
        socialBarTop = topView;
    }

    /**
     * Set bottom social bar component for view based on Android system.
     *
     * @param bottomView view component.
     */
    public void setSocialBarBottomView(@Nullable SocialBarInterface bottomView) {
        socialBarBottom = bottomView;
    }

    /**
     * Method occurs when user click on a social bar element.
     */
    private void clickSocialBarElement(ShareItem item, String event) {
        if (nonNull(socialCallback) && nonNull(socialModel)) {
            // A comment button only opens comments and is never tracked; if commentsCallback is
            // null the click does nothing.
            if (item.getType().equals("CommentButton")) {
                if (nonNull(commentsCallback)) {
                    commentsCallback.onShowAllCommentsClicked(articleModel);
                }
            } else {
                // For a share, the callback receives the item with a ShareData built from title
                // and URL. An event named after the bar, such as SOCIAL_SHARE_BUTTON_TOP, is then
                // tracked with the title, detail UUID, URL and item type.
                socialCallback.onSocialShareEvent(
                        new ShareEvent(item, createShareMessage(socialModel)));
                Event trackerEvent = Event.builder().name(event)
                        .parameter("TITLE", socialModel.getTitle())
                        .parameter("DETAIL_UUID", socialModel.getDetailUuid())
                        .parameter("URL", socialModel.getUrl())
                        .parameter("SOCIAL_TYPE", item.getType()).build();
                track(trackerEvent);
            }
        }
    }

    /**
     * Creates share message.
     *
     * @param socialModel social Model.
     * @return ShareData object
     */
    private ShareData createShareMessage(@NonNull SocialModel socialModel) {
        return new ShareData(socialModel.getTitle(), socialModel.getUrl());
    }

    /**
     * Initialize social bar component.
     *
     * @param conjugalSocialBar social bar component.
     * @param event             analytics event String.
     */
    private void initializeSocialBar(SocialBarInterface conjugalSocialBar, String event) {
        if (nonNull(conjugalSocialBar)) {
            conjugalSocialBar.initialize(item -> clickSocialBarElement(item, event), facebookAppId,
                                         socialModel);
        }
    }

    /**
     * Track event.
     *
     * @param event to send to analytics system.
     */
    private void track(@NonNull Event event) {
        // Tracking is skipped when the configuration supplied no tracker.
        if (nonNull(tracker)) {
            tracker.trackEvent(event);
        }
    }
}
