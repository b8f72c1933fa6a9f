/*
 * Deferred layout task for the image header: the argument order of the constructor sets the mode,
 * and run calls one of two static helpers in ImageHeaderView, so a mode 1 task reposts itself as a
 * mode 0 task on the text view's queue, which then sets the text width.
 */
package pl.lordator.android.lib.article.presentation.view.component.header;

import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

final class HeaderActionRunnable implements Runnable {
    private final TextView textView;
    private final SimpleDraweeView imageView;

    /**
     * Mode 0 sizes the text at once; the default branch takes every other value.
     */
    private final int mode;

    HeaderActionRunnable(SimpleDraweeView view, TextView textView) {
        this.mode = 0;
        this.imageView = view;
        this.textView = textView;
    }

    HeaderActionRunnable(TextView noteView, SimpleDraweeView draweeView) {
        this.mode = 1;
        this.textView = noteView;
        this.imageView = draweeView;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ImageHeaderView.setWidthFromImageHeight(textView, imageView);
                break;
            default:
                ImageHeaderView.postCopyrightWidth(textView, imageView);
                break;
        }
    }
}
