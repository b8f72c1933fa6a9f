package pl.lordator.android.lib.sneak.peek.list.presentation.model.base;

import android.text.TextUtils;

import androidx.annotation.Nullable;

/**
 * A list item that may show its source's logo and the source's name as a caption.
 */
public class BaseSneakPeekLogoModel extends BaseSneakPeekModel {

    /**
     * URL of the source's logo.
     */
    @Nullable
    protected String logo;

    @Nullable
    private String logoCaption;

    @Nullable
    public String getLogo() {
        return logo;
    }

    public void setLogo(@Nullable String logo) {
        this.logo = logo;
    }

    @Nullable
    public String getLogoCaption() {
        return logoCaption;
    }

    public void setLogoCaption(@Nullable String logoCaption) {
        this.logoCaption = logoCaption;
    }

    /**
     * The logo is shown when the item asks for it and has one.
     */
    public boolean hasLogo() {
        return isShowLogo() && !TextUtils.isEmpty(logo);
    }

    /**
     * The caption is shown when the item asks for the logo and has a caption.
     */
    public boolean showLogoCaption() {
        return isShowLogo() && !TextUtils.isEmpty(logoCaption);
    }
}
