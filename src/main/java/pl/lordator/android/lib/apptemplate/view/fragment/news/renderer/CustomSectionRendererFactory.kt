package pl.lordator.android.lib.apptemplate.view.fragment.news.renderer

import com.pedrogomez.renderers.Renderer
import pl.lordator.android.lib.apptemplate.internal.section.CustomSectionSupported
import pl.lordator.android.lib.apptemplate.internal.section.CustomSectionType
import pl.lordator.android.lib.apptemplate.model.CustomSectionModel

/**
 * Instances of those classes provide a way to determine which Renderers should be used for rendering [CustomSectionModel].
 * If none of the factories know how to handle a specific content, none renderer will be used for rendering.
 */
interface CustomSectionRendererFactory {

    /**
     * Stores list elements viewLayout supported by the factory.
     */
    val customViewLayouts: List<CustomSectionType>

    fun createCustomSectionRendererProvider(): CustomSectionsRendererProvider {
        return object : CustomSectionsRendererProvider {

            /**
             * The first entry in customViewLayouts that returns a class wins, so list order sets
             * priority. Null means no entry handles the content.
             */
            override fun getPrototypeClass(content: CustomSectionModel): Class<out Renderer<CustomSectionModel>>? {
                for (provider in customViewLayouts) {
                    val renderers = provider.getPrototypeClass(content)
                    if (renderers != null) {
                        return renderers
                    }
                }
                return null
            }

            /**
             * One prototype per supported type, in the same order as customViewLayouts.
             */
            override fun providePrototypes(): List<Renderer<CustomSectionModel>> = customViewLayouts.map { it.providePrototype() }.toList()

        }
    }

    fun getSupportedCustomSection(): CustomSectionSupported {
        return object : CustomSectionSupported {
            /**
             * True as soon as any type accepts the layout. Otherwise the answer comes from the
             * interface's default implementation.
             */
            override fun isViewLayoutSupported(viewLayout: String?): Boolean {
                for (section in customViewLayouts) {
                    if (section.isViewLayoutSupported(viewLayout)) {
                        return true
                    }
                }
                return super.isViewLayoutSupported(viewLayout)
            }
        }
    }
}
