/*
 * A sneak-peek list model with no data of its own, drawn by OfflineRenderer.
 */
package pl.lordator.android.lib.apptemplate.view.fragment.news.renderer

import androidx.compose.runtime.internal.StabilityInferred
import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel

@StabilityInferred(parameters = 0)
class OfflineModel : BaseSneakPeekModel()
