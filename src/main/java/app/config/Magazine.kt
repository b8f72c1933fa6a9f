/*
 * Pairs a magazine codename with the ordered list of its section widgets.
 */
package app.config

import app.magazine.section.MagazineWidget

data class Magazine(
    val magazineCodename: String,
    val sections: List<MagazineWidget>
)
