/*
 * Supplies the elements to inject into lists, keyed by list codename. At construction, one entry
 * is registered for the favourites list: an OfflineModel at index 0 and position 0.
 * getInjectedPositions gathers the entries stored for the requested codename together with those
 * stored under the wildcard codename. It then merges their elements into a new
 * ListInjectedPositions, so callers never receive the stored objects themselves.
 */
package pl.lordator.android.appcoral.view

import com.google.common.collect.ArrayListMultimap
import pl.lordator.android.lib.apptemplate.ListInjectionEntry
import pl.lordator.android.lib.apptemplate.configuration.ListElementsInjectionConfiguration
import pl.lordator.android.lib.apptemplate.configuration.ListElementsInjectionConfiguration.ListInjectedPositions
import pl.lordator.android.lib.apptemplate.view.fragment.news.renderer.OfflineModel
import pl.lordator.android.lib.sneak.peek.list.presentation.model.base.BaseSneakPeekModel

class DefaultListInjectionConfiguration : ListElementsInjectionConfiguration {

	private val injectedPositionsByList: ArrayListMultimap<String, ListInjectedPositions> =
		ArrayListMultimap.create()
	private val wildcardListCodename: String

	/**
	 * Both values stay 0, so every entry built by createInjectedPositions uses index 0 and
	 * position 0.
	 */
	private var injectedIndex: Int = 0
	private var injectedPosition: Int = 0

	init {
		wildcardListCodename = "*"
		injectedPositionsByList.put("favourites", createInjectedPositions(OfflineModel()))
	}

	private fun createInjectedPositions(baseSneakPeekLogoModel: BaseSneakPeekModel): ListInjectedPositions {
		val listInjectedPositions = ListInjectedPositions()
		listInjectedPositions.add(ListInjectionEntry(injectedIndex, injectedPosition), baseSneakPeekLogoModel)
		return listInjectedPositions
	}

	override fun getInjectedPositions(listCodename: String): ListInjectedPositions {
		val mergedListInjectedPositions = ListInjectedPositions()
		val listInjectedPositions = injectedPositionsByList[listCodename]

		// Entries registered under the wildcard codename apply to every list
		listInjectedPositions.addAll(injectedPositionsByList[wildcardListCodename])

		// Flattens the elements of each ListInjectedPositions into one result, so a codename with
		// no entries and no wildcard entries yields an empty result.
		listInjectedPositions.map { it.listInjectedElements }
			.forEach { mergedListInjectedPositions.addAll(it) }

		return mergedListInjectedPositions
	}
}
