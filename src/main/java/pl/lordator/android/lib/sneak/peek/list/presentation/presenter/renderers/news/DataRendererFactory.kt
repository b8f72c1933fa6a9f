package pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers.news

import pl.lordator.android.lib.sneak.peek.list.presentation.presenter.renderers.DataRenderer

interface DataRendererFactory {

    /**
     * Each call supplies a DataRenderer; give it a view through inflate before calling render.
     */
    fun createDataRenderer(): DataRenderer
}
