/*
 * Specializes the item view for SneakPeekHorizontalModel, and concrete subclasses provide icons,
 * inflation and binding.
 */
package pl.lordator.android.lib.sneak.peek.list.presentation.view

import pl.lordator.android.lib.sneak.peek.list.presentation.model.SneakPeekHorizontalModel

abstract class NewsItemView : SneakPeekItemView<SneakPeekHorizontalModel>()
