/*
 * Maps a news label to the domain view layout one variant to one, carrying the label text for
 * Other.
 */
package app.navigation

import app.appconfig.dto.NewsLabel
import app.magazine.ViewLayout

internal object ViewLayoutMapper {

    fun toDomain(source: NewsLabel): ViewLayout {
        return when (source) {
            is NewsLabel.StandardNews -> ViewLayout.StandardNews
            is NewsLabel.LifestyleNews -> ViewLayout.LifestyleNews
            is NewsLabel.Other -> ViewLayout.Other(
                otherLabel = source.otherLabel
            )
        }
    }

}
