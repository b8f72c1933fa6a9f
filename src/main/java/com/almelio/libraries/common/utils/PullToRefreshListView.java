/*
 * Builds extra header rows on top of the parent's pull-to-refresh header: a frame stacking the
 * lead image, a mark and a title, then a whiteboard text, both hidden at first. Callers fill and
 * show them through the setters, and the last-updated setters change only the idle status text, by
 * re-running onRefreshComplete so the overridden idleText is read again.
 */
package com.almelio.libraries.common.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.almelio.android.R;
import com.almelio.libraries.images.PoliticoImageView;

/**
 * The story list: a pull-to-refresh list whose header also shows the section's lead story (its
 * large image, a video or gallery mark, its title) or its whiteboard text, and when the section
 * was updated.
 */
public class PullToRefreshListView extends PullToRefreshMenuListView {

    private final FrameLayout leadStory;
    private final PoliticoImageView leadImage;
    private final ImageView leadOverlay;
    private final TextView leadTitle;
    private final TextView whiteboard;
    private long sectionTimeStamp;
    private boolean showLastUpdatedText;

    public PullToRefreshListView(Context context) {
        this(context, null);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        // The parent constructor already runs onRefreshComplete and so this class's idleText,
        // before these fields are set; it then sees showLastUpdatedText false and returns the
        // parent's text.
        super(context, attrs);
        leadStory = new FrameLayout(context);
        leadImage = new PoliticoImageView(context);
        leadImage.setAdjustViewBounds(true);
        leadImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        leadOverlay = new ImageView(context);
        leadTitle = new TextView(context);
        leadStory.addView(leadImage);
        leadStory.addView(leadOverlay);
        // A FrameLayout draws later children on top, so the mark and title lie over the image.
        leadStory.addView(leadTitle);
        whiteboard = new TextView(context);
        // Added after the parent's status text, so the status stays the first row of the header.
        header.addView(leadStory);
        header.addView(whiteboard);
        setIsHeaderVisible(false);
        setIsWhiteboardVisible(false);
    }

    /**
     * 0: no mark, 1: the video mark, 2: the gallery mark.
     */
    public void setHeaderMediaOverlay(int overlay) {
        // Any value other than 1 or 2 clears the mark.
        if (overlay == 1)
            leadOverlay.setImageResource(R.drawable.play);
        else if (overlay == 2)
            leadOverlay.setImageResource(R.drawable.gallery);
        else
            leadOverlay.setImageDrawable(null);
    }

    public void setImageForHeader(String url) {
        leadImage.setImageWithURL(getContext(), url);
    }

    public void setTextForHeader(String text) {
        leadTitle.setText(text);
    }

    public void setIsHeaderVisible(boolean visible) {
        leadStory.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setWhiteBoardText(String text) {
        whiteboard.setText(text);
    }

    public void setIsWhiteboardVisible(boolean visible) {
        whiteboard.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setSectionTimeStamp(long timeStamp) {
        this.sectionTimeStamp = timeStamp;
        // Redraws the idle text right away when last-updated text is on; this also ends any
        // refreshing state.
        if (showLastUpdatedText)
            onRefreshComplete();
    }

    public void setShowLastUpdatedText(boolean show) {
        this.showLastUpdatedText = show;
        onRefreshComplete();
    }

    public void setRefreshing(String section) {
        // E.g. section "News" shows "Loading News...".
        showRefreshing("Loading " + section + "...");
    }

    @Override
    protected String idleText() {
        // A timestamp of 0 or less counts as unset and falls back to the parent's text.
        if (showLastUpdatedText && sectionTimeStamp > 0)
            return TimeUtil.getUpdatedTimeDifference(sectionTimeStamp);
        return super.idleText();
    }
}
