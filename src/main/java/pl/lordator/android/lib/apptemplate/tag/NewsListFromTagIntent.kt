/*
 * Holds the five tag values for NewsListFromTagActivity and moves them between an Intent's extras,
 * the live object and a saved Bundle, always under the same private keys. create builds the
 * launching Intent. readFromExtra fills the fields from it, and saveState and restoreState carry
 * them across recreation.
 */
package pl.lordator.android.lib.apptemplate.tag

import android.content.Context
import android.content.Intent
import android.os.Bundle

class NewsListFromTagIntent {

	var url: String? = null
	private var taxonomy: String? = null
	var tagName: String? = null
	var tagDisplayName: String? = null
	var adsArea: String? = null

	private val urlKey = "urlKey"
	private val taxonomyKey = "taxonomyKey"
	private val tagNameKey = "tagNameKey"
	private val tagDisplayNameKey = "tagDisplayNameKey"
	private val adsAreaKey = "adsAreaKey"

	/**
	 * Returns the taxonomy as the query; a missing taxonomy yields the string "null", not null.
	 */
	fun buildQuery() = taxonomy.toString()

	fun create(context: Context, url: String, taxonomy: String, tagName: String, taxonomyDisplay: String, adsArea: String): Intent {
		return Intent(context, NewsListFromTagActivity::class.java).apply {
			putExtra(urlKey, url)
			putExtra(taxonomyKey, taxonomy)
			putExtra(tagNameKey, tagName)
			// The taxonomyDisplay argument is stored under the display-name key and read back as
			// tagDisplayName.
			putExtra(tagDisplayNameKey, taxonomyDisplay)
			putExtra(adsAreaKey, adsArea)
		}
	}

	fun readFromExtra(intent: Intent?) {
		url = intent?.getStringExtra(urlKey)
		taxonomy = intent?.getStringExtra(taxonomyKey)
		tagName = intent?.getStringExtra(tagNameKey)
		tagDisplayName = intent?.getStringExtra(tagDisplayNameKey)
		adsArea = intent?.getStringExtra(adsAreaKey)
	}

	fun restoreState(savedInstanceState: Bundle) {
		url = savedInstanceState.getString(urlKey)
		taxonomy = savedInstanceState.getString(taxonomyKey)
		tagName = savedInstanceState.getString(tagNameKey)
		tagDisplayName = savedInstanceState.getString(tagDisplayNameKey)
		adsArea = savedInstanceState.getString(adsAreaKey)
	}

	fun saveState(outState: Bundle) {
		with(outState) {
			putString(urlKey, url)
			putString(taxonomyKey, taxonomy)
			putString(tagNameKey, tagName)
			putString(tagDisplayNameKey, tagDisplayName)
			putString(adsAreaKey, adsArea)
		}
	}
}
