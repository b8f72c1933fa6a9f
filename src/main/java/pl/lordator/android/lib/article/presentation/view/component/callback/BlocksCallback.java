/*
 * Merges the text, video, web, image, gallery, button and promotion block callbacks with paywall
 * routing and lock handling.
 */
package pl.lordator.android.lib.article.presentation.view.component.callback;

import pl.lordator.android.lib.article.paywall.PaywallWebViewRouter;

public interface BlocksCallback extends TextCallback, VideoCallback, WebCallback, ImageCallback, GalleryCallback,
        ExtraButtonCallback, PromotionCallback, PaywallWebViewRouter, PaywallLockCallback {}
