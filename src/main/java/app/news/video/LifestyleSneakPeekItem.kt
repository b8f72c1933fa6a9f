/*
 * Binds a lifestyle list item from item_lifestyle and chooses the title typeface by taxonomy.
 * inflate creates the binding and passes only the root, image, title and authors views to the
 * inherited fields. It must therefore run before render or setViewModel, since both read the
 * lateinit binding. render does nothing but apply the typeface.
 */
package app.news.video

import app.binding.LifestyleItemBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import pl.lordator.android.appcoral.BuildConfigInterface
import pl.lordator.android.appcoral.configuration.AppConfig
import pl.lordator.android.appcoral.utils.containsAnyListItem
import pl.lordator.android.appcoral.view.getTypeface
import pl.lordator.android.lib.sneak.peek.list.presentation.model.SneakPeekHorizontalModel
import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel
import pl.lordator.android.lib.sneak.peek.list.presentation.view.LifestyleItemView
import app.resources2.DrawableResources as DrawableRes
import app.resources2.LayoutResources as LayoutRes
import app.resources2.StringResources as StringRes

class LifestyleSneakPeekItem : LifestyleItemView() {

    /**
     * Assigned only in inflate; any access before it throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LifestyleItemBinding

    /**
     * Each instance reads both lists from AppConfig when constructed; the generic cast verifies
     * only the List type, not the element type.
     */
    private val magazineTaxonomyIds = AppConfig.read(BuildConfigInterface.LIST_EXTENDED_MAGAZINE) as List<String>
    private val agendaTaxonomyIds = AppConfig.read(BuildConfigInterface.LIST_EXTENDED_AGENDA) as List<String>

    override fun getGalleryIcon(): Int = DrawableRes.ic_gallery_30dp

    override fun getPodcastIcon(): Int = DrawableRes.ic_podcast_30dp

    override fun getVideoIcon(): Int = DrawableRes.ic_video_30dp

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup) {
        // With attachToRoot false, parent is used for layout parameters, and the caller decides
        // when to add the view.
        binding = DataBindingUtil.inflate(inflater, LayoutRes.item_lifestyle, parent, false)
        view = binding.root
        image = binding.image
        title = binding.title
        authors = binding.authors
    }

    override fun render(model: SneakPeekHorizontalModel) {
        applyTitleTypeface(model)
    }

    /**
     * Delegates to containsAnyListItem on the model's taxonomies, using the given id list.
     */
    private fun BaseSneakPeekModel.hasAnyTaxonomy(uuidList: List<String>): Boolean =
        taxonomies.containsAnyListItem(uuidList)

    private fun applyTitleTypeface(model: SneakPeekHorizontalModel) {
        // The typeface is fetched through the root view, and the branch is skipped when the
        // binding has no title.
        binding.title?.let {
            when {
                // The order decides overlaps: a model in both lists gets the magazine bold roman
                // face, and the app template bold face is the fallback.
                model.hasAnyTaxonomy(magazineTaxonomyIds) ->
                    it.typeface = view.getTypeface(StringRes.typeface_jubilat_bold_roman)
                model.hasAnyTaxonomy(agendaTaxonomyIds) ->
                    it.typeface = view.getTypeface(StringRes.typeface_jubilat_extra_light_roman)
                else ->
                    it.typeface = view.getTypeface(StringRes.apptemplate_typeface_bold)
            }
        }
    }

    override fun setViewModel(model: BaseSneakPeekModel) {
        // Any model that is not a SneakPeekHorizontalModel makes this cast throw
        // ClassCastException.
        binding.setViewModel(model as SneakPeekHorizontalModel)
    }
}
