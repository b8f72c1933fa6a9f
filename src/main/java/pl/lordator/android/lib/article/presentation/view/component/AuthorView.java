/*
 * Shows an article's author line, built from the meta authors and content sources, as bold text
 * after a normal-weight prefix taken from resources. render hides the whole view when no non-blank
 * text can be built; otherwise it shows the view and styles the inner text view. destroy drops the
 * inner view reference. After that, later renders only toggle this view's own visibility and text
 * size changes are ignored.
 */
package pl.lordator.android.lib.article.presentation.view.component;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import pl.lordator.android.lib.article.R;
import pl.lordator.android.lib.article.presentation.model.ArticleModel;
import pl.lordator.android.lib.article.presentation.model.MetaModel;
import pl.lordator.android.lib.article.presentation.view.component.text.ResizableTextView;

public class AuthorView extends FrameLayout implements SectionView<ArticleModel> {

    /**
     * Null once destroy has run, and every use checks for that.
     */
    @VisibleForTesting
    @Nullable
    ResizableTextView authorView;

    public AuthorView(@NonNull Context context) {
        this(context, null);
    }

    public AuthorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AuthorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        inflate(context, R.layout.view_article_author, this);
        authorView = findViewById(R.id.metadata_author_view);
    }

    @Override
    public void render(@Nullable ArticleModel article) {

        String authorText = getAuthorText(article);
        if (authorText == null) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            renderAuthor(authorText);
        }
    }

    /**
     * Returns null for a missing article or meta; otherwise returns whatever mergeAuthors makes of
     * the two meta strings.
     */
    @Nullable
    private String getAuthorText(@Nullable ArticleModel article) {

        if (article == null) {
            return null;
        }

        MetaModel meta = article.getMeta();
        if (meta == null) {
            return null;
        }

        String authors = meta.getAuthors();
        String contentSources = meta.getContentSources();
        return mergeAuthors(authors, contentSources);
    }

    /**
     * Authors come first, and sources are appended after a comma only when both are non-blank,
     * e.g. "A" and "B" give "A, B". Blank authors fall back to the sources string as given,
     * untrimmed. The result is null whenever it would be null or only whitespace.
     */
    @Nullable
    private String mergeAuthors(@Nullable String authors, @Nullable String contentSources) {
        String mergedAuthors = authors;
        if (authors == null || TextUtils.isEmpty(authors.trim())) {
            mergedAuthors = contentSources;
        } else if (contentSources != null && !TextUtils.isEmpty(contentSources.trim())) {
            mergedAuthors = String.format("%s, %s", authors, contentSources);
        }

        if (mergedAuthors == null || TextUtils.isEmpty(mergedAuthors.trim())) {
            return null;
        }

        return mergedAuthors;
    }

    private void renderAuthor(@NonNull String authorText) {

        if (authorView == null) {
            return;
        }

        if (TextUtils.isEmpty(authorText)) {
            authorView.setVisibility(GONE);
            return;
        }

        String authorPrefix = authorView.getResources().getString(R.string.article_authors_prefix);

        if (TextUtils.isEmpty(authorPrefix)) {
            authorView.setText(authorText);
            return;
        }

        // With prefix "By" and text "A, B" the string is "By A, B". Characters 0 to 2 stay normal
        // weight, and the bold span starts right after the prefix, so it also covers the
        // separating space.
        String stringBeforeItalic = String.format("%s %s", authorPrefix, authorText);
        SpannableString spannedString = new SpannableString(stringBeforeItalic);
        spannedString.setSpan(
                new StyleSpan(android.graphics.Typeface.NORMAL),
                0,
                authorPrefix.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        spannedString.setSpan(
                new StyleSpan(android.graphics.Typeface.BOLD),
                authorPrefix.length(),
                spannedString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        authorView.setText(spannedString);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {
        authorView = null;
    }

    @Override
    public void saveState(@NonNull Bundle outState) {

    }

    @Override
    public void restoreState(@Nullable Bundle state) {

    }

    /**
     * The factor, from -3 to 3, is passed straight to the inner text view and not stored here, so
     * it is dropped after destroy.
     */
    @Override
    public void setTextSizeFactor(@IntRange(from = -3, to = 3) int factor) {

        if (authorView != null) {
            authorView.setTextSizeFactor(factor);
        }
    }

}
