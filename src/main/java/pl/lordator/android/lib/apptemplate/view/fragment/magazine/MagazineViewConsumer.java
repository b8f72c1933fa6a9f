/*
 * Forwards a one-argument callback to a static MagazineFragment helper for the stored fragment:
 * kind 0 posts a visibility check for a View, kind 1 hands a FragmentActivity to the ad provider,
 * and any other kind posts sneak-peek rendering for a View.
 */
package pl.lordator.android.lib.apptemplate.view.fragment.magazine;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

public final class MagazineViewConsumer implements x.f {
    public final MagazineFragment fragment;
    public final int kind;

    public MagazineViewConsumer(MagazineFragment magazineFragment, int i) {
        this.kind = i;
        this.fragment = magazineFragment;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                MagazineFragment.postVisibilityCheck(this.fragment, (View) obj);
                return;
            case 1:
                MagazineFragment.setAdProviderContext(this.fragment, (FragmentActivity) obj);
                return;
            default:
                MagazineFragment.postSneakPeekRender(this.fragment, (View) obj);
                return;
        }
    }
}
