/*
 * Renders an article's tags as one clickable text line. Each topic with a non-empty name and id
 * becomes an upper-cased label padded with narrow no-break spaces, styled by a TagSpan and covered
 * by a ClickableSpan. A click recovers the label from its span range, strips the padding and
 * matches it case-insensitively against the topics to notify the listener. Colours and an optional
 * asset typeface are fixed at construction. The span delegate must be set before render to take
 * effect, and render must not follow destroy, which clears the text view.
 */
package pl.lordator.android.lib.article.presentation.view.component.block;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.evrolio.logger.RingLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import android.text.style.ClickableSpan;

import pl.lordator.android.lib.article.R;
import pl.lordator.android.lib.article.configuration.ArticleConfiguration;
import pl.lordator.android.lib.article.presentation.model.ArticleModel;
import pl.lordator.android.lib.article.presentation.model.MetaModel;
import pl.lordator.android.lib.article.presentation.view.component.SectionView;
import pl.lordator.android.lib.article.presentation.view.component.tags.TagSpan;

import app.article.Topic;

public class TagsView extends LinearLayout implements SectionView<ArticleModel> {

    /**
     * Receives the matched Topic object, not the upper-cased label that was displayed.
     */
    public interface TagViewClickListener {
        void onClickTag(Topic tag);
    }

    /**
     * Fixed first argument to every TagSpan's init.
     */
    private final int lineHeight = 8;

    /**
     * Two narrow no-break spaces pad each side of a label; click handling strips them again with
     * replaceAll, and this string holds no regex metacharacters.
     */
    private final String nbspSpacing = "\u202f\u202f";

    /**
     * Captured once per view and used when upper-casing labels.
     */
    private final Locale locale = Locale.getDefault();

    private int textColor;

    private int backgroundColor;

    /**
     * Stays null unless the FontText typeface attribute names an asset that loads; TagSpan.init
     * then receives null.
     */
    Typeface typeface = null;

    private ArticleConfiguration.TagSpanDelegate tagSpanDelegate;

    private TagViewClickListener tagsViewClickListener;

    private TextView spannedText;

    public TagsView(Context context) {
        this(context, null);
    }

