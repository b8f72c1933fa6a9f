/*
 * Binds a full-photo list item and picks its title typeface from the model's taxonomies. inflate
 * must run first: it builds the binding and hands the root, image, category, title, dek and
 * authors views to the inherited fields. Every later call reads the lateinit binding. render only
 * restyles the title, and setViewModel passes the model into the binding.
 */
package app.news.video

import app.binding.SneakPeekHorizontalBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import pl.lordator.android.appcoral.BuildConfigInterface
import pl.lordator.android.appcoral.configuration.AppConfig
import pl.lordator.android.appcoral.utils.containsAnyListItem
import pl.lordator.android.appcoral.view.getTypeface
import pl.lordator.android.lib.sneak.peek.list.presentation.model.SneakPeekHorizontalModel
import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel
import pl.lordator.android.lib.sneak.peek.list.presentation.view.FullPhotoItemView
import app.resources2.DrawableResources as DrawableRes
import app.resources2.LayoutResources as LayoutRes
import app.resources2.StringResources as StringRes

class FullPhotoSneakPeekItem : FullPhotoItemView() {

    /**
     * Assigned only in inflate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: SneakPeekHorizontalBinding

    /**
     * Read from AppConfig once per instance, at construction; because of type erasure the cast
     * checks only that the value is a List, not that its elements are Strings.
     */
    private val magazineTaxonomyIds = AppConfig.read(BuildConfigInterface.LIST_EXTENDED_MAGAZINE) as List<String>
    private val agendaTaxonomyIds = AppConfig.read(BuildConfigInterface.LIST_EXTENDED_AGENDA) as List<String>

    override fun getGalleryIcon(): Int = DrawableRes.ic_gallery_30dp

    override fun getPodcastIcon(): Int = DrawableRes.ic_podcast_30dp

    override fun getVideoIcon(): Int = DrawableRes.ic_video_30dp

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup) {
        // attachToRoot is false, so parent only supplies layout parameters and the view is not
        // added to it here.
        binding = DataBindingUtil.inflate(inflater, LayoutRes.item_news_full_photo, parent, false)
        view = binding.root
        image = binding.image
        category = binding.category
        title = binding.title
        dek = binding.dek
        authors = binding.authors
    }

    override fun render(model: SneakPeekHorizontalModel) {
        applyTitleTypeface(model)
    }

    /**
     * Delegates to containsAnyListItem on the model's taxonomies, with the configured id list as
     * the argument.
     */
    private fun BaseSneakPeekModel.hasAnyTaxonomy(uuidList: List<String>): Boolean =
        taxonomies.containsAnyListItem(uuidList)

    private fun applyTitleTypeface(model: SneakPeekHorizontalModel) {
        // The title may be null on the binding, in which case the typeface is left untouched.
        binding.title?.let {
            when {
                // Magazine ids are tested first, so a model whose taxonomies match both lists gets
                // the bold roman face, and one matching neither gets the app template bold face.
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
        // The cast throws ClassCastException for any other BaseSneakPeekModel subtype.
        binding.setViewModel(model as SneakPeekHorizontalModel)
    }
}
