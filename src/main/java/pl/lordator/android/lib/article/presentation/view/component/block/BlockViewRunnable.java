/*
 * Lets one Runnable class carry three deferred view actions. Actions 0 and 1 call
 * AdvertisementBlockView helpers, and any other code calls ImageBlockView.forwardImageLoadFailure.
 */
package pl.lordator.android.lib.article.presentation.view.component.block;

public final class BlockViewRunnable implements Runnable {

    public final int action;
    public final Object target;

    public BlockViewRunnable(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        // The target must be of the view class that the chosen case casts to.
        switch (this.action) {
            case 0: {
                AdvertisementBlockView.postLoadIfVisible((AdvertisementBlockView)target);
                return;
            }
            case 1: {
                AdvertisementBlockView.postLoadAdView((AdvertisementBlockView)target);
                return;
            }
            default: {
                ImageBlockView.forwardImageLoadFailure((ImageBlockView)target);
                return;
            }
        }
    }
}
