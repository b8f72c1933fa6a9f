package pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers;

import renderer.SneakPeekRenderer2;

import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel;

/**
 * Adds cleanUp so an owner can make a renderer drop the references it holds.
 */
public abstract class BaseRenderer<T extends BaseSneakPeekModel> extends SneakPeekRenderer2 {

    public abstract void cleanUp();
}
