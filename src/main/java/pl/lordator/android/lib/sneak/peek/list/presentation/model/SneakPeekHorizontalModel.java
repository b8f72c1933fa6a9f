/*
 * Holds the state of a horizontal list item on top of the logo base model: gallery, video and
 * podcast flags, web view content, and a cap on title lines picked once at construction from the
 * system font scale. Equality and hashing add the three flags, the inherited logo field and the
 * web view content to the superclass checks. The title line cap is left out of both, so items that
 * differ only in it compare equal and hash alike.
 */
package pl.lordator.android.lib.sneak.peek.list.presentation.model;

import android.content.res.Resources;

import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekLogoModel;

public class SneakPeekHorizontalModel extends BaseSneakPeekLogoModel {

    private boolean gallery;
    private boolean video;
    private boolean podcast;

    private String webViewContent;

    /**
     * Starting value only; the constructor always replaces it through setMaxTitleLines.
     */
    private int maxTitleLines = 4;

    public SneakPeekHorizontalModel() {
        // The scale comes from the system configuration at construction time, so a later font
        // change does not alter an existing instance. A scale of 1.0 gives 4 lines, 1.15 gives 3,
        // and 1.2 or more gives 2, because the middle branch excludes 1.2.
        double fontSize = Resources.getSystem().getConfiguration().fontScale;
        if (fontSize <= 1)
            setMaxTitleLines(4);
        else if (fontSize > 1 && fontSize < 1.2)
            setMaxTitleLines(3);
        else
            setMaxTitleLines(2);
    }

    public boolean isGallery() {
        return gallery;
    }

    public int getMaxTitleLines() {
        return maxTitleLines;
    }

    public String getWebViewContent() {
        return webViewContent;
    }

    public boolean isVideo() {
        return video;
    }

    public boolean isPodcast() {
        return podcast;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public void setGallery(boolean gallery) {
        this.gallery = gallery;
    }

    public void setWebViewContent(String webViewContent) {
        this.webViewContent = webViewContent;

    }

    public void setPodcast(boolean podcast) {
        this.podcast = podcast;
    }

    public void setMaxTitleLines(int maxTitleLines) {
        this.maxTitleLines = maxTitleLines;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SneakPeekHorizontalModel)) return false;
        if (!super.equals(o)) return false;

        SneakPeekHorizontalModel that = (SneakPeekHorizontalModel) o;

        if (gallery != that.gallery) return false;
        if (video != that.video) return false;
        if (podcast != that.podcast) return false;
        if (logo != null ? !logo.equals(that.logo) : that.logo != null) return false;
        return webViewContent != null ? webViewContent.equals(that.webViewContent) : that.webViewContent == null;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (gallery ? 1 : 0);
        result = 31 * result + (video ? 1 : 0);
        result = 31 * result + (podcast ? 1 : 0);
        result = 31 * result + (logo != null ? logo.hashCode() : 0);
        result = 31 * result + (webViewContent != null ? webViewContent.hashCode() : 0);
        return result;
    }
}
