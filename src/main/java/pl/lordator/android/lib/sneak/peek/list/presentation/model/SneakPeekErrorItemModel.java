package pl.lordator.android.lib.sneak.peek.list.presentation.model;

import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel;

/**
 * The row shown in place of an empty list whose loading failed.
 */
public class SneakPeekErrorItemModel extends BaseSneakPeekModel {
}
