package pl.lordator.android.lib.article.presentation.view.component.block.spannable.factory;

import android.text.Spannable;

/**
 * The platform's spannable factory, one for all text blocks.
 */
public class BaseSpannableFactory extends Spannable.Factory {

    private static final BaseSpannableFactory INSTANCE = new BaseSpannableFactory();

    public static BaseSpannableFactory getInstance() {
        return INSTANCE;
    }
}
