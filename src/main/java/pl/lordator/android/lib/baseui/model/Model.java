package pl.lordator.android.lib.baseui.model;

/**
 * Base of the models presenters hand to their views.
 */
public abstract class Model {
}
