package app.section

import kotlinx.datetime.Instant

/**
 * A list as the data manager hands it to the screens: its modules in display order and the time
 * its stored copy was written.
 */
data class Feed(
    val sections: List<Module>,
    val lastUpdatedAt: Instant,
)
