/*
 * View contract for a detail pager: it joins UiView, DetailUrlView and the article listener, and
 * adds calls to add DetailModel items and to select one by position.
 */
package pl.lordator.android.lib.apptemplate.view;

import androidx.annotation.NonNull;

import java.util.List;

import pl.lordator.android.lib.apptemplate.model.DetailModel;
import pl.lordator.android.lib.article.ArticleFragment;
import pl.lordator.android.lib.baseui.view.UiView;

public interface DetailPagerView extends UiView, DetailUrlView, ArticleFragment.OnArticleListener {
    void addDetails(@NonNull List<DetailModel> dataSet);

    void selectDetail(int position);
}
