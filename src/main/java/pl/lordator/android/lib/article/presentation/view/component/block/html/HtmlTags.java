/*
 * Turns article strings into styled Android text: entity-encoded markup is decoded back to raw
 * characters, <q> becomes straight double quotes, and the result is parsed by Html.fromHtml in
 * legacy mode with an optional tag handler. A regex test decides whether a string needs parsing at
 * all, and the length of the rendered text gives a character count. The nested HtmlTag types name
 * the custom elements the handler styles, and EMPTY serves as a not-found marker.
 */
package pl.lordator.android.lib.article.presentation.view.component.block.html;

import android.text.Html;
import android.text.Spanned;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.regex.Pattern;

public class HtmlTags {

    public static final Empty EMPTY = new Empty();
    public static final Code CODE = new Code();
    public static final Mark MARK = new Mark();

    /**
     * Matches any run between angle brackets, allowing quoted attribute values that contain '>',
     * or one of five entities; &apos; is not among them, so "it&apos;s" on its own does not count
     * as HTML.
     */
    private static final String HTML_PATTERN = "(<(\"[^\"]*\"|'[^']*'|[^'\">])*>|&nbsp;|&quot;|&amp;|&lt;|&gt;)";
    private static final Pattern VALIDATOR = Pattern.compile(HTML_PATTERN);

    @NonNull
    public static Spanned createHtmlText(@NonNull final String text, @Nullable final Html.TagHandler tagHandler) {
        return Html.fromHtml(normalizeHtml(text), 0, null, tagHandler);
    }

    public static int getCharsCount(@Nullable final String text) {
        return text != null
                ? createHtmlText(text, null).length()
                : 0;
    }

    public static boolean isStringContainingHtmlTags(@NonNull final String text) {
        return VALIDATOR.matcher(text).find();
    }

    private static String normalizeHtml(@NonNull final String text) {
        // "&amp;" is decoded last, so "&amp;lt;" becomes the text "&lt;" and is shown as "<"
        // rather than opening a tag.
        return replaceHtmlQuoteTags(text.replaceAll("&lt;", "<")
                .replaceAll("&gt;", ">")
                .replaceAll("&apos;", "'")
                .replaceAll("&quot;", "\"")
                .replaceAll("&amp;", "&"));
    }

    private static String replaceHtmlQuoteTags(final String text) {
        return text.replaceAll("<q>", "\"")
                .replaceAll("</q>", "\"");
    }

    public static abstract class HtmlTag {
        public abstract String getTag();
    }

    public static class Code extends HtmlTag {

        @Override
        public String getTag() {
            return "code";
        }
    }

    public static class Mark extends HtmlTag {

        @Override
        public String getTag() {
            return "mark";
        }
    }

    public static class Empty extends HtmlTag {

        @Override
        public String getTag() {
            return "";
        }
    }
}
