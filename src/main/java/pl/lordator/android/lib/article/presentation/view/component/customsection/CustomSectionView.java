package pl.lordator.android.lib.article.presentation.view.component.customsection;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import pl.lordator.android.lib.article.R;
import pl.lordator.android.lib.article.presentation.model.ArticleModel;
import pl.lordator.android.lib.article.presentation.view.component.callback.CustomSectionCallback;

/**
 * A section of the article that the app adds by name. It inflates its layout into itself; a
 * subclass picks the layout and renders the article into it.
 */
public class CustomSectionView extends FrameLayout {

    @Nullable
    protected CustomSectionCallback customSectionCallback;

    public CustomSectionView(@Nullable Context context) {
        super(context);
        View.inflate(context, getLayout(), this);
    }

    @LayoutRes
    public int getLayout() {
        return R.layout.view_custom;
    }

    /**
     * A payable section stays hidden until the paid content is shown.
     */
    public boolean isViewPayable() {
        return false;
    }

    public void render(@Nullable ArticleModel articleModel) {
    }

    public void setCustomSectionSectionCallback(@Nullable CustomSectionCallback customSectionCallback) {
        this.customSectionCallback = customSectionCallback;
    }
}
