package pl.lordator.android.lib.apptemplate.view.fragment.news.renderer

import sneakpeek.SneakPeekRenderer2
import pl.lordator.android.lib.apptemplate.model.CustomSectionModel

/**
 * Maps a custom section to the renderer class that draws it. Null means no renderer.
 */
interface CustomSectionsRendererProvider {
    fun getPrototypeClass(content: CustomSectionModel): Class<out SneakPeekRenderer2<CustomSectionModel>>?
    fun providePrototypes(): List<SneakPeekRenderer2<CustomSectionModel>>?
}
