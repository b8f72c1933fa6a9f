/*
 * Turns an embed header into a web block that carries its embed markup, the given widget id and
 * the paywall overlay flag.
 */
package pl.lordator.android.lib.article.mapper;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import javax.inject.Inject;

import pl.lordator.android.lib.article.presentation.model.block.WebBlockModel;

import app.article.Header;

class EmbedHeaderDataMapper {

    @Inject
    public EmbedHeaderDataMapper() {
    }

    @Nullable
    public WebBlockModel map(@Nullable Header.EmbedHeader embedHeader, @Nullable String widgetId, Boolean blockPaywallOverlayEnabled) {
        // A null header or empty embed markup gives no block.
        if (embedHeader == null || TextUtils.isEmpty(embedHeader.getEmbedDiv())) {
            return null;
        }

        String embeddedDiv = embedHeader.getEmbedDiv();
        // The widget markup slot is always left null on this path.
        String widgetDiv = null;

        return new WebBlockModel(embeddedDiv, widgetDiv, widgetId, blockPaywallOverlayEnabled);
    }

}
