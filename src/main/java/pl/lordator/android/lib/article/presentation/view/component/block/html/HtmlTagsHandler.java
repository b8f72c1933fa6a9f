/*
 * Styles the <code> and <mark> elements that Html.fromHtml leaves to a tag handler, and builds
 * SpannableStrings from article text. On an opening tag it attaches a zero-width marker span at
 * the current end of the output. On the closing tag it finds that marker, removes it and covers
 * the text in between with real style spans. Colors and the underline setting are read from
 * resources once, in the constructor.
 */
package pl.lordator.android.lib.article.presentation.view.component.block.html;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import org.xml.sax.XMLReader;

import pl.lordator.android.lib.article.R;
import pl.lordator.android.lib.article.presentation.view.component.block.spannable.factory.NoUnderlinesSpannableFactory;

import com.annimon.stream.Stream;

public class HtmlTagsHandler implements Html.TagHandler {

    private static final String CODE_STYLE_FONT = "serif-monospace";

    private final NoUnderlinesSpannableFactory underlineRemover = NoUnderlinesSpannableFactory.getInstance();

    private int markTextColor;
    private int markBackgroundColor;
    /**
     * When false, parsed text is passed through the no-underline factory before it is returned.
     */
    private boolean underlineEnabled;

    public HtmlTagsHandler(@NonNull final Context context) {
        markBackgroundColor = ContextCompat.getColor(context, R.color.article_html_mark_color_background);
        markTextColor = ContextCompat.getColor(context, R.color.article_html_mark_text_color);
        underlineEnabled = context.getResources().getBoolean(R.bool.article_links_underline_enabled);
    }

    @NonNull
    private SpannableString createHtmlSpannableString(@NonNull final String text) {
        return new SpannableString(HtmlTags.createHtmlText(text, this));
    }

    private void endSpan(@NonNull final Editable text, @NonNull final Class<? extends HtmlTags.HtmlTag> type,
                         @NonNull final CharacterStyle... span) {
        final HtmlTags.HtmlTag markobj = getLastMarkedHtmlTag(text, type);
        // EMPTY means no open marker was found, for example a closing tag with no opening one, so
        // nothing is styled.
        if (markobj != HtmlTags.EMPTY) {
            final int where = text.getSpanStart(markobj);
            final int len = text.length();
            text.removeSpan(markobj);
            // Skips empty elements: for "a<mark></mark>" both the marker and the end sit at 1. For
            // "a<mark>bc</mark>" the styles cover 1 to 3, and EXCLUSIVE_EXCLUSIVE keeps text
            // appended later outside them.
            if (where >= 0 && where != len) {
                Stream.of(span).forEach(styleSpan -> text.setSpan(styleSpan, where, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE));
            }
        }
    }

    private HtmlTags.HtmlTag getLastMarkedHtmlTag(@NonNull final Editable text,
                                                  @NonNull final Class<? extends HtmlTags.HtmlTag> type) {
        final HtmlTags.HtmlTag[] objs = text.getSpans(0, text.length(), type);
        if (objs.length == 0) {
            return HtmlTags.EMPTY;
        }

        // Walks back from the end of the array getSpans returns and takes the first marker still
        // flagged SPAN_MARK_MARK, the flag that startSpan sets.
        for (int i = objs.length; i > 0; i--) {
            if (text.getSpanFlags(objs[i - 1]) == Spannable.SPAN_MARK_MARK) {
                return objs[i - 1];
            }
        }
        return HtmlTags.EMPTY;
    }

    private void startSpan(@NonNull final Editable text, @NonNull final Object mark) {
        final int len = text.length();
        // A zero-length SPAN_MARK_MARK span stays at its offset while the parser appends text
        // after it, so its start later gives the offset where the element began.
        text.setSpan(mark, len, len, Spannable.SPAN_MARK_MARK);
    }

    public SpannableString createSpannableString(@NonNull final String text) {
        // Strings with no tags or recognised entities are wrapped as they are, without parsing.
        return HtmlTags.isStringContainingHtmlTags(text) ? createHtmlSpanWithUrls(text) : new SpannableString(text);
    }

    @NonNull
    private SpannableString createHtmlSpanWithUrls(@NonNull final String text) {
        final SpannableString htmlSpannableString = createHtmlSpannableString(text);
        return !underlineEnabled ? new SpannableString(underlineRemover.newSpannable(htmlSpannableString)) : htmlSpannableString;
    }

    @Override
    public void handleTag(final boolean opening, @NonNull final String tag, @NonNull final Editable output,
                          @NonNull final XMLReader xmlReader) {
        if (opening) {
            if (tag.equalsIgnoreCase(HtmlTags.CODE.getTag())) {
                // The shared CODE instance is the marker for every <code>; setting a span object
                // that is already attached moves it, so an inner <code> start replaces an outer
                // one.
                startSpan(output, HtmlTags.CODE);
            } else if (tag.equalsIgnoreCase(HtmlTags.MARK.getTag())) {
                // Each <mark> gets a fresh marker, so nested marks keep separate starts.
                startSpan(output, new HtmlTags.Mark());
            }
        } else {
            if (tag.equalsIgnoreCase(HtmlTags.CODE.getTag())) {
                endSpan(output, HtmlTags.Code.class, new TypefaceSpan(CODE_STYLE_FONT));
            } else if (tag.equalsIgnoreCase(HtmlTags.MARK.getTag())) {
                endSpan(output, HtmlTags.Mark.class, new BackgroundColorSpan(markBackgroundColor),
                        new ForegroundColorSpan(markTextColor));
            }
        }
    }
}