    public TagsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        View.inflate(context, R.layout.view_block_tags_text, this);
        spannedText = findViewById(R.id.article_block_tags_text);
        // LinkMovementMethod is what lets touches reach the ClickableSpan's onClick.
        spannedText.setMovementMethod(LinkMovementMethod.getInstance());
        textColor = ContextCompat.getColor(context, R.color.article_tag_text_color);
        backgroundColor = ContextCompat.getColor(context, R.color.article_tag_background);
        initTagTypeface(context, attrs);
    }

    @Override
    public void render(@NonNull ArticleModel articleModel) {
        RingLogger.debug("Render TagsView");

        MetaModel meta = articleModel.getMeta();
        if (meta == null) {
            RingLogger.info("No meta in article model, cannot render tags");
            return;
        }

        // filterTags returns an empty list for null input, so the stream and the isEmpty check
        // need no null guard.
        List<Topic> tags = filterTags(meta.getTags());
        List<String> tagNames = tags.stream()
                .map(Topic::getName)
                .collect(Collectors.toCollection(ArrayList::new));

        // With no valid tags, setText is skipped and the text view keeps whatever it showed
        // before.
        if (tags.isEmpty()) {
            RingLogger.warning("No valid tags to display");
            return;
        }

        SpannableStringBuilder spannedText = new SpannableStringBuilder();

        for (String tag : tagNames) {
            RingLogger.debug("Render Tag: " + tag);
            appendTagSpan(tags, spannedText, tag);
        }

        // Replaces the whole previous text on each render.
        this.spannedText.setText(spannedText);
    }

    private void appendTagSpan(final List<Topic> tags, SpannableStringBuilder spannedText, String tag) {
        StringBuilder span = new StringBuilder();
        // Example: tag "sport" becomes the two padding spaces, "SPORT" and two more, 9 characters
        // in all.
        span.append(nbspSpacing).append(tag.toUpperCase(locale)).append(nbspSpacing);
        spannedText.append(span.toString());

        // A configured delegate supplies the span instance; otherwise a plain TagSpan is used.
        TagSpan tagSpan = tagSpanDelegate == null ? new TagSpan() : tagSpanDelegate.create();
        tagSpan.init(lineHeight, textColor, backgroundColor, typeface);
        // The range runs from length minus span length to length. Example: 11 characters before
        // plus the 9 just appended covers 11 to 20. Exclusive bounds keep the separator appended
        // later outside the span.
        spannedText.setSpan(tagSpan, spannedText.length() - span.length(), spannedText.length() - span.length() + span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clicker = new ClickableSpan() {
            @NonNull
            private String getTagNameFromClickedSpan(@NonNull TextView wv) {
                Spanned spannedWv = (Spanned) wv.getText();
                // Reads this span's own range from the displayed text, so the label comes from
                // what is on screen rather than from a captured value.
                CharSequence s = spannedWv.subSequence(spannedWv.getSpanStart(this), spannedWv.getSpanEnd(this));
                return s.toString().replaceAll(nbspSpacing, "");
            }

            @Override
            public void onClick(@NonNull View widget) {
                String tag = getTagNameFromClickedSpan((TextView) widget);

                // Compares the upper-cased label with topic names ignoring case; with duplicate
                // names the first topic wins.
                Topic tagData = tags.stream()
                        .filter(t -> t.getName().equalsIgnoreCase(tag))
                        .findFirst()
                        .orElse(null);

                // Clicks are ignored when no listener is set or no topic matches.
                if (tagsViewClickListener != null && tagData != null) {
                    tagsViewClickListener.onClickTag(tagData);
                }
            }
        };
        spannedText.setSpan(clicker, spannedText.length() - span.length(), spannedText.length() - span.length() + span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The two-space separator follows every label, including the last.
        spannedText.append("  ");
    }

    private List<Topic> filterTags(final List<Topic> tags) {
        List<Topic> tagsData = new ArrayList<>();
        if (tags != null) {
            for (final Topic tag : tags) {
                // Topics lacking a name or an id are dropped entirely.
                if (!TextUtils.isEmpty(tag.getName()) && !TextUtils.isEmpty(tag.getId())) {
                    tagsData.add(tag);
                }
            }
        }

        return tagsData;
    }

    private void initTagTypeface(Context context, @Nullable AttributeSet attrs) {
        // The attribute string is read before the TypedArray is recycled, so it stays usable
        // afterwards.
        TypedArray tArray = context.obtainStyledAttributes(attrs, R.styleable.FontText);
        String typefaceAsset = tArray.getString(R.styleable.FontText_typeface);
        tArray.recycle();
        if (typefaceAsset != null) {
            try {
                // Any runtime failure while loading the asset leaves typeface null.
                typeface = Typeface.createFromAsset(context.getAssets(), typefaceAsset);
            } catch (RuntimeException ignored) {
            }
        }
    }

    @Override
    public void destroy() {
        // After this, render would fail when it writes to the cleared text view.
        typeface = null;
        tagsViewClickListener = null;
        spannedText = null;
    }

    @Override
    public void pause() {
        /* blank */
    }

    @Override
    public void restoreState(@Nullable Bundle savedState) {
        /* blank */
    }

    @Override
    public void resume() {
        /* blank */
    }

    @Override
    public void saveState(@NonNull Bundle outState) {
        /* blank */
    }

    @Override
    public void showPaidContent() {
        // Only makes the view visible; no code here ever hides it.
        setVisibility(View.VISIBLE);
    }

    @Override
    public void setTextSizeFactor(@IntRange(from = -3, to = 3) int defaultTextSizeFactor) {
        // blank
    }

    public void setTagsViewClickListener(TagViewClickListener tagsViewClickListener) {
        this.tagsViewClickListener = tagsViewClickListener;
    }

    public void setTagSpanDelegate(ArticleConfiguration.TagSpanDelegate tagSpanDelegate) {
        this.tagSpanDelegate = tagSpanDelegate;
    }
}
