/*
 * Picks a renderer class for each custom section model and supplies the prototype renderers to
 * choose from.
 */
package pl.lordator.android.lib.apptemplate.view.fragment.news.renderer

import com.pedrogomez.renderers.Renderer
import pl.lordator.android.lib.apptemplate.model.CustomSectionModel

interface CustomSectionsRendererProvider {
    fun getPrototypeClass(content: CustomSectionModel): Class<out Renderer<CustomSectionModel>>?
    fun providePrototypes(): List<Renderer<CustomSectionModel>>?
}
