package pl.lordator.android.lib.apptemplate.view.activity.detail;

/**
 * The decorator used when the app supplies none: every hook keeps its default.
 */
public class EmptyDetailActivityDecorator implements DetailActivityDecorator {
}
