package pl.lordator.android.lib.apptemplate.search

/**
 * Page size and auto-load threshold are separate settings that happen to match.
 */
private const val DEFAULT_PAGE_SIZE = 15
private const val ITEMS_REMAINING_TO_START_AUTO_LOAD = 15
