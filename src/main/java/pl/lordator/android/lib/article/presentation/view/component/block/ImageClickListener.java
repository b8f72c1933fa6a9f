/*
 * Binds an image block view and its model to one click listener. Action 0 sends clicks to
 * forwardTargetUrlClick, and any other code sends them to forwardGalleryClick.
 */
package pl.lordator.android.lib.article.presentation.view.component.block;

import android.view.View;

import pl.lordator.android.lib.article.presentation.model.block.ImageBlockModel;

public final class ImageClickListener implements View.OnClickListener {

    public final int action;
    public final ImageBlockView view;
    public final ImageBlockModel model;

    public ImageClickListener(ImageBlockView view, ImageBlockModel model, int action) {
        this.action = action;
        this.view = view;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // this.view is the stored block view, while the bare view is the clicked View that
                // Android passes in.
                ImageBlockView.forwardTargetUrlClick(this.view, this.model, view);
                return;
            }
            default: {
                ImageBlockView.forwardGalleryClick(this.view, this.model, view);
                return;
            }
        }
    }
}
