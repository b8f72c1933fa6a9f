/*
 * Renderer for a loading placeholder row that only inflates the sneak_peek_loading_item layout,
 * with empty view setup, render and listener hooks since it shows no model data.
 */
package pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pedrogomez.renderers.Renderer;

import pl.lordator.android.lib.sneak.peek.list.R;

public class SneakPeekLoadingItemRenderer extends Renderer {

    @Override
    public View inflate(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the view is returned unattached and the list container adds it
        // itself.
        return inflater.inflate(R.layout.sneak_peek_loading_item, container, false);
    }

    @Override
    public void setUpView(View view) {

    }

    @Override
    public void render() {

    }

    @Override
    public void hookListeners(View rootView) {

    }
}
