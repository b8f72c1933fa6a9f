/*
 * Binds the item view to SneakPeekVideoModel, and concrete subclasses supply every abstract
 * member.
 */
package pl.lordator.android.lib.sneak.peek.list.presentation.view

import pl.lordator.android.lib.sneak.peek.list.presentation.model.SneakPeekVideoModel

abstract class VideoItemView : SneakPeekItemView<SneakPeekVideoModel>()
