/*
 * Pairs a magazine codename with its ordered sections and compares by both; list equality is
 * element by element, so reordering sections makes two magazines unequal.
 */
package app.magazine

class Magazine(
    val magazineCodename: String,
    val sections: List<MagazineSection>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Magazine) return false

        if (magazineCodename != other.magazineCodename) return false
        if (sections != other.sections) return false

        return true
    }

    override fun hashCode(): Int {
        var result = magazineCodename.hashCode()
        result = 31 * result + sections.hashCode()
        return result
    }

    override fun toString(): String {
        return "Magazine(magazineCodename=$magazineCodename, sections=$sections)"
    }
}
