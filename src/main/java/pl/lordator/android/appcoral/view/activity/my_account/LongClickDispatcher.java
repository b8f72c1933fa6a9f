/*
 * Sends a long click to one of three static handlers, chosen by the kind number given at
 * construction, and passes along the stored target and the clicked view.
 */
package pl.lordator.android.appcoral.view.activity.my_account;

import android.view.View;

import pl.lordator.android.lib.apptemplate.view.fragment.PushSettingsFragment;
import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers.SneakPeekRenderer;

public final class LongClickDispatcher implements View.OnLongClickListener {
    public final int kind;
    public final Object target;

    public LongClickDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        // Kind 0 needs a MyAccountFragment target and kind 1 a PushSettingsFragment; any other
        // value casts the target to SneakPeekRenderer. A target of the wrong type throws
        // ClassCastException on the first long click.
        switch (this.kind) {
            case 0:
                return MyAccountFragment.onViewLongClicked((MyAccountFragment) this.target, view);
            case 1:
                return PushSettingsFragment.onViewLongClicked((PushSettingsFragment) this.target, view);
            default:
                return SneakPeekRenderer.onViewLongClicked((SneakPeekRenderer) this.target, view);
        }
    }
}
