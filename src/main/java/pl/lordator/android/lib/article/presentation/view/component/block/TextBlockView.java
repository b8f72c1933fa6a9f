/*
 * Shows a text block by handing the model's text to the HTML text rendering of HtmlBlockTextView,
 * adding only a debug log line. The shorter constructors chain down with null attributes and a
 * zero default style.
 */
package pl.lordator.android.lib.article.presentation.view.component.block;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.evrolio.logger.RingLogger;

import pl.lordator.android.lib.article.presentation.model.block.TextBlockModel;
import pl.lordator.android.lib.article.presentation.view.component.callback.TextCallback;

public class TextBlockView extends HtmlBlockTextView<TextBlockModel> {

    public TextBlockView(Context context) {
        this(context, null);
    }

    public TextBlockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void render(@NonNull TextBlockModel model) {
        //region [Debug]
        RingLogger.debug("Rendering TextBlockView with text: " + model.getText());
        //endregion
        super.render(model.getText());
    }

    @Override
    public void setTextCallback(@NonNull TextCallback textCallback) {
        super.setTextCallback(textCallback);
    }
}
