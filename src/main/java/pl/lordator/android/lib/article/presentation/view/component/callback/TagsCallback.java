/*
 * Notifies a listener with the topic of a tag that was clicked.
 */
package pl.lordator.android.lib.article.presentation.view.component.callback;

import app.article.Topic;

public interface TagsCallback {

    void onTagClicked(Topic tag);
}
