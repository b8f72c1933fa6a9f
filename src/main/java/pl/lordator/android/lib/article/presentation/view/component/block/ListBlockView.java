/*
 * Abstract vertical list block. Render turns each line of a LinesBlockModel, in order, into an
 * inflated TextBlockView item: its HTML is parsed into a spannable, and a list marker span is
 * numbered from a running counter. A ListStyle factory, when set, builds the marker spans;
 * otherwise the subclass's createDefaultListSpan does. Items are kept in a list so that destroy,
 * pause, resume and text-size changes reach each one. The text callback must be set before render
 * to reach the items, and height is saved and restored through HeightStateRestorer.
 */
package pl.lordator.android.lib.article.presentation.view.component.block;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrolio.logger.RingLogger;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

import pl.lordator.android.lib.article.R;
import pl.lordator.android.lib.article.configuration.ListStyle;
import pl.lordator.android.lib.article.presentation.model.block.LinesBlockModel;
import pl.lordator.android.lib.article.presentation.view.component.SectionView;
import pl.lordator.android.lib.article.presentation.view.component.block.html.HtmlTagsHandler;
import pl.lordator.android.lib.article.presentation.view.component.callback.TextCallback;
import pl.lordator.android.lib.article.presentation.view.component.text.ResizableTextView;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

public abstract class ListBlockView extends LinearLayout implements SectionView<LinesBlockModel> {

    /**
     * Items are held in render order, so later calls reach each one; destroy clears the list.
     */
    @NonNull
    private final List<TextBlockView> textBlockViews = new ArrayList<>();

    @NonNull
    private final LayoutInflater layoutInflater;

    @NonNull
    private final HeightStateRestorer heightStateRestorer;

    @NonNull
    private HtmlTagsHandler htmlTagHandler;

    /**
     * Starts at 0 and is incremented before each span, so the first item is 1; it is never reset,
     * so a second render continues the numbering.
     */
    private int listItemPosition;

    @Nullable
    private ListStyle.ListSpanFactory listSpanFactory;

    @Nullable
    private TextCallback textCallback;

    @Getter
    @Setter
    private LinesBlockModel blockModel;

    public ListBlockView(Context context) {

        this(context, null);
    }

    public ListBlockView(Context context, @Nullable AttributeSet attrs) {

        this(context, attrs, 0);
    }

    public ListBlockView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);

        setOrientation(VERTICAL);

        layoutInflater = LayoutInflater.from(context);

        heightStateRestorer = new HeightStateRestorer(this);

        htmlTagHandler = new HtmlTagsHandler(context);

        RingLogger.debug("ListBlockView initialized");
    }

    /**
     * @return default implementation for list styles that do not overwrite them
     */
    @NonNull
    public abstract ListSpan createDefaultListSpan(@NonNull Paint paint, int listItemPosition);

    /**
     * Render block model on view
     *
     * @param lines to render on view
     */
    @Override
    public void render(@NonNull final LinesBlockModel lines) {

        // An empty line list adds no items but still reports rendering as finished.
        Stream.of(lines.getLines()).forEach(this::addItem);

        heightStateRestorer.rendered();
    }

    private void addItem(@NonNull final String rawText) {

        RingLogger.debug("Adding list item with text length: " + rawText.length());

        // Inflated without attaching so that the item can be set up before addView; the cast
        // requires the layout root to be a TextBlockView.
        final TextBlockView view = (TextBlockView) layoutInflater.inflate(R.layout.view_text_list_item, this, false);
        initializeItem(rawText, view);

        addView(view);

        // Only a callback set before render reaches the items; a later setTextCallback does not
        // update existing items.
        if (textCallback != null) {

            view.setTextCallback(textCallback);
        }

        textBlockViews.add(view);
    }

    private ClickableSpan createClickableSpan() {

        return new ClickableSpan() {

            @Override
            public void onClick(final View v) {

                processSpanClick(v);
            }

            @Override
            public void updateDrawState(TextPaint tp) {

                // Link spans are drawn in the paint's link color.
                tp.setColor(tp.linkColor);
            }
        };
    }

    @NonNull
    private ListSpan createListSpan(@NonNull final Paint textPaint) {

        // Incremented before creating the span, so positions run 1, 2, 3 for successive items.
        listItemPosition++;

        if (listSpanFactory != null) {

            // A configured factory overrides the subclass default.
            return listSpanFactory.create(getContext(), textPaint, listItemPosition);
        } else {

            return createDefaultListSpan(textPaint, listItemPosition);
        }
    }

    private void initializeItem(@NonNull String rawText, @NonNull TextView view) {

        final ListSpan listSpan = createListSpan(view.getPaint());
        final SpannableString text = htmlTagHandler.createSpannableString(rawText);
        // The marker span covers the whole item text; exclusive bounds keep text inserted at
        // either edge outside it.
        text.setSpan(listSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The typeface changes only when the list span provides one.
        Optional.ofNullable(listSpan.getTypeface()).ifPresent(typeface -> view.setTypeface(typeface));
        // A movement method is set so that clickable spans in the item receive taps.
        view.setMovementMethod(new LinkMovementMethod());
        view.setText(text, TextView.BufferType.SPANNABLE);
    }

    private void processSpanClick(View v) {

        // The URL comes from the clicked item's tag; clicks are ignored when the tag is not a
        // String or no callback is set.
        if (v instanceof TextBlockView) {

            if (v.getTag() instanceof String && textCallback != null) {

                String url = (String) v.getTag();
                textCallback.showPage(url, false);
            }
        }
    }

    @Override
    public void destroy() {

        for (TextBlockView textView : textBlockViews) {

            textView.destroy();
        }

        // The list is cleared so that later pause, resume or resize calls skip the destroyed
        // items.
        textBlockViews.clear();

        textCallback = null;
    }

    @Override
    public void pause() {

        for (TextBlockView textView : textBlockViews) {

            textView.pause();
        }
    }

    @Override
    public void resume() {

        for (TextBlockView textView : textBlockViews) {

            textView.resume();
        }
    }

    @Override
    public void restoreState(@Nullable final Bundle savedInstanceState) {

        heightStateRestorer.restore(savedInstanceState);
    }

    @Override
    public void saveState(@NonNull final Bundle outputBundle) {

        heightStateRestorer.save(outputBundle);
    }

    public void setListSpanFactory(@Nullable ListStyle.ListSpanFactory listSpanFactory) {

        this.listSpanFactory = listSpanFactory;
    }

    public void setTextCallback(@NonNull TextCallback textCallback) {

        this.textCallback = textCallback;
    }

    @Override
    public void setTextSizeFactor(@IntRange(from = -3, to = 3) final int factor) {

        // The text size factor, from -3 to 3, is applied to each item.
        for (final ResizableTextView textView : textBlockViews) {

            textView.setTextSizeFactor(factor);
        }
    }
}
