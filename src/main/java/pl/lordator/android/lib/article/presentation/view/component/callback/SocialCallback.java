/*
 * Receives each share event raised by the article's social bar.
 */
package pl.lordator.android.lib.article.presentation.view.component.callback;

import pl.lordator.android.lib.article.presentation.view.component.social.ShareEvent;

public interface SocialCallback {

    void onSocialShareEvent(ShareEvent shareEvent);
}
