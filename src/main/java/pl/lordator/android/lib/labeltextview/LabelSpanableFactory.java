/*
 * Builds a SpannableStringBuilder in one pass: an optional image span first, then a walk over
 * label positions 0 through labels.size() that inserts the title at the clamped index and gives
 * each label size, text colour and background colour spans. No state is kept between calls, the
 * private constructor stops instantiation, and create is the only entry point.
 */
package pl.lordator.android.lib.labeltextview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * Builds the text of a LabelTextView: the start image when shown, then the labels with the title
 * placed among them at titlePosition (past the last label when larger than their count).
 */
public final class LabelSpanableFactory {

    private LabelSpanableFactory() {
    }

    @NonNull
    public static CharSequence create(@NonNull Context context, @Nullable String title, int titlePosition,
                                      @NonNull List<Label> labels, boolean displayStartImage,
                                      @DrawableRes int startImageResource) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (displayStartImage) {
            appendStartImage(context, builder, startImageResource);
        }

        // Clamps titlePosition into 0..labels.size(): with 3 labels, -2 becomes 0 (title first)
        // and 7 becomes 3 (title after the last label).
        int titleIndex = Math.max(0, Math.min(titlePosition, labels.size()));
        // The loop runs one step past the last label so the title can land at index labels.size();
        // that extra step appends no label.
        for (int i = 0; i <= labels.size(); i++) {
            // A null or empty title is skipped, leaving only the labels.
            if (i == titleIndex && !TextUtils.isEmpty(title)) {
                builder.append(title);
            }
            if (i < labels.size()) {
                appendLabel(context, builder, labels.get(i));
            }
        }
        return builder;
    }

    private static void appendStartImage(@NonNull Context context, @NonNull SpannableStringBuilder builder,
                                         @DrawableRes int startImageResource) {
        // When the resource yields no drawable, the text gets neither the image nor its trailing
        // space.
        Drawable drawable = ContextCompat.getDrawable(context, startImageResource);
        if (drawable == null) {
            return;
        }
        // ImageSpan draws with the drawable's bounds, so they are set to its intrinsic size; unset
        // bounds would give an image of zero size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // The image replaces a single space character; the second space separates it from the
        // first label or the title.
        builder.append(" ", new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(" ");
    }

    private static void appendLabel(@NonNull Context context, @NonNull SpannableStringBuilder builder,
                                    @NonNull Label label) {
        // An empty label text is skipped entirely and adds no spans.
        if (TextUtils.isEmpty(label.getText())) {
            return;
        }
        // start and end bracket only the text just appended, so the spans cover this label and
        // nothing before it.
        int start = builder.length();
        builder.append(label.getText());
        int end = builder.length();
        // A size of 0 or less falls back to the library's default dimension, converted to whole
        // pixels.
        int sizePx = label.getSizePx() > 0 ? label.getSizePx()
                : context.getResources().getDimensionPixelSize(R.dimen.label_text_view_prepend_text_size);
        builder.setSpan(new AbsoluteSizeSpan(sizePx), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(label.getTextColor()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new BackgroundColorSpan(label.getBackgroundColor()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
