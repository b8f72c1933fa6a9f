package pl.lordator.android.lib.sneak.peek.list.presentation.presenter.controller;

import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel;

/**
 * Points a list item's image URLs at copies resized for the list.
 */
public interface ImageUrlController {

    BaseSneakPeekModel changeImageUrlToOcdnSize(BaseSneakPeekModel sneakPeekModel);
}
