package pl.lordator.android.lib.article.presentation.view.component.block;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrolio.logger.RingLogger;

import pl.lordator.android.lib.article.presentation.model.block.BlockModel;
import pl.lordator.android.lib.article.presentation.view.component.SectionView;
import pl.lordator.android.lib.article.presentation.view.component.block.html.HtmlTagsHandler;
import pl.lordator.android.lib.article.presentation.view.component.block.spannable.factory.BaseSpannableFactory;
import pl.lordator.android.lib.article.presentation.view.component.callback.TextCallback;
import pl.lordator.android.lib.article.presentation.view.component.text.ResizableTextView;
import pl.lordator.android.lib.article.presentation.view.component.text.TextViewLinkMovementMethod;

/**
 * A custom view for rendering HTML-formatted text blocks.
 * This view extends {@link ResizableTextView} and implements the {@link SectionView} interface
 * to handle HTML content and user interactions.
 *
 * @param <M> The type of BlockModel this view represents, must extend {@link BlockModel}.
 */
public abstract class HtmlBlockTextView<M extends BlockModel>
        extends ResizableTextView
        implements SectionView<M>, TextViewLinkMovementMethod.OnTextViewClickMovementListener {

    /**
     * HTML line break, for subclasses that join text before rendering.
     */
    static final String NEW_LINE = "<br />";

    @NonNull
    private final HeightStateRestorer heightStateRestorer;

    @NonNull
    private final HtmlTagsHandler htmlTagHandler;

    @Nullable
    private TextCallback textCallback;

    /**
     * Constructor for HtmlBlockTextView with a single context parameter.
     *
     * @param context The context of the view.
     */
    public HtmlBlockTextView(final Context context) {
        this(context, null);
    }

    /**
     * Constructor for HtmlBlockTextView with attributes and context.
     *
     * @param context The context of the view.
     * @param attrs   The attributes of the view.
     */
    public HtmlBlockTextView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Constructor for HtmlBlockTextView with attributes, context, and default style.
     *
     * @param context      The context of the view.
     * @param attrs        The attributes of the view.
     * @param defStyleAttr The default style to apply to this view.
     */
    public HtmlBlockTextView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set in the constructor so the factory is in place before any text is set.
        setSpannableFactory(BaseSpannableFactory.getInstance());
        // Tracks rendering and carries height state through saveState and restoreState.
        heightStateRestorer = new HeightStateRestorer(this);
        htmlTagHandler = new HtmlTagsHandler(context);
        RingLogger.debug("HtmlBlockTextView created");
    }

    @Override
    public void destroy() {
        // Only the callback is dropped. Link clicks after this are ignored, because onLinkClicked
        // checks for null.
        this.textCallback = null;
    }

    @Override
    public void onLinkClicked(@NonNull String url) {
        if (textCallback != null) {
            this.textCallback.showPage(url, false);
        }
    }


    public void render(@NonNull final String htmlBlock) {
        RingLogger.debug("Render HTML block text view with text length: " + htmlBlock.length());
        // SPANNABLE keeps the spans from the tag handler attached, so the link movement method can
        // find them. rendered() is called only after the text is set.
        setText(htmlTagHandler.createSpannableString(htmlBlock), BufferType.SPANNABLE);
        heightStateRestorer.rendered();
    }

    @Override
    public void restoreState(@Nullable Bundle savedState) {
        heightStateRestorer.restore(savedState);
    }

    @Override
    public void saveState(@NonNull Bundle state) {
        heightStateRestorer.save(state);
    }

    /**
     * Sets the {@link TextCallback} to handle text interaction callbacks such as link clicks.
     * It also sets up the {@link TextViewLinkMovementMethod} to manage link movement events.
     *
     * @param textCallback The callback for text interactions. Must not be null.
     */
    public void setTextCallback(@NonNull final TextCallback textCallback) {
        this.textCallback = textCallback;
        // The movement method is installed only here, so links do not react to taps until a
        // callback is set. Each call installs a new instance.
        setMovementMethod(new TextViewLinkMovementMethod(this, getContext()));
    }

}
