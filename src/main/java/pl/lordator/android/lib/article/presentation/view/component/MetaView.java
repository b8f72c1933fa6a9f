package pl.lordator.android.lib.article.presentation.view.component;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.jalvibex.library.util.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Locale;

import pl.lordator.android.lib.article.R;
import pl.lordator.android.lib.article.presentation.model.MetaModel;
import pl.lordator.android.lib.article.presentation.view.component.text.ResizableTextView;
import pl.lordator.android.lib.article.util.DraweeHelper;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import static android.text.TextUtils.isEmpty;
import static com.annimon.stream.Optional.ofNullable;

/**
 * Displays an article's metadata block (author line, date and logo) from a layout whose three
 * child views are looked up once in the constructor. render fills each child from a MetaModel and
 * then lets an optional MetaRenderer add its own output. setMetaRenderer calls the renderer's
 * inflate at once, so it must be called before the first render for that extra content to show.
 * After destroy the child references are null, and each render and resize step checks for null and
 * skips the missing child.
 */
public class MetaView extends FrameLayout implements SectionView<MetaModel> {

    /**
     * Static helpers that the Optional lambdas below call to reach the renderer.
     */
    public static void dispatchInflate(MetaView view, MetaRenderer renderer) {renderer.inflate(view);}

    public static void dispatchRender(MetaModel model, MetaRenderer renderer) {renderer.render(model);}

    /**
     * Package-visible for tests; each is null if the layout lacks its id, or after destroy clears
     * it.
     */
    @Nullable @VisibleForTesting ResizableTextView authorView;
    @Nullable @VisibleForTesting ResizableTextView dateView;
    @Nullable @VisibleForTesting SimpleDraweeView logoDraweeView;
    /**
     * Null until setMetaRenderer gets a renderer; while null, render fills only the built-in
     * fields.
     */
    @Nullable private MetaRenderer metaRenderer;

    public MetaView(Context context) {this(context, null);}

    public MetaView(Context context, AttributeSet attrs) {this(context, attrs, 0);}

    public MetaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is attached to this FrameLayout here, and this must come before the
        // findViewById calls or they find nothing.
        inflate(context, R.layout.view_article_meta, this);

        authorView = findViewById(R.id.metadata_author_view);
        dateView = findViewById(R.id.metadata_date_view);
        logoDraweeView = findViewById(R.id.metadata_logo_view);
    }

    private void renderAuthor(@Nullable String author,
                              @Nullable String photographer,
                              @Nullable String contentSource) {
        if (authorView != null) {
            boolean isAuthorEmpty = isEmpty(author);
            boolean isContentSourceEmpty = isEmpty(contentSource);
            boolean isPhotographerEmpty = isEmpty(photographer);

            // isEmpty treats null and "" alike, so a missing part is skipped like a blank one; for
            // example author "A", no photographer and source "S" give "A, S", and all three empty
            // hides the line.
            if (isAuthorEmpty && isPhotographerEmpty && isContentSourceEmpty) {
                authorView.setVisibility(GONE);
            } else {
                // The order of adding sets the display order: author first, then photographer,
                // then content source, joined with ", ".
                ArrayList<String> authorElements = new ArrayList<>();
                if (!isAuthorEmpty) authorElements.add(author);
                if (!isPhotographerEmpty) authorElements.add(photographer);
                if (!isContentSourceEmpty) authorElements.add(contentSource);

                String authorString = Stream.of(authorElements).collect(Collectors.joining(", "));
                authorView.setVisibility(VISIBLE);
                authorView.setText(authorString);
            }
        }
    }

    @SuppressWarnings("SameParameterValue")
    private void renderDate(@Nullable String date) {
        // An empty date leaves the date view's previous text and visibility as they were, unlike
        // the author and logo views, which are hidden.
        if (dateView != null && !isEmpty(date)) {
            @SuppressWarnings("deprecation")
            String value = StringUtils.capitalizeAsInSentence(date, Locale.getDefault());
            dateView.setText(value);
        }
    }

    @SuppressWarnings("SameParameterValue")
    private void renderLogo(@Nullable String photoUrl) {
        if (logoDraweeView != null) {
            if (!isEmpty(photoUrl)) {
                DraweeHelper.setUri(logoDraweeView, photoUrl);
            } else {
                logoDraweeView.setVisibility(GONE);
            }
        }
    }

    @Override
    public void destroy() {
        // Only the references are dropped; the child views stay in the layout, but later render
        // and resize calls no longer touch them.
        dateView = null;
        authorView = null;
        logoDraweeView = null;
    }

    @Override public void pause() {}

    @Override public void render(@Nullable MetaModel model) {
        // A null model hides the whole view, and nothing in render sets it back to VISIBLE for a
        // later model.
        if (model != null) {
            renderAuthor(model.getAuthors(),
                    model.getImageAuthor(), model.getContentSources());
            renderDate(model.getDate());
            renderLogo(model.getLogoUrl());

            // The renderer runs after the built-in fields are filled.
            ofNullable(metaRenderer).ifPresent(renderer -> dispatchRender(model, renderer));
        } else {
            setVisibility(GONE);
        }
    }

    @Override public void restoreState(@Nullable Bundle value) {}

    @Override public void resume() {}

    @Override public void saveState(@NonNull Bundle out) {}

    /**
     * The renderer has to be set immediately after constructing
     * This component.
     *
     * @param metaRenderer The meta renderer with desired functionality or null (if nothing
     *                     should be added to this view).
     */
    public void setMetaRenderer(@Nullable MetaRenderer metaRenderer) {
        this.metaRenderer = metaRenderer;

        // Each non-null call invokes the renderer's inflate on this view again.
        ofNullable(this.metaRenderer).ifPresent(renderer -> dispatchInflate(this, renderer));
    }

    @Override
    public void setTextSizeFactor(@IntRange(from = -3L, to = 3L) int factor) {
        // If either text view is null neither is resized. The annotation documents a range of -3
        // to 3 for lint at call sites; nothing here clamps the value.
        if (dateView != null && authorView != null) {
            dateView.setTextSizeFactor(factor);
            authorView.setTextSizeFactor(factor);
        }
    }
}
