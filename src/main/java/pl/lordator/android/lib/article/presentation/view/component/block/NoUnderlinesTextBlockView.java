package pl.lordator.android.lib.article.presentation.view.component.block;

import android.content.Context;
import android.util.AttributeSet;

import com.evrolio.logger.RingLogger;

import pl.lordator.android.lib.article.presentation.view.component.block.spannable.factory.NoUnderlinesSpannableFactory;

/**
 * A custom text view that removes underlines from hyperlinks in the displayed text.
 * Extends the base {@link TextBlockView} with the ability to remove underlines.
 *
 * @see TextBlockView
 * @see NoUnderlinesSpannableFactory
 */
public class NoUnderlinesTextBlockView extends TextBlockView {

    /**
     * Constructs a new NoUnderlinesTextBlockView with the given context.
     *
     * @param context The context in which to create the view.
     */
    public NoUnderlinesTextBlockView(final Context context) {
        // Constructors chain down to the three-argument one, so this debug line is logged after
        // the messages of the other two constructors.
        this(context, null);
        RingLogger.debug("NoUnderlinesTextBlockView created with context");
    }

    /**
     * Constructs a new NoUnderlinesTextBlockView with the given context and attribute set.
     *
     * @param context The context in which to create the view.
     * @param attrs   The attributes to apply to the view.
     */
    public NoUnderlinesTextBlockView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
        RingLogger.debug("NoUnderlinesTextBlockView created with context and attrs");
    }

    /**
     * Constructs a new NoUnderlinesTextBlockView with the given context, attribute set, and default style.
     *
     * @param context      The context in which to create the view.
     * @param attrs        The attributes to apply to the view.
     * @param defStyleAttr The default style to apply to the view.
     */
    public NoUnderlinesTextBlockView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        RingLogger.debug("NoUnderlinesTextBlockView created with context, attrs and defStyle");
        // Every constructor ends here, so all instances use the single factory returned by
        // getInstance. It applies to text set after construction.
        setSpannableFactory(NoUnderlinesSpannableFactory.getInstance());
    }

}
