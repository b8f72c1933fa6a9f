/*
 * Adds an abstract cleanUp step to the renderers library's Renderer for sneak peek models, letting
 * each subclass define what references it releases.
 */
package pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers;

import com.pedrogomez.renderers.Renderer;

import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel;

public abstract class BaseRenderer<T extends BaseSneakPeekModel> extends Renderer<T> {

    public abstract void cleanUp();
}
