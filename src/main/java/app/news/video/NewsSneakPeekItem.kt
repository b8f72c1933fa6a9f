/*
 * Binds a news list item from item_news: its title typeface depends on taxonomy, and its bookmark
 * selector reflects the selection state. inflate builds the binding and fills the inherited view
 * fields, including the selector. The lateinit binding means inflate must precede setViewModel.
 * render then sets the typeface from the inherited title, which inflate assigned, and afterwards
 * refreshes the selector background from isSelected. This item uses the 20dp icon set.
 */
package app.news.video

import app.binding.NewsItemBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import pl.lordator.android.appcoral.BuildConfigInterface
import pl.lordator.android.appcoral.configuration.AppConfig
import pl.lordator.android.appcoral.utils.containsAnyListItem
import pl.lordator.android.appcoral.view.getTypeface
import pl.lordator.android.lib.sneak.peek.list.presentation.model.SneakPeekHorizontalModel
import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel
import pl.lordator.android.lib.sneak.peek.list.presentation.view.NewsItemView
import app.resources2.DrawableResources as DrawableRes
import app.resources2.LayoutResources as LayoutRes
import app.resources2.StringResources as StringRes

class NewsSneakPeekItem : NewsItemView() {

    /**
     * Assigned only in inflate; setViewModel before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: NewsItemBinding

    /**
     * Read from AppConfig per instance at construction; erasure means the cast confirms only a
     * List.
     */
    private val magazineTaxonomyIds = AppConfig.read(BuildConfigInterface.LIST_EXTENDED_MAGAZINE) as List<String>
    private val agendaTaxonomyIds = AppConfig.read(BuildConfigInterface.LIST_EXTENDED_AGENDA) as List<String>

    override fun getGalleryIcon(): Int = DrawableRes.ic_gallery_20dp

    override fun getPodcastIcon(): Int = DrawableRes.ic_podcast_20dp

    override fun getVideoIcon(): Int = DrawableRes.ic_video_20dp

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup) {
        // attachToRoot is false, so the inflated view is not added to parent here.
        binding = DataBindingUtil.inflate(inflater, LayoutRes.item_news, parent, false)
        view = binding.root
        image = binding.image
        selector = binding.selector
        category = binding.category
        title = binding.title
        authors = binding.authors
    }

    override fun render(model: SneakPeekHorizontalModel) {
        applyTitleTypeface(model)
        updateSelector(model)
    }

    /**
     * Delegates to containsAnyListItem on this model's taxonomies, with the given id list.
     */
    private fun BaseSneakPeekModel.hasAnyTaxonomy(uuidList: List<String>): Boolean =
        taxonomies.containsAnyListItem(uuidList)

    /**
     * Returns the selector, or null when there is none. It sets the active bookmark background
     * when model.isSelected is true, and the inactive one otherwise.
     */
    private fun updateSelector(model: BaseSneakPeekModel) = selector?.apply {
        setBackgroundResource(
            if (model.isSelected)
                DrawableRes.bookmark_selector_active
            else
                DrawableRes.bookmark_selector_inactive
        )
    }

    private fun applyTitleTypeface(model: BaseSneakPeekModel) {
        // Uses the inherited title field and resolves the typeface through the title view itself;
        // nothing happens when title is null.
        title?.let {
            when {
                // Magazine ids are checked before agenda ids, so a match in both lists yields bold
                // roman; no match yields the app template bold face.
                model.hasAnyTaxonomy(magazineTaxonomyIds) ->
                    it.typeface = it.getTypeface(StringRes.typeface_jubilat_bold_roman)
                model.hasAnyTaxonomy(agendaTaxonomyIds) ->
                    it.typeface = it.getTypeface(StringRes.typeface_jubilat_extra_light_roman)
                else ->
                    it.typeface = it.getTypeface(StringRes.apptemplate_typeface_bold)
            }
        }
    }

    override fun setViewModel(model: BaseSneakPeekModel) {
        // Throws ClassCastException if the model is not a SneakPeekHorizontalModel.
        binding.setViewModel(model as SneakPeekHorizontalModel)
    }
}
