/*
 * Text view that renders an optional title, a list of labels and an optional leading image as one
 * styled CharSequence. Every setter stores its value and calls updateText. updateText rebuilds the
 * whole text through LabelSpanableFactory from the current title, title position, labels, image
 * flag and image resource. XML attributes are read once in the constructor and fill the title, the
 * position and the two "always" flags.
 */
package pl.lordator.android.lib.labeltextview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pl.lordator.android.lib.typeface.TypefaceTextView;

public class LabelTextView extends TypefaceTextView {

    private List<Label> labels = new ArrayList<>(1);
    private boolean displayStartImage;
    private boolean displayStartImageAlways;
    private boolean hideStartImageAlways;
    private String title;
    private int titlePosition;
    @DrawableRes
    private int startImageResource = R.drawable.ic_label_text_start_image;

    public LabelTextView(Context context) {
        this(context, null);
    }

    public LabelTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs, defStyleAttr);
    }

    private void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LabelTextView, defStyleAttr, R.style.LabelTextStyle);
        title = typedArray.getString(R.styleable.LabelTextView_title);
        // Without the attribute, the title position defaults to Integer.MAX_VALUE; how that value
        // places the title is decided by LabelSpanableFactory.
        titlePosition = typedArray.getInteger(R.styleable.LabelTextView_titlePosition, Integer.MAX_VALUE);
        displayStartImageAlways = typedArray.getBoolean(R.styleable.LabelTextView_displayStartImageAlways, false);
        hideStartImageAlways = typedArray.getBoolean(R.styleable.LabelTextView_hideStartImageAlways, false);
        // Recycling returns the TypedArray to its pool, so it must not be read after this line.
        typedArray.recycle();
    }

    public void setDisplayStartImage(boolean displayStartImage, @DrawableRes int imageResource) {
        this.displayStartImage = displayStartImage;
        this.startImageResource = imageResource;
        updateText();

    }

    public void setDisplayStartImage(boolean displayStartImage) {
        this.displayStartImage = displayStartImage;
        updateText();
    }

    /**
     * displayStartImageAlways wins over hideStartImageAlways, and the runtime flag decides only
     * when both are false. For example, if both XML flags are true, the image is still shown.
     */
    private boolean isImageDisplayed() {
        if (displayStartImageAlways) return true;
        if (hideStartImageAlways) return false;

        return displayStartImage;
    }

    public List<Label> getLabels() {
        // Returns a read-only view of the live list, so later setLabel or setLabels calls show
        // through it.
        return Collections.unmodifiableList(labels);
    }

    public String getTitle() {
        return title;
    }

    public int getTitlePosition() {
        return titlePosition;
    }

    public void setLabel(@Nullable Label label) {
        labels.clear();
        if (label != null) {
            labels.add(label);
        }
        updateText();
    }

    public void setLabels(@Nullable List<Label> labels) {
        if (labels == null) {
            labels = Collections.emptyList();
        }

        // The input is copied before the clear below. Otherwise passing the list from getLabels,
        // which views this.labels, would empty the source along with the field and leave no
        // labels.
        labels = new ArrayList<>(labels);
        this.labels.clear();
        this.labels.addAll(labels);
        updateText();
    }

    public void setTitle(String title) {
        this.title = title;
        updateText();
    }

    public void setTitlePosition(int titlePosition) {
        this.titlePosition = titlePosition;
        updateText();
    }

    public void updateText() {
        CharSequence spanable = LabelSpanableFactory.create(getContext(), title, titlePosition, labels, isImageDisplayed(), startImageResource);
        setText(spanable);
    }

}
