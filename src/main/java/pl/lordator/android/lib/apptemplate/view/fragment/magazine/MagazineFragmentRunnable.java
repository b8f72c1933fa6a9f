/*
 * Runs a static MagazineFragment helper against the stored fragment: kind 0 refreshes visibility,
 * and any other kind triggers the list event.
 */
package pl.lordator.android.lib.apptemplate.view.fragment.magazine;

public final class MagazineFragmentRunnable implements Runnable {
    public final MagazineFragment fragment;
    public final int kind;

    public MagazineFragmentRunnable(MagazineFragment magazineFragment, int i) {
        this.kind = i;
        this.fragment = magazineFragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MagazineFragment.refreshVisibility(this.fragment);
                return;
            default:
                MagazineFragment.triggerListEvent(this.fragment);
                return;
        }
    }
}
